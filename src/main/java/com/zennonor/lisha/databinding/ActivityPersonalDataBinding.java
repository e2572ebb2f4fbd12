/*
 * Holds typed references to the views of the activity_personal_data layout: a LinearLayout root,
 * five ImageViews, three TextViews and a nested title bar binding. Both inflate overloads end in
 * bind, and bind can also be called on a view that is already inflated. bind looks up each view by
 * id in a fixed order and throws if any is absent, so a returned instance has every looked-up view
 * present.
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
import androidx.viewbinding.ViewBinding;

import com.zennonor.lisha.R;

public final class ActivityPersonalDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivRightBirth;

  @NonNull
  public final ImageView ivRightNickName;

  @NonNull
  public final ImageView ivRightNickSex;

  @NonNull
  public final ImageView ivUserIcon;

  /**
   * This is a nested binding, not a View; reach the title bar's own children through its fields
   * and its top view through its getRoot.
   */
  @NonNull
  public final ViewCustomTitlebarBinding personalTitleBar;

  @NonNull
  public final TextView tvUpdateBirth;

  @NonNull
  public final TextView tvUpdateNickName;

  @NonNull
  public final TextView tvUpdateSex;

  /**
   * Private, so bind is the only place an instance is built, and only after every lookup has
   * succeeded.
   */
  private ActivityPersonalDataBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRight,
      @NonNull ImageView ivRightBirth, @NonNull ImageView ivRightNickName,
      @NonNull ImageView ivRightNickSex, @NonNull ImageView ivUserIcon,
      @NonNull ViewCustomTitlebarBinding personalTitleBar, @NonNull TextView tvUpdateBirth,
      @NonNull TextView tvUpdateNickName, @NonNull TextView tvUpdateSex) {
    this.rootView = rootView;
    this.ivRight = ivRight;
    this.ivRightBirth = ivRightBirth;
    this.ivRightNickName = ivRightNickName;
    this.ivRightNickSex = ivRightNickSex;
    this.ivUserIcon = ivUserIcon;
    this.personalTitleBar = personalTitleBar;
    this.tvUpdateBirth = tvUpdateBirth;
    this.tvUpdateNickName = tvUpdateNickName;
    this.tvUpdateSex = tvUpdateSex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and stays detached; the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true. The parent is
    // still passed so the inflater can build layout params for the root. Attaching separately
    // keeps root as the layout's own top view, not the parent that inflate would return after
    // attaching.
    View root = inflater.inflate(R.layout.activity_personal_data, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ivRight;
      // findViewById searches rootView and all its descendants, and returns null when no view
      // carries the id.
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ivRightBirth;
      ImageView ivRightBirth = rootView.findViewById(id);
      if (ivRightBirth == null) {
        break missingId;
      }

      id = R.id.ivRightNickName;
      ImageView ivRightNickName = rootView.findViewById(id);
      if (ivRightNickName == null) {
        break missingId;
      }

      id = R.id.ivRightNickSex;
      ImageView ivRightNickSex = rootView.findViewById(id);
      if (ivRightNickSex == null) {
        break missingId;
      }

      id = R.id.ivUserIcon;
      ImageView ivUserIcon = rootView.findViewById(id);
      if (ivUserIcon == null) {
        break missingId;
      }

      id = R.id.personalTitleBar;
      View personalTitleBar = rootView.findViewById(id);
      if (personalTitleBar == null) {
        break missingId;
      }
      // The title bar is found as a plain View and then passed to the nested binding's bind, which
      // checks its own children.
      ViewCustomTitlebarBinding binding_personalTitleBar = ViewCustomTitlebarBinding.bind(personalTitleBar);

      id = R.id.tvUpdateBirth;
      TextView tvUpdateBirth = rootView.findViewById(id);
      if (tvUpdateBirth == null) {
        break missingId;
      }

      id = R.id.tvUpdateNickName;
      TextView tvUpdateNickName = rootView.findViewById(id);
      if (tvUpdateNickName == null) {
        break missingId;
      }

      id = R.id.tvUpdateSex;
      TextView tvUpdateSex = rootView.findViewById(id);
      if (tvUpdateSex == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a root of another type throws ClassCastException instead
      // of the missing-view error.
      return new ActivityPersonalDataBinding((LinearLayout) rootView, ivRight, ivRightBirth,
          ivRightNickName, ivRightNickSex, ivUserIcon, binding_personalTitleBar, tvUpdateBirth,
          tvUpdateNickName, tvUpdateSex);
    }
    // Reached only through a break, so id holds the last id assigned, which is the first one not
    // found. Example: ivRight is found but ivRightBirth is not, so id is R.id.ivRightBirth and the
    // message ends with its full resource name. Each id assignment must stay before its lookup, or
    // the message names the wrong view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
