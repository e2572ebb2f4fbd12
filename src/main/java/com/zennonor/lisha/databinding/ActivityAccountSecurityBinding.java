/*
 * Gives typed access to the views of the activity_account_security layout: three icons, a settings
 * row, two text views and an included title bar. inflate builds the view tree and hands its root
 * to bind. bind checks the views in a fixed order, so when several are absent the exception names
 * the first in that order, with ivRightPhoneNum checked before the others.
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

public final class ActivityAccountSecurityBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the supplied root to LinearLayout, so binding a root of
   * another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRightPhoneNum;

  @NonNull
  public final ImageView ivRightSettingPwd;

  @NonNull
  public final ImageView ivRightWx;

  /**
   * Nested binding made from the view with id layoutAccountSecurity, not that view itself.
   */
  @NonNull
  public final ViewCustomTitlebarBinding layoutAccountSecurity;

  @NonNull
  public final RelativeLayout layoutSettingPwd;

  @NonNull
  public final TextView tvUnBindWx;

  @NonNull
  public final TextView tvUserName;

  private ActivityAccountSecurityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRightPhoneNum, @NonNull ImageView ivRightSettingPwd,
      @NonNull ImageView ivRightWx, @NonNull ViewCustomTitlebarBinding layoutAccountSecurity,
      @NonNull RelativeLayout layoutSettingPwd, @NonNull TextView tvUnBindWx,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivRightPhoneNum = ivRightPhoneNum;
    this.ivRightSettingPwd = ivRightSettingPwd;
    this.ivRightWx = ivRightWx;
    this.layoutAccountSecurity = layoutAccountSecurity;
    this.layoutSettingPwd = layoutSettingPwd;
    this.tvUnBindWx = tvUnBindWx;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving the root with no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_account_security, parent, false);
    if (attachToParent) {
      // addView is called on parent directly, so attachToParent must only be true with a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSecurityBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn and reports the first one that is missing.
    int id;
    missingId: {
      id = R.id.ivRightPhoneNum;
      ImageView ivRightPhoneNum = rootView.findViewById(id);
      if (ivRightPhoneNum == null) {
        break missingId;
      }

      id = R.id.ivRightSettingPwd;
      ImageView ivRightSettingPwd = rootView.findViewById(id);
      if (ivRightSettingPwd == null) {
        break missingId;
      }

      id = R.id.ivRightWx;
      ImageView ivRightWx = rootView.findViewById(id);
      if (ivRightWx == null) {
        break missingId;
      }

      id = R.id.layoutAccountSecurity;
      View layoutAccountSecurity = rootView.findViewById(id);
      if (layoutAccountSecurity == null) {
        break missingId;
      }
      // The title bar binding is built as soon as its root is found and before the later lookups,
      // so ViewCustomTitlebarBinding.bind runs even if a later view such as tvUserName turns out
      // to be missing.
      ViewCustomTitlebarBinding binding_layoutAccountSecurity = ViewCustomTitlebarBinding.bind(layoutAccountSecurity);

      id = R.id.layoutSettingPwd;
      RelativeLayout layoutSettingPwd = rootView.findViewById(id);
      if (layoutSettingPwd == null) {
        break missingId;
      }

      id = R.id.tvUnBindWx;
      TextView tvUnBindWx = rootView.findViewById(id);
      if (tvUnBindWx == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ActivityAccountSecurityBinding((LinearLayout) rootView, ivRightPhoneNum,
          ivRightSettingPwd, ivRightWx, binding_layoutAccountSecurity, layoutSettingPwd, tvUnBindWx,
          tvUserName);
    }
    // Reports the id of the failed lookup as a resource name via getResourceName; a missing
    // layoutSettingPwd, for example, puts its full name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
