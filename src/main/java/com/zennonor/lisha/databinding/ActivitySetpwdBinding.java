/*
 * Binds the password-setting layout, whose root is a LinearLayout, to two password inputs, their
 * two icon views, two labels and a nested title-bar binding. inflate produces the tree and
 * delegates to bind. bind resolves every id in a fixed order and builds the binding only when all
 * of them are present. The lookup order decides which id is reported when more than one is
 * missing.
 */
package com.zennonor.lisha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennonor.lisha.R;

public final class ActivitySetpwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etNewPwd;

  @NonNull
  public final EditText etOkPwd;

  @NonNull
  public final ImageView ivCancelNewPwd;

  @NonNull
  public final ImageView ivCancelOkPwd;

  /**
   * Built from the included title-bar view by ViewCustomTitlebarBinding.bind, not found directly
   * as a View field.
   */
  @NonNull
  public final ViewCustomTitlebarBinding titleBarSetPwd;

  @NonNull
  public final TextView tvNewPwd;

  @NonNull
  public final TextView tvOkPwd;

  private ActivitySetpwdBinding(@NonNull LinearLayout rootView, @NonNull EditText etNewPwd,
      @NonNull EditText etOkPwd, @NonNull ImageView ivCancelNewPwd,
      @NonNull ImageView ivCancelOkPwd, @NonNull ViewCustomTitlebarBinding titleBarSetPwd,
      @NonNull TextView tvNewPwd, @NonNull TextView tvOkPwd) {
    this.rootView = rootView;
    this.etNewPwd = etNewPwd;
    this.etOkPwd = etOkPwd;
    this.ivCancelNewPwd = ivCancelNewPwd;
    this.ivCancelOkPwd = ivCancelOkPwd;
    this.titleBarSetPwd = titleBarSetPwd;
    this.tvNewPwd = tvNewPwd;
    this.tvOkPwd = tvOkPwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetpwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetpwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the root of this layout, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.activity_setpwd, parent, false);
    if (attachToParent) {
      // A non-null parent is required here whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetpwdBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one leaves its id for the error below.
    int id;
    // With both ivCancelNewPwd and tvOkPwd absent, the break happens at ivCancelNewPwd, so only
    // that id appears in the exception.
    missingId: {
      id = R.id.etNewPwd;
      EditText etNewPwd = rootView.findViewById(id);
      if (etNewPwd == null) {
        break missingId;
      }

      id = R.id.etOkPwd;
      EditText etOkPwd = rootView.findViewById(id);
      if (etOkPwd == null) {
        break missingId;
      }

      id = R.id.ivCancelNewPwd;
      ImageView ivCancelNewPwd = rootView.findViewById(id);
      if (ivCancelNewPwd == null) {
        break missingId;
      }

      id = R.id.ivCancelOkPwd;
      ImageView ivCancelOkPwd = rootView.findViewById(id);
      if (ivCancelOkPwd == null) {
        break missingId;
      }

      id = R.id.titleBarSetPwd;
      // Only the container view is checked here; its inner views are bound by the nested call.
      View titleBarSetPwd = rootView.findViewById(id);
      if (titleBarSetPwd == null) {
        break missingId;
      }
      // Reached only when the title-bar view exists, so the nested bind never receives null.
      ViewCustomTitlebarBinding binding_titleBarSetPwd = ViewCustomTitlebarBinding.bind(titleBarSetPwd);

      id = R.id.tvNewPwd;
      TextView tvNewPwd = rootView.findViewById(id);
      if (tvNewPwd == null) {
        break missingId;
      }

      id = R.id.tvOkPwd;
      TextView tvOkPwd = rootView.findViewById(id);
      if (tvOkPwd == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout must use that type as its top-level view.
      return new ActivitySetpwdBinding((LinearLayout) rootView, etNewPwd, etOkPwd, ivCancelNewPwd,
          ivCancelOkPwd, binding_titleBarSetPwd, tvNewPwd, tvOkPwd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
