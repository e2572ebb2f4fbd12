/*
 * Binds the item_goods_layout layout, whose root is a ConstraintLayout, to one ImageView and six
 * TextViews. The two inflate overloads build the tree and pass it to bind, the single place where
 * views are looked up and checked. bind walks the seven IDs in declaration order. It either
 * constructs the binding with all of them or throws NullPointerException carrying the resource
 * name of the first missing one.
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

/**
 * getRoot is declared to return ConstraintLayout, narrowing the View type of the ViewBinding
 * interface, so callers get the root with its concrete type and need no cast.
 */
public final class ItemGoodsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGoodsIcon;

  @NonNull
  public final TextView tvGoodsCoupon;

  @NonNull
  public final TextView tvGoodsDist;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsOldPrice;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvGoodsShopName;

  private ItemGoodsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGoodsIcon, @NonNull TextView tvGoodsCoupon,
      @NonNull TextView tvGoodsDist, @NonNull TextView tvGoodsName,
      @NonNull TextView tvGoodsOldPrice, @NonNull TextView tvGoodsPrice,
      @NonNull TextView tvGoodsShopName) {
    this.rootView = rootView;
    this.ivGoodsIcon = ivGoodsIcon;
    this.tvGoodsCoupon = tvGoodsCoupon;
    this.tvGoodsDist = tvGoodsDist;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsOldPrice = tvGoodsOldPrice;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsShopName = tvGoodsShopName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout attributes are dropped and the caller must attach the
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_goods_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsLayoutBinding bind(@NonNull View rootView) {
    // The ID of the last looked-up view is kept so a missing one can be reported.
    int id;
    // Order matters for the error: with several IDs missing, the message names the earliest in
    // this sequence, ivGoodsIcon before tvGoodsCoupon and so on.
    missingId: {
      id = R.id.ivGoodsIcon;
      ImageView ivGoodsIcon = (ImageView) rootView.findViewById(id);
      if (ivGoodsIcon == null) {
        break missingId;
      }

      id = R.id.tvGoodsCoupon;
      TextView tvGoodsCoupon = (TextView) rootView.findViewById(id);
      if (tvGoodsCoupon == null) {
        break missingId;
      }

      id = R.id.tvGoodsDist;
      TextView tvGoodsDist = (TextView) rootView.findViewById(id);
      if (tvGoodsDist == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView tvGoodsName = (TextView) rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvGoodsOldPrice;
      TextView tvGoodsOldPrice = (TextView) rootView.findViewById(id);
      if (tvGoodsOldPrice == null) {
        break missingId;
      }

      id = R.id.tvGoodsPrice;
      TextView tvGoodsPrice = (TextView) rootView.findViewById(id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tvGoodsShopName;
      TextView tvGoodsShopName = (TextView) rootView.findViewById(id);
      if (tvGoodsShopName == null) {
        break missingId;
      }

      // Assignment is positional: the constructor stores each argument into the field of the same
      // name, so the argument order here must follow the constructor's parameters.
      return new ItemGoodsLayoutBinding((ConstraintLayout) rootView, ivGoodsIcon, tvGoodsCoupon,
          tvGoodsDist, tvGoodsName, tvGoodsOldPrice, tvGoodsPrice, tvGoodsShopName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
