/*
 * Gives typed access to the views of the activity_coupon_info layout, whose root is a
 * LinearLayout. Both inflate methods end in bind, and bind can also wrap a view tree inflated
 * elsewhere. bind finds each listed child by ID in a fixed order and hands them all to the private
 * constructor, so an instance exists only when every one was found. The fields are final and set
 * once, and a missing view makes bind throw instead of returning a partial binding.
 */
package com.zennonor.lisha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zennonor.lisha.R;

public final class ActivityCouponInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoleLabelRoot;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvRelevantProject;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCouponDate;

  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final TextView tvCouponPrice;

  @NonNull
  public final TextView tvCouponType;

  @NonNull
  public final TextView tvMenKan;

  @NonNull
  public final TextView tvNotData;

  @NonNull
  public final TextView tvRoleLabel;

  @NonNull
  public final TextView tvUseRole;

  /**
   * Private, so bind is the only caller; it stores each argument unchecked, relying on bind to
   * have rejected nulls already.
   */
  private ActivityCouponInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRoleLabelRoot, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView rvRelevantProject, @NonNull TextView tvCity,
      @NonNull TextView tvCouponDate, @NonNull TextView tvCouponName,
      @NonNull TextView tvCouponPrice, @NonNull TextView tvCouponType, @NonNull TextView tvMenKan,
      @NonNull TextView tvNotData, @NonNull TextView tvRoleLabel, @NonNull TextView tvUseRole) {
    this.rootView = rootView;
    this.llRoleLabelRoot = llRoleLabelRoot;
    this.nestedScrollView = nestedScrollView;
    this.rvRelevantProject = rvRelevantProject;
    this.tvCity = tvCity;
    this.tvCouponDate = tvCouponDate;
    this.tvCouponName = tvCouponName;
    this.tvCouponPrice = tvCouponPrice;
    this.tvCouponType = tvCouponType;
    this.tvMenKan = tvMenKan;
    this.tvNotData = tvNotData;
    this.tvRoleLabel = tvRoleLabel;
    this.tvUseRole = tvUseRole;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach, so the root's layout parameters are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false: parent only supplies layout parameters for the root, and
    // attaching is left to the explicit addView below so it happens at most once.
    View root = inflater.inflate(R.layout.activity_coupon_info, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding comes after the attach, so if a view is missing the exception is thrown while the
    // root is already a child of parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCouponInfoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Every failed lookup breaks out of this labeled block with id still set to the ID that
    // failed; only a full pass reaches the return inside it.
    missingId: {
      id = R.id.llRoleLabelRoot;
      LinearLayout llRoleLabelRoot = rootView.findViewById(id);
      if (llRoleLabelRoot == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rvRelevantProject;
      RecyclerView rvRelevantProject = rootView.findViewById(id);
      if (rvRelevantProject == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvCouponDate;
      TextView tvCouponDate = rootView.findViewById(id);
      if (tvCouponDate == null) {
        break missingId;
      }

      id = R.id.tvCouponName;
      TextView tvCouponName = rootView.findViewById(id);
      if (tvCouponName == null) {
        break missingId;
      }

      id = R.id.tvCouponPrice;
      TextView tvCouponPrice = rootView.findViewById(id);
      if (tvCouponPrice == null) {
        break missingId;
      }

      id = R.id.tvCouponType;
      TextView tvCouponType = rootView.findViewById(id);
      if (tvCouponType == null) {
        break missingId;
      }

      id = R.id.tvMenKan;
      TextView tvMenKan = rootView.findViewById(id);
      if (tvMenKan == null) {
        break missingId;
      }

      id = R.id.tvNotData;
      TextView tvNotData = rootView.findViewById(id);
      if (tvNotData == null) {
        break missingId;
      }

      id = R.id.tvRoleLabel;
      TextView tvRoleLabel = rootView.findViewById(id);
      if (tvRoleLabel == null) {
        break missingId;
      }

      id = R.id.tvUseRole;
      TextView tvUseRole = rootView.findViewById(id);
      if (tvUseRole == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all twelve lookups passed.
      return new ActivityCouponInfoBinding((LinearLayout) rootView, llRoleLabelRoot,
          nestedScrollView, rvRelevantProject, tvCity, tvCouponDate, tvCouponName, tvCouponPrice,
          tvCouponType, tvMenKan, tvNotData, tvRoleLabel, tvUseRole);
    }
    // getResourceName gives the full package:type/entry name, so if tvCity were absent the message
    // would end in id/tvCity.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
