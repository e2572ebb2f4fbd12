/*
 * Wraps the item_index_banner layout: a FrameLayout root holding a ViewPageAdvSlider found by id.
 * bind performs that single lookup and throws if the slider is missing. Every binding it returns
 * therefore has a usable banner field.
 */
package com.zennonor.lisha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennonor.lisha.R;
import com.zennonor.lisha.widget.bannerview.ViewPageAdvSlider;

public final class ItemIndexBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPageAdvSlider banner;

  private ItemIndexBannerBinding(@NonNull FrameLayout rootView, @NonNull ViewPageAdvSlider banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches by hand when asked; a null parent with attachToParent true
    // makes addView throw.
    View root = inflater.inflate(R.layout.item_index_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexBannerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A missing banner sets id and breaks past the return, falling through to the exception with
    // the view's resource name.
    missingId: {
      ViewPageAdvSlider _v_banner = rootView.findViewById(R.id.banner);
      if (_v_banner == null)
          {
              id = R.id.banner;
              break missingId;
          }

      // Casting the root to FrameLayout throws ClassCastException if the layout root differs.
      return new ItemIndexBannerBinding((FrameLayout) rootView, _v_banner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
