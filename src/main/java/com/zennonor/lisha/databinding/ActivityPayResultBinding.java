/*
 * Binds the activity_pay_result layout, a LinearLayout holding a status image and four texts, into
 * one immutable holder. inflate runs inflation and then binding, while bind alone wraps an
 * existing tree. bind checks the five ids in sequence and throws, naming the first absent one, so
 * callers never see a partial binding.
 */
package com.zennonor.lisha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennonor.lisha.R;

public final class ActivityPayResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPayState;

  @NonNull
  public final TextView tvJump;

  @NonNull
  public final TextView tvLookOrder;

  @NonNull
  public final TextView tvPayState;

  @NonNull
  public final TextView tvTips;

  private ActivityPayResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPayState,
      @NonNull TextView tvJump, @NonNull TextView tvLookOrder, @NonNull TextView tvPayState,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ivPayState = ivPayState;
    this.tvJump = tvJump;
    this.tvLookOrder = tvLookOrder;
    this.tvPayState = tvPayState;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): a detached tree whose root has no parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pay_result, parent, false);
    if (attachToParent) {
      // Adding the root after inflation, rather than through attachToRoot, keeps root pointing at
      // the layout's own root, which bind needs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivPayState;
      ImageView ivPayState = rootView.findViewById(id);
      if (ivPayState == null) {
        break missingId;
      }

      id = R.id.tvJump;
      TextView tvJump = rootView.findViewById(id);
      if (tvJump == null) {
        break missingId;
      }

      id = R.id.tvLookOrder;
      TextView tvLookOrder = rootView.findViewById(id);
      if (tvLookOrder == null) {
        break missingId;
      }

      id = R.id.tvPayState;
      TextView tvPayState = rootView.findViewById(id);
      if (tvPayState == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // Succeeds only when the layout root is a LinearLayout; otherwise the cast throws
      // ClassCastException.
      return new ActivityPayResultBinding((LinearLayout) rootView, ivPayState, tvJump, tvLookOrder,
          tvPayState, tvTips);
    }
    // If only tvTips is missing, four lookups pass, id equals R.id.tvTips at the break, and the
    // thrown message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
