/*
 * Binds the settings layout, whose root is a LinearLayout, to a push switch, six text views and a
 * nested title-bar binding. inflate builds the tree and calls bind. bind checks each of the eight
 * ids in order, wraps the title-bar view in ViewCustomTitlebarBinding, and passes all results to
 * the private constructor. A missing id ends the lookup with a NullPointerException that names it.
 */
package com.zennonor.lisha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennonor.lisha.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the platform android.widget.Switch, so the layout element with this id must be that class
   * or a subclass.
   */
  @NonNull
  public final Switch switchPush;

  /**
   * A nested binding made from the included title-bar view, not a plain View.
   */
  @NonNull
  public final ViewCustomTitlebarBinding titleBarSetting;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvAccountSecurity;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvPrivacyAgreement;

  @NonNull
  public final TextView tvPushPermissions;

  @NonNull
  public final TextView tvUserAgreement;

  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull Switch switchPush,
      @NonNull ViewCustomTitlebarBinding titleBarSetting, @NonNull TextView tvAbout,
      @NonNull TextView tvAccountSecurity, @NonNull TextView tvLogout,
      @NonNull TextView tvPrivacyAgreement, @NonNull TextView tvPushPermissions,
      @NonNull TextView tvUserAgreement) {
    this.rootView = rootView;
    this.switchPush = switchPush;
    this.titleBarSetting = titleBarSetting;
    this.tvAbout = tvAbout;
    this.tvAccountSecurity = tvAccountSecurity;
    this.tvLogout = tvLogout;
    this.tvPrivacyAgreement = tvPrivacyAgreement;
    this.tvPushPermissions = tvPushPermissions;
    this.tvUserAgreement = tvUserAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so no layout parameters are created for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the inflater returns this layout's root for bind rather than the parent.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one leaves its id for the error below.
    int id;
    // Eight lookups share one id variable, so whichever view is missing first, from switchPush
    // through tvUserAgreement, is the one reported.
    missingId: {
      id = R.id.switchPush;
      Switch switchPush = rootView.findViewById(id);
      if (switchPush == null) {
        break missingId;
      }

      id = R.id.titleBarSetting;
      // Located as a plain View because only its presence is checked here.
      View titleBarSetting = rootView.findViewById(id);
      if (titleBarSetting == null) {
        break missingId;
      }
      // Reached only when the title-bar view was found, so the nested bind never receives null.
      ViewCustomTitlebarBinding binding_titleBarSetting = ViewCustomTitlebarBinding.bind(titleBarSetting);

      id = R.id.tvAbout;
      TextView tvAbout = rootView.findViewById(id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tvAccountSecurity;
      TextView tvAccountSecurity = rootView.findViewById(id);
      if (tvAccountSecurity == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      TextView tvLogout = rootView.findViewById(id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tvPrivacyAgreement;
      TextView tvPrivacyAgreement = rootView.findViewById(id);
      if (tvPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.tvPushPermissions;
      TextView tvPushPermissions = rootView.findViewById(id);
      if (tvPushPermissions == null) {
        break missingId;
      }

      id = R.id.tvUserAgreement;
      TextView tvUserAgreement = rootView.findViewById(id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, otherwise it throws ClassCastException.
      return new ActivitySettingBinding((LinearLayout) rootView, switchPush,
          binding_titleBarSetting, tvAbout, tvAccountSecurity, tvLogout, tvPrivacyAgreement,
          tvPushPermissions, tvUserAgreement);
    }
    // Converts the id to its resource name so the exception names the view instead of a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
