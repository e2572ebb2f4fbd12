/*
 * Gives typed access to the activity_goods_detail layout, whose root is a ConstraintLayout,
 * covering twenty-three views and two included sub-layouts. Both inflate methods end in bind,
 * which looks up all twenty-five IDs in field order and hands the results to the private
 * constructor. The two includes, desc and storeInfo, are found as plain views and immediately
 * wrapped by their own binding classes, whose bind methods run in the middle of this sequence. No
 * instance is built unless every lookup succeeds; the first missing view makes bind throw with its
 * resource name.
 */
package com.zennonor.lisha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.zennonor.lisha.R;
import com.zennonor.lisha.widget.bannerview.ViewPageAdvSlider;
import com.zennonor.lisha.widget.view.CommonTitleView;

public final class ActivityGoodsDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPageAdvSlider banner;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final FrameLayout content;

  /**
   * Binding for the included description layout; its views are reached through this object, not
   * through fields of this class.
   */
  @NonNull
  public final IncludeGoodsDescrLayoutBinding desc;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final ImageView ivActivityGif;

  @NonNull
  public final LinearLayout llGoodsItemRoot;

  @NonNull
  public final LinearLayout llImages;

  @NonNull
  public final LinearLayout llOtherProductRoot;

  @NonNull
  public final CommonTitleView mCommonTitle;

  @NonNull
  public final NestedScrollView mNestedScrollView;

  /**
   * Binding for the included store info layout, built from the view found under the storeInfo ID.
   */
  @NonNull
  public final IncludeStoreInfoLayoutBinding storeInfo;

  @NonNull
  public final TextView tvGoodsCoupon;

  @NonNull
  public final TextView tvGoodsDetailMoney;

  @NonNull
  public final TextView tvGoodsDetailName;

  @NonNull
  public final TextView tvGoodsDetailOldMoney;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTips1;

  @NonNull
  public final TextView tvTips2;

  @NonNull
  public final TextView tvTips3;

  @NonNull
  public final TextView tvTipsComments;

  /**
   * Held as a plain View, not a TextView, so TextView methods need a cast by the caller.
   */
  @NonNull
  public final View tvTipsInfo;

  @NonNull
  public final TextView tvToBuy;

  @NonNull
  public final TextView tvToHome;

  @NonNull
  public final TextView tvToKeFu;

  /**
   * Private and unchecked: bind is the only caller and has already confirmed all twenty-five
   * references are non-null.
   */
  private ActivityGoodsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPageAdvSlider banner, @NonNull ConstraintLayout clBottom,
      @NonNull FrameLayout content, @NonNull IncludeGoodsDescrLayoutBinding desc,
      @NonNull FrameLayout flTop, @NonNull ImageView ivActivityGif,
      @NonNull LinearLayout llGoodsItemRoot, @NonNull LinearLayout llImages,
      @NonNull LinearLayout llOtherProductRoot, @NonNull CommonTitleView mCommonTitle,
      @NonNull NestedScrollView mNestedScrollView, @NonNull IncludeStoreInfoLayoutBinding storeInfo,
      @NonNull TextView tvGoodsCoupon, @NonNull TextView tvGoodsDetailMoney,
      @NonNull TextView tvGoodsDetailName, @NonNull TextView tvGoodsDetailOldMoney,
      @NonNull TextView tvTips, @NonNull TextView tvTips1, @NonNull TextView tvTips2,
      @NonNull TextView tvTips3, @NonNull TextView tvTipsComments, @NonNull View tvTipsInfo,
      @NonNull TextView tvToBuy, @NonNull TextView tvToHome, @NonNull TextView tvToKeFu) {
    this.rootView = rootView;
    this.banner = banner;
    this.clBottom = clBottom;
    this.content = content;
    this.desc = desc;
    this.flTop = flTop;
    this.ivActivityGif = ivActivityGif;
    this.llGoodsItemRoot = llGoodsItemRoot;
    this.llImages = llImages;
    this.llOtherProductRoot = llOtherProductRoot;
    this.mCommonTitle = mCommonTitle;
    this.mNestedScrollView = mNestedScrollView;
    this.storeInfo = storeInfo;
    this.tvGoodsCoupon = tvGoodsCoupon;
    this.tvGoodsDetailMoney = tvGoodsDetailMoney;
    this.tvGoodsDetailName = tvGoodsDetailName;
    this.tvGoodsDetailOldMoney = tvGoodsDetailOldMoney;
    this.tvTips = tvTips;
    this.tvTips1 = tvTips1;
    this.tvTips2 = tvTips2;
    this.tvTips3 = tvTips3;
    this.tvTipsComments = tvTipsComments;
    this.tvTipsInfo = tvTipsInfo;
    this.tvToBuy = tvToBuy;
    this.tvToHome = tvToHome;
    this.tvToKeFu = tvToKeFu;
  }

  /**
   * Returns the root cast in bind, so callers get ConstraintLayout methods without a cast of their
   * own.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent only lends layout parameters, and the explicit
    // addView below is the single attach step.
    View root = inflater.inflate(R.layout.activity_goods_detail, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws while the root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failing lookup breaks out with id naming the view it sought; reaching the return means all
    // twenty-five were found.
    missingId: {
      id = R.id.banner;
      ViewPageAdvSlider banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.clBottom;
      ConstraintLayout clBottom = rootView.findViewById(id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.desc;
      // Found as a plain View, since it only serves as the root handed to the nested binding.
      View desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }
      // The nested bind runs here, between the content and flTop lookups; if it throws, the views
      // after it are never checked and the error comes from that binding, not from the message
      // below.
      IncludeGoodsDescrLayoutBinding binding_desc = IncludeGoodsDescrLayoutBinding.bind(desc);

      id = R.id.flTop;
      FrameLayout flTop = rootView.findViewById(id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.ivActivityGif;
      ImageView ivActivityGif = rootView.findViewById(id);
      if (ivActivityGif == null) {
        break missingId;
      }

      id = R.id.llGoodsItemRoot;
      LinearLayout llGoodsItemRoot = rootView.findViewById(id);
      if (llGoodsItemRoot == null) {
        break missingId;
      }

      id = R.id.llImages;
      LinearLayout llImages = rootView.findViewById(id);
      if (llImages == null) {
        break missingId;
      }

      id = R.id.llOtherProductRoot;
      LinearLayout llOtherProductRoot = rootView.findViewById(id);
      if (llOtherProductRoot == null) {
        break missingId;
      }

      id = R.id.mCommonTitle;
      CommonTitleView mCommonTitle = rootView.findViewById(id);
      if (mCommonTitle == null) {
        break missingId;
      }

      id = R.id.mNestedScrollView;
      NestedScrollView mNestedScrollView = rootView.findViewById(id);
      if (mNestedScrollView == null) {
        break missingId;
      }

      id = R.id.storeInfo;
      View storeInfo = rootView.findViewById(id);
      if (storeInfo == null) {
        break missingId;
      }
      // Same pattern as desc: the store info view is wrapped before tvGoodsCoupon and the later
      // lookups are tried.
      IncludeStoreInfoLayoutBinding binding_storeInfo = IncludeStoreInfoLayoutBinding.bind(storeInfo);

      id = R.id.tvGoodsCoupon;
      TextView tvGoodsCoupon = rootView.findViewById(id);
      if (tvGoodsCoupon == null) {
        break missingId;
      }

      id = R.id.tvGoodsDetailMoney;
      TextView tvGoodsDetailMoney = rootView.findViewById(id);
      if (tvGoodsDetailMoney == null) {
        break missingId;
      }

      id = R.id.tvGoodsDetailName;
      TextView tvGoodsDetailName = rootView.findViewById(id);
      if (tvGoodsDetailName == null) {
        break missingId;
      }

      id = R.id.tvGoodsDetailOldMoney;
      TextView tvGoodsDetailOldMoney = rootView.findViewById(id);
      if (tvGoodsDetailOldMoney == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvTips1;
      TextView tvTips1 = rootView.findViewById(id);
      if (tvTips1 == null) {
        break missingId;
      }

      id = R.id.tvTips2;
      TextView tvTips2 = rootView.findViewById(id);
      if (tvTips2 == null) {
        break missingId;
      }

      id = R.id.tvTips3;
      TextView tvTips3 = rootView.findViewById(id);
      if (tvTips3 == null) {
        break missingId;
      }

      id = R.id.tvTipsComments;
      TextView tvTipsComments = rootView.findViewById(id);
      if (tvTipsComments == null) {
        break missingId;
      }

      id = R.id.tvTipsInfo;
      // Requires only a View at this ID, so any view type in the layout satisfies the lookup.
      View tvTipsInfo = rootView.findViewById(id);
      if (tvTipsInfo == null) {
        break missingId;
      }

      id = R.id.tvToBuy;
      TextView tvToBuy = rootView.findViewById(id);
      if (tvToBuy == null) {
        break missingId;
      }

      id = R.id.tvToHome;
      TextView tvToHome = rootView.findViewById(id);
      if (tvToHome == null) {
        break missingId;
      }

      id = R.id.tvToKeFu;
      TextView tvToKeFu = rootView.findViewById(id);
      if (tvToKeFu == null) {
        break missingId;
      }

      // The cast makes ConstraintLayout a required root type; another root throws
      // ClassCastException even though every child lookup passed.
      return new ActivityGoodsDetailBinding((ConstraintLayout) rootView, banner, clBottom, content,
          binding_desc, flTop, ivActivityGif, llGoodsItemRoot, llImages, llOtherProductRoot,
          mCommonTitle, mNestedScrollView, binding_storeInfo, tvGoodsCoupon, tvGoodsDetailMoney,
          tvGoodsDetailName, tvGoodsDetailOldMoney, tvTips, tvTips1, tvTips2, tvTips3,
          tvTipsComments, tvTipsInfo, tvToBuy, tvToHome, tvToKeFu);
    }
    // Reached only through a break; getResourceName turns the failed id into its
    // package:type/entry name, so a missing tvToBuy would be reported with a name ending in
    // id/tvToBuy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
