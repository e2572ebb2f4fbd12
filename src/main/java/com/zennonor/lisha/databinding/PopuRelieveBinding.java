/*
 * Binds the popu_relieve layout, a LinearLayout holding two text views, tvCancel and tvRelieve,
 * into final fields. The inflate overloads inflate the layout and pass its root to bind, which
 * looks up both children and throws if either is missing.
 */
package com.zennonor.lisha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennonor.lisha.R;

public final class PopuRelieveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvRelieve;

  private PopuRelieveBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvRelieve) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvRelieve = tvRelieve;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuRelieveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent is handed to the inflater only for layout params; attaching happens afterwards through
   * addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static PopuRelieveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popu_relieve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuRelieveBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tvCancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvRelieve;
      TextView tvRelieve = (TextView) rootView.findViewById(id);
      if (tvRelieve == null) {
        break missingId;
      }

      return new PopuRelieveBinding((LinearLayout) rootView, tvCancel, tvRelieve);
    }
    // Only a break lands here, so id names the child that was not found; tvCancel is checked
    // before tvRelieve, so if both are absent the message names tvCancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
