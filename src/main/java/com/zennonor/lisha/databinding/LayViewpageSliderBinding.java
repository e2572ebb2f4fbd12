/*
 * Binds the dot container and the ViewPager of lay_viewpage_slider to final fields, with the
 * RelativeLayout root returned by getRoot. Either inflate overload creates the root and passes it
 * to bind, which throws naming the first of the two views it cannot find.
 */
package com.zennonor.lisha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.zennonor.lisha.R;

public final class LayViewpageSliderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout groupDot;

  @NonNull
  public final ViewPager viewPagerAdv;

  private LayViewpageSliderBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout groupDot, @NonNull ViewPager viewPagerAdv) {
    this.rootView = rootView;
    this.groupDot = groupDot;
    this.viewPagerAdv = viewPagerAdv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayViewpageSliderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayViewpageSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; the addView below attaches it when asked
    // and needs a non-null parent then.
    View root = inflater.inflate(R.layout.lay_viewpage_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayViewpageSliderBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // groupDot is checked before viewPagerAdv, so if both are missing the message names
      // groupDot.
      id = R.id.groupDot;
      LinearLayout groupDot = rootView.findViewById(R.id.groupDot);
      if (groupDot == null) {
        break missingId;
      }

      id = R.id.viewPagerAdv;
      ViewPager viewPagerAdv = rootView.findViewById(R.id.viewPagerAdv);
      if (viewPagerAdv == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout or the cast throws ClassCastException.
      return new LayViewpageSliderBinding((RelativeLayout) rootView, groupDot, viewPagerAdv);
    }
    // id still holds the value set before the failed lookup, which getResourceName turns into the
    // missing view's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
