/*
 * Binds view_titleview_common, a RelativeLayout title view with left and right text buttons, a
 * right image view and a title text view. Both inflate overloads inflate the layout and pass its
 * root to bind, which looks up each child by id and stores it in a public final field. The
 * rlParent field is the root itself, so getRoot and rlParent return the same view. Any missing
 * child id makes bind throw with that id's resource name.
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

public final class ViewTitleviewCommonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnTitleLeft;

  @NonNull
  public final TextView btnTitleRight;

  @NonNull
  public final ImageView ivRightView;

  /**
   * Refers to the root view, not a separate child; bind assigns it without a lookup.
   */
  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final TextView tvTitle;

  private ViewTitleviewCommonBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnTitleLeft, @NonNull TextView btnTitleRight,
      @NonNull ImageView ivRightView, @NonNull RelativeLayout rlParent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnTitleLeft = btnTitleLeft;
    this.btnTitleRight = btnTitleRight;
    this.ivRightView = ivRightView;
    this.rlParent = rlParent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTitleviewCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params; attaching is done afterwards by addView when
   * attachToParent is true, so parent must be non-null then.
   */
  @NonNull
  public static ViewTitleviewCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_titleview_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTitleviewCommonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_title_left;
      TextView btnTitleLeft = (TextView) rootView.findViewById(id);
      if (btnTitleLeft == null) {
        break missingId;
      }

      id = R.id.btn_title_right;
      TextView btnTitleRight = (TextView) rootView.findViewById(id);
      if (btnTitleRight == null) {
        break missingId;
      }

      id = R.id.iv_right_view;
      ImageView ivRightView = (ImageView) rootView.findViewById(id);
      if (ivRightView == null) {
        break missingId;
      }

      // The root itself is the parent layout, so no lookup runs: id still holds
      // R.id.iv_right_view, and this step never breaks out.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewTitleviewCommonBinding((RelativeLayout) rootView, btnTitleLeft, btnTitleRight,
          ivRightView, rlParent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
