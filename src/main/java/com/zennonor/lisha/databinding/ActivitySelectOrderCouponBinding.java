/*
 * Binds the order-coupon layout to typed references for its title view, list and confirm text.
 * inflate creates the tree and calls bind, which looks up the three ids in a fixed order. bind
 * either builds the binding through the private constructor or throws a NullPointerException for
 * the first id it cannot find.
 */
package com.zennonor.lisha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zennonor.lisha.R;
import com.zennonor.lisha.widget.view.CommonTitleView;

public final class ActivitySelectOrderCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonTitleView mCommonTitle;

  @NonNull
  public final RecyclerView mRecycleView;

  @NonNull
  public final TextView tvConFirm;

  /**
   * Private so that every instance comes from bind, which guarantees each argument was found.
   */
  private ActivitySelectOrderCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTitleView mCommonTitle, @NonNull RecyclerView mRecycleView,
      @NonNull TextView tvConFirm) {
    this.rootView = rootView;
    this.mCommonTitle = mCommonTitle;
    this.mRecycleView = mRecycleView;
    this.tvConFirm = tvConFirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectOrderCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout parameters are generated for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectOrderCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so that the returned view is this layout's root, not the parent it may
    // be added to.
    View root = inflater.inflate(R.layout.activity_select_order_coupon, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectOrderCouponBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one leaves its id for the error below.
    int id;
    // If mCommonTitle and mRecycleView are found but tvConFirm is not, the break leaves id equal
    // to R.id.tvConFirm and the message names that view.
    missingId: {
      id = R.id.mCommonTitle;
      CommonTitleView mCommonTitle = rootView.findViewById(id);
      if (mCommonTitle == null) {
        break missingId;
      }

      id = R.id.mRecycleView;
      RecyclerView mRecycleView = rootView.findViewById(id);
      if (mRecycleView == null) {
        break missingId;
      }

      id = R.id.tvConFirm;
      TextView tvConFirm = rootView.findViewById(id);
      if (tvConFirm == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivitySelectOrderCouponBinding((ConstraintLayout) rootView, mCommonTitle,
          mRecycleView, tvConFirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
