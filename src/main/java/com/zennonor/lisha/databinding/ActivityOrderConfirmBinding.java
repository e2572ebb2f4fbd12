/*
 * Collects the thirteen child views of the activity_order_confirm layout under one FrameLayout
 * root: five cell rows, a goods image, six texts and one plain view. Callers inflate or bind a
 * tree once and then read the fields directly. bind checks each id in a fixed order and throws
 * with the first id it cannot find, so no instance ever has a missing field.
 */
package com.zennonor.lisha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennonor.lisha.R;
import com.zennonor.lisha.widget.view.LinearCellLayout;

public final class ActivityOrderConfirmBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearCellLayout celCount;

  @NonNull
  public final LinearCellLayout celCoupons;

  @NonNull
  public final LinearCellLayout celPhone;

  @NonNull
  public final LinearCellLayout celVip;

  @NonNull
  public final LinearCellLayout celWallet;

  @NonNull
  public final ImageView ivGoodsIcon;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvOrderMoneyInfo;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPayPrice;

  @NonNull
  public final TextView tvStoreName;

  /**
   * Typed as plain View, so a view of any class under view1 satisfies the lookup.
   */
  @NonNull
  public final View view1;

  /**
   * Private so that instances come only from bind, which guarantees every argument was found.
   */
  private ActivityOrderConfirmBinding(@NonNull FrameLayout rootView,
      @NonNull LinearCellLayout celCount, @NonNull LinearCellLayout celCoupons,
      @NonNull LinearCellLayout celPhone, @NonNull LinearCellLayout celVip,
      @NonNull LinearCellLayout celWallet, @NonNull ImageView ivGoodsIcon,
      @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsPrice,
      @NonNull TextView tvOrderMoneyInfo, @NonNull TextView tvPay, @NonNull TextView tvPayPrice,
      @NonNull TextView tvStoreName, @NonNull View view1) {
    this.rootView = rootView;
    this.celCount = celCount;
    this.celCoupons = celCoupons;
    this.celPhone = celPhone;
    this.celVip = celVip;
    this.celWallet = celWallet;
    this.ivGoodsIcon = ivGoodsIcon;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvOrderMoneyInfo = tvOrderMoneyInfo;
    this.tvPay = tvPay;
    this.tvPayPrice = tvPayPrice;
    this.tvStoreName = tvStoreName;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root carries no LayoutParams from any parent until it
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than the parent;
    // bind needs that root.
    View root = inflater.inflate(R.layout.activity_order_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderConfirmBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup skip straight to the throw below, with id still
    // naming the failed view. A full pass returns from inside the block.
    missingId: {
      id = R.id.celCount;
      // findViewById is generic, so a view of another class under this id fails with
      // ClassCastException at this assignment rather than reaching the null check.
      LinearCellLayout celCount = rootView.findViewById(id);
      if (celCount == null) {
        break missingId;
      }

      id = R.id.celCoupons;
      LinearCellLayout celCoupons = rootView.findViewById(id);
      if (celCoupons == null) {
        break missingId;
      }

      id = R.id.celPhone;
      LinearCellLayout celPhone = rootView.findViewById(id);
      if (celPhone == null) {
        break missingId;
      }

      id = R.id.celVip;
      LinearCellLayout celVip = rootView.findViewById(id);
      if (celVip == null) {
        break missingId;
      }

      id = R.id.celWallet;
      LinearCellLayout celWallet = rootView.findViewById(id);
      if (celWallet == null) {
        break missingId;
      }

      id = R.id.ivGoodsIcon;
      ImageView ivGoodsIcon = rootView.findViewById(id);
      if (ivGoodsIcon == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView tvGoodsName = rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvGoodsPrice;
      TextView tvGoodsPrice = rootView.findViewById(id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tvOrderMoneyInfo;
      TextView tvOrderMoneyInfo = rootView.findViewById(id);
      if (tvOrderMoneyInfo == null) {
        break missingId;
      }

      id = R.id.tvPay;
      TextView tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tvPayPrice;
      TextView tvPayPrice = rootView.findViewById(id);
      if (tvPayPrice == null) {
        break missingId;
      }

      id = R.id.tvStoreName;
      TextView tvStoreName = rootView.findViewById(id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout, or the cast fails. Arguments follow the
      // constructor's parameter order exactly.
      return new ActivityOrderConfirmBinding((FrameLayout) rootView, celCount, celCoupons, celPhone,
          celVip, celWallet, ivGoodsIcon, tvGoodsName, tvGoodsPrice, tvOrderMoneyInfo, tvPay,
          tvPayPrice, tvStoreName, view1);
    }
    // Out of thirteen checks, only the first absent id is reported. If both celVip and tvPay are
    // missing, the message names celVip, and tvPay is reported only after celVip is restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
