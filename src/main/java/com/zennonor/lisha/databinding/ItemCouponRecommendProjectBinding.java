/*
 * Binds the item_coupon_recommend_project layout: a RelativeLayout root, the ImageView ivCoverImg
 * and four TextViews, each held in a public final field. inflate produces the tree and calls bind,
 * which resolves the five views by id in a fixed order. bind reports the first missing one by
 * resource name in a NullPointerException; otherwise it passes all of them to the private
 * constructor.
 */
package com.zennonor.lisha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennonor.lisha.R;

public final class ItemCouponRecommendProjectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCoverImg;

  @NonNull
  public final TextView tvCouponEd;

  @NonNull
  public final TextView tvExperiencePrice;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvProjectTitle;

  private ItemCouponRecommendProjectBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCoverImg, @NonNull TextView tvCouponEd,
      @NonNull TextView tvExperiencePrice, @NonNull TextView tvOriginalPrice,
      @NonNull TextView tvProjectTitle) {
    this.rootView = rootView;
    this.ivCoverImg = ivCoverImg;
    this.tvCouponEd = tvCouponEd;
    this.tvExperiencePrice = tvExperiencePrice;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvProjectTitle = tvProjectTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the root gets no parent-derived layout
   * params until the caller adds it to a container.
   */
  @NonNull
  public static ItemCouponRecommendProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponRecommendProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root rather than parent. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_coupon_recommend_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponRecommendProjectBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // id tracks the current lookup. For example, with ivCoverImg present and tvCouponEd absent,
      // id is R.id.tvCouponEd at the break, so the message names that id and the last three
      // lookups are skipped.
      id = R.id.ivCoverImg;
      ImageView ivCoverImg = rootView.findViewById(id);
      if (ivCoverImg == null) {
        break missingId;
      }

      id = R.id.tvCouponEd;
      TextView tvCouponEd = rootView.findViewById(id);
      if (tvCouponEd == null) {
        break missingId;
      }

      id = R.id.tvExperiencePrice;
      TextView tvExperiencePrice = rootView.findViewById(id);
      if (tvExperiencePrice == null) {
        break missingId;
      }

      id = R.id.tvOriginalPrice;
      TextView tvOriginalPrice = rootView.findViewById(id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tvProjectTitle;
      TextView tvProjectTitle = rootView.findViewById(id);
      if (tvProjectTitle == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout, or this cast throws ClassCastException before
      // the instance exists.
      return new ItemCouponRecommendProjectBinding((RelativeLayout) rootView, ivCoverImg,
          tvCouponEd, tvExperiencePrice, tvOriginalPrice, tvProjectTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
