/*
 * Holds typed references to the guideline and the four coupon text views (date, label, name,
 * limit) of item_new_coupon2_layout. Either inflate overload produces the root and hands it to
 * bind, which resolves each id under that root and builds the binding only when all five are
 * present. The root must be a ConstraintLayout, returned by getRoot.
 */
package com.zennonor.lisha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zennonor.lisha.R;

public final class ItemNewCoupon2LayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView tvCouponDate;

  @NonNull
  public final TextView tvCouponLabel;

  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final TextView tvLimitStr;

  private ItemNewCoupon2LayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull TextView tvCouponDate,
      @NonNull TextView tvCouponLabel, @NonNull TextView tvCouponName,
      @NonNull TextView tvLimitStr) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.tvCouponDate = tvCouponDate;
    this.tvCouponLabel = tvCouponLabel;
    this.tvCouponName = tvCouponName;
    this.tvLimitStr = tvLimitStr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewCoupon2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewCoupon2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from the container without attaching
    // it; attaching happens only through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_new_coupon2_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewCoupon2LayoutBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The Guideline is looked up like any other view, so a layout without it fails to bind even
      // though a guideline is not drawn.
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(R.id.guideline);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.tvCouponDate;
      TextView tvCouponDate = rootView.findViewById(R.id.tvCouponDate);
      if (tvCouponDate == null) {
        break missingId;
      }

      id = R.id.tvCouponLabel;
      TextView tvCouponLabel = rootView.findViewById(R.id.tvCouponLabel);
      if (tvCouponLabel == null) {
        break missingId;
      }

      id = R.id.tvCouponName;
      TextView tvCouponName = rootView.findViewById(R.id.tvCouponName);
      if (tvCouponName == null) {
        break missingId;
      }

      id = R.id.tvLimitStr;
      TextView tvLimitStr = rootView.findViewById(R.id.tvLimitStr);
      if (tvLimitStr == null) {
        break missingId;
      }

      // Casting requires rootView to be a ConstraintLayout itself, not merely to contain the five
      // views.
      return new ItemNewCoupon2LayoutBinding((ConstraintLayout) rootView, guideline, tvCouponDate,
          tvCouponLabel, tvCouponName, tvLimitStr);
    }
    // For example, if tvCouponName is absent, the guideline, tvCouponDate and tvCouponLabel
    // lookups passed, id was last set to tvCouponName, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
