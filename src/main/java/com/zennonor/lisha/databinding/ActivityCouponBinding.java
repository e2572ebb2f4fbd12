/*
 * Binds the activity_coupon layout, a LinearLayout with a code entry field, a search row, a tab
 * strip, an exchange text view and a SlideViewPager. inflate creates the tree and passes its root
 * to bind. bind finds the five views in a fixed order and builds the holder, or throws naming the
 * first view it could not find.
 */
package com.zennonor.lisha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.zennonor.lisha.R;
import com.zennonor.lisha.widget.view.SlideViewPager;

public final class ActivityCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCouponCode;

  @NonNull
  public final RelativeLayout layoutSearch;

  /**
   * Material TabLayout found by id; this class does not link it to viewPager.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvExchange;

  /**
   * Project pager type found by id; a view with this id of another type makes bind fail with
   * ClassCastException.
   */
  @NonNull
  public final SlideViewPager viewPager;

  private ActivityCouponBinding(@NonNull LinearLayout rootView, @NonNull EditText etCouponCode,
      @NonNull RelativeLayout layoutSearch, @NonNull TabLayout tabLayout,
      @NonNull TextView tvExchange, @NonNull SlideViewPager viewPager) {
    this.rootView = rootView;
    this.etCouponCode = etCouponCode;
    this.layoutSearch = layoutSearch;
    this.tabLayout = tabLayout;
    this.tvExchange = tvExchange;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_coupon, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it; the inflater
    // was told not to attach so that root stays the layout's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn and reports the first one that is missing.
    int id;
    missingId: {
      id = R.id.etCouponCode;
      EditText etCouponCode = rootView.findViewById(id);
      if (etCouponCode == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      RelativeLayout layoutSearch = rootView.findViewById(id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvExchange;
      TextView tvExchange = rootView.findViewById(id);
      if (tvExchange == null) {
        break missingId;
      }

      // Same id name as in ActivityBalanceBinding, but here the found view is typed as
      // SlideViewPager.
      id = R.id.viewPager;
      SlideViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityCouponBinding((LinearLayout) rootView, etCouponCode, layoutSearch,
          tabLayout, tvExchange, viewPager);
    }
    // id holds whichever lookup broke out, such as R.id.tabLayout if that view is missing, and
    // getResourceName makes it readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
