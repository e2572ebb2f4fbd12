/*
 * Binds the fragment_order layout, whose FrameLayout root holds a CommonTitleView, a TabLayout and
 * a ViewPager. inflate builds the tree and calls bind. bind looks up the three children by id, and
 * then exposes the root itself a second time as the public field root.
 */
package com.zennonor.lisha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zennonor.lisha.R;
import com.zennonor.lisha.widget.view.CommonTitleView;

public final class FragmentOrderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CommonTitleView mCommonTitle;

  @NonNull
  public final TabLayout mTabLayout;

  @NonNull
  public final ViewPager mViewPage;

  /**
   * This is the same object as rootView. It is set by casting rather than by an id lookup, so bind
   * never checks it and it can never be the missing view.
   */
  @NonNull
  public final FrameLayout root;

  private FragmentOrderBinding(@NonNull FrameLayout rootView,
      @NonNull CommonTitleView mCommonTitle, @NonNull TabLayout mTabLayout,
      @NonNull ViewPager mViewPage, @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.mCommonTitle = mCommonTitle;
    this.mTabLayout = mTabLayout;
    this.mViewPage = mViewPage;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that bind gets the layout root. With attachToParent true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.fragment_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the order mCommonTitle, mTabLayout, mViewPage, and the first one that fails
      // is the only one reported.
      id = R.id.mCommonTitle;
      CommonTitleView mCommonTitle = rootView.findViewById(id);
      if (mCommonTitle == null) {
        break missingId;
      }

      id = R.id.mTabLayout;
      TabLayout mTabLayout = rootView.findViewById(id);
      if (mTabLayout == null) {
        break missingId;
      }

      id = R.id.mViewPage;
      ViewPager mViewPage = rootView.findViewById(id);
      if (mViewPage == null) {
        break missingId;
      }

      // Here root is simply rootView cast to FrameLayout. A root of another type throws
      // ClassCastException at this cast, before the constructor runs.
      FrameLayout root = (FrameLayout) rootView;

      return new FragmentOrderBinding((FrameLayout) rootView, mCommonTitle, mTabLayout, mViewPage,
          root);
    }
    // Converts the failed id into a resource name for the message. getResourceName throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
