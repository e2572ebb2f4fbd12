/*
 * Maps the activity_active_detail layout, whose root is a FrameLayout, to nineteen typed view
 * fields: a content frame, a constraint guideline, two images, a time row, a custom title view and
 * thirteen text views. Both inflate overloads create the tree and call bind. bind looks up each
 * view by id and throws if any is absent, so a returned binding has every field set.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zennonor.lisha.R;
import com.zennonor.lisha.widget.view.CommonTitleView;

public final class ActivityActiveDetailBinding implements ViewBinding {
  /**
   * Declared as FrameLayout because bind casts the root to that type; getRoot returns it with that
   * narrower type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout content;

  /**
   * A Guideline is a ConstraintLayout helper that positions other views and draws nothing, yet it
   * is still a required view here, so bind fails if it is absent.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivActivityGif;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llTimeRoot;

  /**
   * Custom title widget looked up directly by id, unlike the other bindings in this package that
   * wrap an included title bar layout in a nested binding.
   */
  @NonNull
  public final CommonTitleView mCommonTitle;

  @NonNull
  public final TextView tvActivePrice;

  @NonNull
  public final TextView tvActivityRule;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLabel2;

  @NonNull
  public final TextView tvOneTime;

  @NonNull
  public final TextView tvRelCount;

  @NonNull
  public final TextView tvReturnRule;

  @NonNull
  public final TextView tvThreeTime;

  @NonNull
  public final TextView tvTimeUnit;

  @NonNull
  public final TextView tvToBuy;

  @NonNull
  public final TextView tvToHome;

  @NonNull
  public final TextView tvToKeFu;

  @NonNull
  public final TextView tvTwoTime;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; each final field
   * is set once here.
   */
  private ActivityActiveDetailBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout content,
      @NonNull Guideline guideline, @NonNull ImageView ivActivityGif, @NonNull ImageView ivImage,
      @NonNull LinearLayout llTimeRoot, @NonNull CommonTitleView mCommonTitle,
      @NonNull TextView tvActivePrice, @NonNull TextView tvActivityRule, @NonNull TextView tvLabel,
      @NonNull TextView tvLabel2, @NonNull TextView tvOneTime, @NonNull TextView tvRelCount,
      @NonNull TextView tvReturnRule, @NonNull TextView tvThreeTime, @NonNull TextView tvTimeUnit,
      @NonNull TextView tvToBuy, @NonNull TextView tvToHome, @NonNull TextView tvToKeFu,
      @NonNull TextView tvTwoTime) {
    this.rootView = rootView;
    this.content = content;
    this.guideline = guideline;
    this.ivActivityGif = ivActivityGif;
    this.ivImage = ivImage;
    this.llTimeRoot = llTimeRoot;
    this.mCommonTitle = mCommonTitle;
    this.tvActivePrice = tvActivePrice;
    this.tvActivityRule = tvActivityRule;
    this.tvLabel = tvLabel;
    this.tvLabel2 = tvLabel2;
    this.tvOneTime = tvOneTime;
    this.tvRelCount = tvRelCount;
    this.tvReturnRule = tvReturnRule;
    this.tvThreeTime = tvThreeTime;
    this.tvTimeUnit = tvTimeUnit;
    this.tvToBuy = tvToBuy;
    this.tvToHome = tvToHome;
    this.tvToKeFu = tvToKeFu;
    this.tvTwoTime = tvTwoTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false, so the call returns the layout's own
    // root, which bind needs; parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_active_detail, parent, false);
    if (attachToParent) {
      // Manual attach step; parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActiveDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn and reports the first one that is missing.
    int id;
    // Lookup order follows the field order, so if both tvLabel and tvToBuy are absent the
    // exception names tvLabel.
    missingId: {
      id = R.id.content;
      FrameLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivActivityGif;
      ImageView ivActivityGif = rootView.findViewById(id);
      if (ivActivityGif == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.llTimeRoot;
      LinearLayout llTimeRoot = rootView.findViewById(id);
      if (llTimeRoot == null) {
        break missingId;
      }

      id = R.id.mCommonTitle;
      // findViewById's generic return type lets this assignment narrow without a written cast; a
      // view with this id of another type would fail with ClassCastException right here.
      CommonTitleView mCommonTitle = rootView.findViewById(id);
      if (mCommonTitle == null) {
        break missingId;
      }

      id = R.id.tvActivePrice;
      TextView tvActivePrice = rootView.findViewById(id);
      if (tvActivePrice == null) {
        break missingId;
      }

      id = R.id.tvActivityRule;
      TextView tvActivityRule = rootView.findViewById(id);
      if (tvActivityRule == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvLabel2;
      TextView tvLabel2 = rootView.findViewById(id);
      if (tvLabel2 == null) {
        break missingId;
      }

      id = R.id.tvOneTime;
      TextView tvOneTime = rootView.findViewById(id);
      if (tvOneTime == null) {
        break missingId;
      }

      id = R.id.tvRelCount;
      TextView tvRelCount = rootView.findViewById(id);
      if (tvRelCount == null) {
        break missingId;
      }

      id = R.id.tvReturnRule;
      TextView tvReturnRule = rootView.findViewById(id);
      if (tvReturnRule == null) {
        break missingId;
      }

      id = R.id.tvThreeTime;
      TextView tvThreeTime = rootView.findViewById(id);
      if (tvThreeTime == null) {
        break missingId;
      }

      id = R.id.tvTimeUnit;
      TextView tvTimeUnit = rootView.findViewById(id);
      if (tvTimeUnit == null) {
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

      id = R.id.tvTwoTime;
      TextView tvTwoTime = rootView.findViewById(id);
      if (tvTwoTime == null) {
        break missingId;
      }

      // The root cast happens only after all nineteen lookups pass, so a root that is not a
      // FrameLayout is reported last, as a ClassCastException rather than the missing-view
      // exception.
      return new ActivityActiveDetailBinding((FrameLayout) rootView, content, guideline,
          ivActivityGif, ivImage, llTimeRoot, mCommonTitle, tvActivePrice, tvActivityRule, tvLabel,
          tvLabel2, tvOneTime, tvRelCount, tvReturnRule, tvThreeTime, tvTimeUnit, tvToBuy, tvToHome,
          tvToKeFu, tvTwoTime);
    }
    // Resource name for the id left by the failing lookup, such as the one for R.id.tvToKeFu when
    // that view is the first absent one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
