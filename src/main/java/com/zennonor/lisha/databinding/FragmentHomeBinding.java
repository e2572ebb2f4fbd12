/*
 * Binds the fragment_home layout, whose ConstraintLayout root holds sixteen child views. They are
 * a ViewPageAdvSlider, a FrameLayout, three RecyclerViews, two ImageViews, two LinearLayouts, a
 * NestedScrollView, a SmartRefreshLayout, four TextViews and a plain View. inflate creates the
 * tree from the resource and passes it to bind, which checks each of the sixteen IDs in
 * declaration order and only then calls the private constructor. Any missing ID stops the process
 * with a NullPointerException naming it, so a returned binding never holds a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zennonor.lisha.R;
import com.zennonor.lisha.widget.bannerview.ViewPageAdvSlider;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Each field points to the view found for its ID inside rootView's subtree. The binding keeps no
 * other state.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPageAdvSlider banner;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final RecyclerView homeTimeLimitRv;

  @NonNull
  public final RecyclerView homeTypeRecycleView;

  @NonNull
  public final ImageView ivActivityGif;

  @NonNull
  public final ImageView ivHomeNotification;

  @NonNull
  public final LinearLayout llLimitTimeRoot;

  @NonNull
  public final LinearLayout llTypeRoot;

  @NonNull
  public final NestedScrollView mNestedScrollView;

  @NonNull
  public final SmartRefreshLayout mSmartRefresh;

  @NonNull
  public final RecyclerView rvHomeStore;

  @NonNull
  public final TextView tvHomeLocation;

  @NonNull
  public final TextView tvHomeStoreLabel;

  @NonNull
  public final TextView tvJumpSearch;

  @NonNull
  public final TextView tvOpenLimitBuyData;

  /**
   * Typed as plain View, so the lookup accepts any view class under this ID, and callers get only
   * the View API unless they cast.
   */
  @NonNull
  public final View viewBannerLabel;

  /**
   * The parameters follow the field order, and bind passes its arguments by position. Several
   * parameters share a type (three RecyclerViews, four TextViews), so swapping two of them would
   * still compile and bind the wrong views.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPageAdvSlider banner, @NonNull FrameLayout flTop,
      @NonNull RecyclerView homeTimeLimitRv, @NonNull RecyclerView homeTypeRecycleView,
      @NonNull ImageView ivActivityGif, @NonNull ImageView ivHomeNotification,
      @NonNull LinearLayout llLimitTimeRoot, @NonNull LinearLayout llTypeRoot,
      @NonNull NestedScrollView mNestedScrollView, @NonNull SmartRefreshLayout mSmartRefresh,
      @NonNull RecyclerView rvHomeStore, @NonNull TextView tvHomeLocation,
      @NonNull TextView tvHomeStoreLabel, @NonNull TextView tvJumpSearch,
      @NonNull TextView tvOpenLimitBuyData, @NonNull View viewBannerLabel) {
    this.rootView = rootView;
    this.banner = banner;
    this.flTop = flTop;
    this.homeTimeLimitRv = homeTimeLimitRv;
    this.homeTypeRecycleView = homeTypeRecycleView;
    this.ivActivityGif = ivActivityGif;
    this.ivHomeNotification = ivHomeNotification;
    this.llLimitTimeRoot = llLimitTimeRoot;
    this.llTypeRoot = llTypeRoot;
    this.mNestedScrollView = mNestedScrollView;
    this.mSmartRefresh = mSmartRefresh;
    this.rvHomeStore = rvHomeStore;
    this.tvHomeLocation = tvHomeLocation;
    this.tvHomeStoreLabel = tvHomeStoreLabel;
    this.tvJumpSearch = tvJumpSearch;
    this.tvOpenLimitBuyData = tvOpenLimitBuyData;
    this.viewBannerLabel = viewBannerLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root gets layout params derived from parent; any
    // attachment is done by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Sixteen lookups run in sequence, and each writes id first, so whichever fails first is
    // reported. If flTop is absent, banner is found, id becomes R.id.flTop, findViewById returns
    // null, and control jumps straight to the throw with that ID.
    missingId: {
      id = R.id.banner;
      ViewPageAdvSlider banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.flTop;
      FrameLayout flTop = rootView.findViewById(id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.homeTimeLimitRv;
      RecyclerView homeTimeLimitRv = rootView.findViewById(id);
      if (homeTimeLimitRv == null) {
        break missingId;
      }

      id = R.id.homeTypeRecycleView;
      RecyclerView homeTypeRecycleView = rootView.findViewById(id);
      if (homeTypeRecycleView == null) {
        break missingId;
      }

      id = R.id.ivActivityGif;
      ImageView ivActivityGif = rootView.findViewById(id);
      if (ivActivityGif == null) {
        break missingId;
      }

      id = R.id.ivHomeNotification;
      ImageView ivHomeNotification = rootView.findViewById(id);
      if (ivHomeNotification == null) {
        break missingId;
      }

      id = R.id.llLimitTimeRoot;
      LinearLayout llLimitTimeRoot = rootView.findViewById(id);
      if (llLimitTimeRoot == null) {
        break missingId;
      }

      id = R.id.llTypeRoot;
      LinearLayout llTypeRoot = rootView.findViewById(id);
      if (llTypeRoot == null) {
        break missingId;
      }

      id = R.id.mNestedScrollView;
      NestedScrollView mNestedScrollView = rootView.findViewById(id);
      if (mNestedScrollView == null) {
        break missingId;
      }

      // findViewById is generic, so each assignment casts to the declared type. A view of another
      // class under this ID throws ClassCastException here instead of reaching the null check.
      id = R.id.mSmartRefresh;
      SmartRefreshLayout mSmartRefresh = rootView.findViewById(id);
      if (mSmartRefresh == null) {
        break missingId;
      }

      id = R.id.rvHomeStore;
      RecyclerView rvHomeStore = rootView.findViewById(id);
      if (rvHomeStore == null) {
        break missingId;
      }

      id = R.id.tvHomeLocation;
      TextView tvHomeLocation = rootView.findViewById(id);
      if (tvHomeLocation == null) {
        break missingId;
      }

      id = R.id.tvHomeStoreLabel;
      TextView tvHomeStoreLabel = rootView.findViewById(id);
      if (tvHomeStoreLabel == null) {
        break missingId;
      }

      id = R.id.tvJumpSearch;
      TextView tvJumpSearch = rootView.findViewById(id);
      if (tvJumpSearch == null) {
        break missingId;
      }

      id = R.id.tvOpenLimitBuyData;
      TextView tvOpenLimitBuyData = rootView.findViewById(id);
      if (tvOpenLimitBuyData == null) {
        break missingId;
      }

      // Last lookup; once it passes, all sixteen references are known to be non-null.
      id = R.id.viewBannerLabel;
      View viewBannerLabel = rootView.findViewById(id);
      if (viewBannerLabel == null) {
        break missingId;
      }

      // The root passed to bind must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new FragmentHomeBinding((ConstraintLayout) rootView, banner, flTop, homeTimeLimitRv,
          homeTypeRecycleView, ivActivityGif, ivHomeNotification, llLimitTimeRoot, llTypeRoot,
          mNestedScrollView, mSmartRefresh, rvHomeStore, tvHomeLocation, tvHomeStoreLabel,
          tvJumpSearch, tvOpenLimitBuyData, viewBannerLabel);
    }
    // Reached only after a break, with id left on the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
