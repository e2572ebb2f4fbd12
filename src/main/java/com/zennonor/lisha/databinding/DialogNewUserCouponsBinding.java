/*
 * Binds the dialog_new_user_coupons layout, holding typed references to two ImageViews, a
 * RecyclerView and a TextView. The inflate overloads build the view tree and pass it to bind,
 * which checks ivCloseDialog, ivCouponTop, mRecycleView and tvCouponsType in that order. The first
 * lookup that returns null leaves the labeled block and throws with that id's name, so a returned
 * binding holds no null fields. getRoot returns the top LinearLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zennonor.lisha.R;

public final class DialogNewUserCouponsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCloseDialog;

  @NonNull
  public final ImageView ivCouponTop;

  /**
   * The RecyclerView found under R.id.mRecycleView; any adapter or layout manager has to be set on
   * it by the caller.
   */
  @NonNull
  public final RecyclerView mRecycleView;

  @NonNull
  public final TextView tvCouponsType;

  /**
   * Parameter types differ except the two ImageViews, whose order must match the ivCloseDialog
   * then ivCouponTop order used in bind.
   */
  private DialogNewUserCouponsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCloseDialog, @NonNull ImageView ivCouponTop,
      @NonNull RecyclerView mRecycleView, @NonNull TextView tvCouponsType) {
    this.rootView = rootView;
    this.ivCloseDialog = ivCloseDialog;
    this.ivCouponTop = ivCouponTop;
    this.mRecycleView = mRecycleView;
    this.tvCouponsType = tvCouponsType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewUserCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewUserCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only to build the root's layout params; attaching follows in the next step and
    // fails if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_new_user_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewUserCouponsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.ivCloseDialog;
      ImageView ivCloseDialog = rootView.findViewById(id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      id = R.id.ivCouponTop;
      ImageView ivCouponTop = rootView.findViewById(id);
      if (ivCouponTop == null) {
        break missingId;
      }

      id = R.id.mRecycleView;
      RecyclerView mRecycleView = rootView.findViewById(id);
      if (mRecycleView == null) {
        break missingId;
      }

      id = R.id.tvCouponsType;
      TextView tvCouponsType = rootView.findViewById(id);
      if (tvCouponsType == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded.
      return new DialogNewUserCouponsBinding((LinearLayout) rootView, ivCloseDialog, ivCouponTop,
          mRecycleView, tvCouponsType);
    }
    // With both ImageViews present but no mRecycleView, id is R.id.mRecycleView, and tvCouponsType
    // is not searched before the throw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
