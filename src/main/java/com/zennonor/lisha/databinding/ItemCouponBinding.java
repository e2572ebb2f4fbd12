/*
 * Binds the item_coupon layout, whose RelativeLayout root contains two ImageViews, three layouts
 * and eight TextViews, exposing each as a public final field. inflate builds the tree and calls
 * bind, which looks up thirteen views by id in a fixed order. bind stops at the first missing view
 * and throws a NullPointerException naming its resource; otherwise it constructs the instance. The
 * root is also exposed as layoutRoot, taken from the root view itself instead of found by id.
 */
package com.zennonor.lisha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennonor.lisha.R;

public final class ItemCouponBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCouponType;

  @NonNull
  public final ImageView ivLineState;

  @NonNull
  public final RelativeLayout layoutLeftBg;

  @NonNull
  public final LinearLayout layoutManJian;

  @NonNull
  public final RelativeLayout layoutRightBg;

  /**
   * This is the same object as rootView and getRoot(). bind fills it from the root rather than by
   * id lookup, so it can never be the view reported as missing.
   */
  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final TextView tvCouponChoiceState;

  @NonNull
  public final TextView tvCouponTitle;

  @NonNull
  public final TextView tvDuiHuan;

  @NonNull
  public final TextView tvMenKan;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvUse;

  @NonNull
  public final TextView tvValidity;

  @NonNull
  public final TextView tvZheKou;

  private ItemCouponBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCouponType,
      @NonNull ImageView ivLineState, @NonNull RelativeLayout layoutLeftBg,
      @NonNull LinearLayout layoutManJian, @NonNull RelativeLayout layoutRightBg,
      @NonNull RelativeLayout layoutRoot, @NonNull TextView tvCouponChoiceState,
      @NonNull TextView tvCouponTitle, @NonNull TextView tvDuiHuan, @NonNull TextView tvMenKan,
      @NonNull TextView tvMoney, @NonNull TextView tvUse, @NonNull TextView tvValidity,
      @NonNull TextView tvZheKou) {
    this.rootView = rootView;
    this.ivCouponType = ivCouponType;
    this.ivLineState = ivLineState;
    this.layoutLeftBg = layoutLeftBg;
    this.layoutManJian = layoutManJian;
    this.layoutRightBg = layoutRightBg;
    this.layoutRoot = layoutRoot;
    this.tvCouponChoiceState = tvCouponChoiceState;
    this.tvCouponTitle = tvCouponTitle;
    this.tvDuiHuan = tvDuiHuan;
    this.tvMenKan = tvMenKan;
    this.tvMoney = tvMoney;
    this.tvUse = tvUse;
    this.tvValidity = tvValidity;
    this.tvZheKou = tvZheKou;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it. Passing
   * null with false yields a detached root.
   */
  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the layout root that bind expects. The
    // parent only contributes layout params.
    View root = inflater.inflate(R.layout.item_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Order of checks decides which id is reported. With both tvMenKan and tvUse absent, the first
    // eight lookups succeed, id becomes R.id.tvMenKan, the block is left, and the message names
    // only tvMenKan.
    missingId: {
      id = R.id.ivCouponType;
      ImageView ivCouponType = rootView.findViewById(id);
      if (ivCouponType == null) {
        break missingId;
      }

      id = R.id.ivLineState;
      ImageView ivLineState = rootView.findViewById(id);
      if (ivLineState == null) {
        break missingId;
      }

      id = R.id.layoutLeftBg;
      RelativeLayout layoutLeftBg = rootView.findViewById(id);
      if (layoutLeftBg == null) {
        break missingId;
      }

      id = R.id.layoutManJian;
      LinearLayout layoutManJian = rootView.findViewById(id);
      if (layoutManJian == null) {
        break missingId;
      }

      id = R.id.layoutRightBg;
      RelativeLayout layoutRightBg = rootView.findViewById(id);
      if (layoutRightBg == null) {
        break missingId;
      }

      // The cast runs before the remaining lookups. A root that is not a RelativeLayout throws
      // ClassCastException here, even if later views are also missing.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = R.id.tvCouponChoiceState;
      TextView tvCouponChoiceState = rootView.findViewById(id);
      if (tvCouponChoiceState == null) {
        break missingId;
      }

      id = R.id.tvCouponTitle;
      TextView tvCouponTitle = rootView.findViewById(id);
      if (tvCouponTitle == null) {
        break missingId;
      }

      id = R.id.tvDuiHuan;
      TextView tvDuiHuan = rootView.findViewById(id);
      if (tvDuiHuan == null) {
        break missingId;
      }

      id = R.id.tvMenKan;
      TextView tvMenKan = rootView.findViewById(id);
      if (tvMenKan == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvUse;
      TextView tvUse = rootView.findViewById(id);
      if (tvUse == null) {
        break missingId;
      }

      id = R.id.tvValidity;
      TextView tvValidity = rootView.findViewById(id);
      if (tvValidity == null) {
        break missingId;
      }

      id = R.id.tvZheKou;
      TextView tvZheKou = rootView.findViewById(id);
      if (tvZheKou == null) {
        break missingId;
      }

      // The root is cast again and passed twice, as rootView and as layoutRoot, so both fields
      // refer to one view.
      return new ItemCouponBinding((RelativeLayout) rootView, ivCouponType, ivLineState,
          layoutLeftBg, layoutManJian, layoutRightBg, layoutRoot, tvCouponChoiceState,
          tvCouponTitle, tvDuiHuan, tvMenKan, tvMoney, tvUse, tvValidity, tvZheKou);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
