/*
 * Wraps the fragment_coupon_list layout, exposing a RecyclerView and a SmartRefreshLayout under a
 * FrameLayout root. The inflate overloads inflate the layout and pass the root to bind. bind
 * checks mRecycleView, then mSmartRefresh, and throws naming the first one it cannot find.
 */
package com.zennonor.lisha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zennonor.lisha.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentCouponListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView mRecycleView;

  @NonNull
  public final SmartRefreshLayout mSmartRefresh;

  /**
   * Private, so every instance has passed bind's checks.
   */
  private FragmentCouponListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView mRecycleView, @NonNull SmartRefreshLayout mSmartRefresh) {
    this.rootView = rootView;
    this.mRecycleView = mRecycleView;
    this.mSmartRefresh = mSmartRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the attach step below runs the same way for every caller.
    View root = inflater.inflate(R.layout.fragment_coupon_list, parent, false);
    // attachToParent true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponListBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to report it.
    int id;
    missingId: {
      id = R.id.mRecycleView;
      RecyclerView mRecycleView = rootView.findViewById(id);
      if (mRecycleView == null) {
        break missingId;
      }

      id = R.id.mSmartRefresh;
      // The view with this id must be a SmartRefreshLayout or a subclass to fit the declared type.
      SmartRefreshLayout mSmartRefresh = rootView.findViewById(id);
      if (mSmartRefresh == null) {
        break missingId;
      }

      // The FrameLayout cast fails with ClassCastException if the root is any other type.
      return new FragmentCouponListBinding((FrameLayout) rootView, mRecycleView, mSmartRefresh);
    }
    // With mRecycleView found and mSmartRefresh missing, id holds R.id.mSmartRefresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
