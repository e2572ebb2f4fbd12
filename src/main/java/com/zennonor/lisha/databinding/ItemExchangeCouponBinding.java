/*
 * Wraps the view tree of the item_exchange_coupon layout in an object with typed, final references
 * to its views. Either inflate overload builds the tree and hands it to bind. bind finds each
 * required child by ID, stops at the first one absent and throws with its resource name; otherwise
 * it calls the private constructor with every view found. The RelativeLayout root serves both as
 * getRoot's result and as layoutExchangeRoot.
 */
package com.zennonor.lisha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennonor.lisha.R;

/**
 * Instances come only from bind, since the constructor is private, so every field is set once and
 * holds a view that was found.
 */
public final class ItemExchangeCouponBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView layoutCouponRootRightBtn;

  @NonNull
  public final RelativeLayout layoutExchangeRoot;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTitle;

  private ItemExchangeCouponBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView layoutCouponRootRightBtn, @NonNull RelativeLayout layoutExchangeRoot,
      @NonNull TextView tvDesc, @NonNull TextView tvMoney, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layoutCouponRootRightBtn = layoutCouponRootRightBtn;
    this.layoutExchangeRoot = layoutExchangeRoot;
    this.tvDesc = tvDesc;
    this.tvMoney = tvMoney;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExchangeCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExchangeCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters can be built against it, while false
    // keeps the inflater from attaching; attachment is done by hand below.
    View root = inflater.inflate(R.layout.item_exchange_coupon, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExchangeCouponBinding bind(@NonNull View rootView) {
    // The ID of the last looked-up view is kept so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.layoutCouponRootRightBtn;
      TextView layoutCouponRootRightBtn = (TextView) rootView.findViewById(id);
      if (layoutCouponRootRightBtn == null) {
        break missingId;
      }

      // No lookup is made here: the root itself is taken as layoutExchangeRoot, so that field and
      // rootView hold the same object and nothing can be missing at this step.
      RelativeLayout layoutExchangeRoot = (RelativeLayout) rootView;

      id = R.id.tvDesc;
      TextView tvDesc = (TextView) rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = (TextView) rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemExchangeCouponBinding((RelativeLayout) rootView, layoutCouponRootRightBtn,
          layoutExchangeRoot, tvDesc, tvMoney, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
