/*
 * Wraps the home_banner_layout layout, a FrameLayout root holding one ImageView. inflate passes
 * the root to bind, which finds the image by id, casts the root and builds the binding. If the
 * image is absent, bind throws with its id name.
 */
package com.zennonor.lisha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennonor.lisha.R;

public final class HomeBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgViewpavePic;

  private HomeBannerLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgViewpavePic) {
    this.rootView = rootView;
    this.imgViewpavePic = imgViewpavePic;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done by hand. attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.home_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBannerLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      // The field imgViewpavePic is filled from the resource id img_viewpave_pic, so the field
      // name and the id do not match letter for letter.
      id = R.id.img_viewpave_pic;
      ImageView imgViewpavePic = rootView.findViewById(id);
      if (imgViewpavePic == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here.
      return new HomeBannerLayoutBinding((FrameLayout) rootView, imgViewpavePic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
