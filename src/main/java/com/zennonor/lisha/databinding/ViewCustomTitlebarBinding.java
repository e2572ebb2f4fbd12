/*
 * Binds view_custom_titlebar, a RelativeLayout title bar with two image views and two text views.
 * Inflation goes through bind, which resolves the four children by id and throws on the first
 * missing one. The root is exposed twice, through getRoot and through the rootTitleBar field,
 * since that field holds the root view itself rather than a child.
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

public final class ViewCustomTitlebarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTitleBarBack;

  @NonNull
  public final ImageView ivTitleBarRight;

  /**
   * Same object as rootView; bind takes it from the root instead of searching for it.
   */
  @NonNull
  public final RelativeLayout rootTitleBar;

  @NonNull
  public final TextView tvTitleBarNext;

  @NonNull
  public final TextView tvTitleBarTitle;

  private ViewCustomTitlebarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivTitleBarBack, @NonNull ImageView ivTitleBarRight,
      @NonNull RelativeLayout rootTitleBar, @NonNull TextView tvTitleBarNext,
      @NonNull TextView tvTitleBarTitle) {
    this.rootView = rootView;
    this.ivTitleBarBack = ivTitleBarBack;
    this.ivTitleBarRight = ivTitleBarRight;
    this.rootTitleBar = rootTitleBar;
    this.tvTitleBarNext = tvTitleBarNext;
    this.tvTitleBarTitle = tvTitleBarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflated unattached so the returned view is the layout root; when attachToParent is true it is
   * added to parent, which must then be non-null.
   */
  @NonNull
  public static ViewCustomTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_custom_titlebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomTitlebarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivTitleBarBack;
      ImageView ivTitleBarBack = (ImageView) rootView.findViewById(id);
      if (ivTitleBarBack == null) {
        break missingId;
      }

      id = R.id.ivTitleBarRight;
      ImageView ivTitleBarRight = (ImageView) rootView.findViewById(id);
      if (ivTitleBarRight == null) {
        break missingId;
      }

      // No lookup and no null check: the root itself is the title bar, so id keeps
      // R.id.ivTitleBarRight and this step can never break out.
      RelativeLayout rootTitleBar = (RelativeLayout) rootView;

      id = R.id.tvTitleBarNext;
      TextView tvTitleBarNext = (TextView) rootView.findViewById(id);
      if (tvTitleBarNext == null) {
        break missingId;
      }

      id = R.id.tvTitleBarTitle;
      TextView tvTitleBarTitle = (TextView) rootView.findViewById(id);
      if (tvTitleBarTitle == null) {
        break missingId;
      }

      return new ViewCustomTitlebarBinding((RelativeLayout) rootView, ivTitleBarBack, ivTitleBarRight,
          rootTitleBar, tvTitleBarNext, tvTitleBarTitle);
    }
    // id is the last child looked up, which is the one that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
