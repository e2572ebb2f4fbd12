/*
 * Wraps the include_store_info_layout view tree: a ConstraintLayout root with one ImageView and
 * four TextViews, each reachable through a public final field. The inflate overloads create the
 * tree and pass it to bind. bind resolves the five views by id in a fixed order and stops at the
 * first one that is absent, reporting that id's resource name in a NullPointerException. Otherwise
 * it hands all five to the private constructor.
 */
package com.zennonor.lisha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zennonor.lisha.R;

public final class IncludeStoreInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStoreIcon;

  @NonNull
  public final TextView ivStoreName;

  @NonNull
  public final TextView tvStoreAddress;

  @NonNull
  public final TextView tvStorePhone;

  @NonNull
  public final TextView tvStoreWorkTime;

  private IncludeStoreInfoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivStoreIcon, @NonNull TextView ivStoreName,
      @NonNull TextView tvStoreAddress, @NonNull TextView tvStorePhone,
      @NonNull TextView tvStoreWorkTime) {
    this.rootView = rootView;
    this.ivStoreIcon = ivStoreIcon;
    this.ivStoreName = ivStoreName;
    this.tvStoreAddress = tvStoreAddress;
    this.tvStorePhone = tvStorePhone;
    this.tvStoreWorkTime = tvStoreWorkTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The one-argument form inflates with a null parent and no attachment, so the root's own layout
   * attributes get no parent-derived layout params until the caller adds it somewhere.
   */
  @NonNull
  public static IncludeStoreInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeStoreInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false so the inflater returns the layout root rather than parent. The
    // manual addView below then attaches it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.include_store_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeStoreInfoLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // id is written before each lookup so that after a break it holds the id that was not found.
      // For example, if tvStorePhone is absent, the first three lookups succeed and id is
      // R.id.tvStorePhone when the message is built.
      id = R.id.ivStoreIcon;
      ImageView ivStoreIcon = rootView.findViewById(id);
      if (ivStoreIcon == null) {
        break missingId;
      }

      id = R.id.ivStoreName;
      TextView ivStoreName = rootView.findViewById(id);
      if (ivStoreName == null) {
        break missingId;
      }

      id = R.id.tvStoreAddress;
      TextView tvStoreAddress = rootView.findViewById(id);
      if (tvStoreAddress == null) {
        break missingId;
      }

      id = R.id.tvStorePhone;
      TextView tvStorePhone = rootView.findViewById(id);
      if (tvStorePhone == null) {
        break missingId;
      }

      id = R.id.tvStoreWorkTime;
      TextView tvStoreWorkTime = rootView.findViewById(id);
      if (tvStoreWorkTime == null) {
        break missingId;
      }

      return new IncludeStoreInfoLayoutBinding((ConstraintLayout) rootView, ivStoreIcon,
          ivStoreName, tvStoreAddress, tvStorePhone, tvStoreWorkTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
