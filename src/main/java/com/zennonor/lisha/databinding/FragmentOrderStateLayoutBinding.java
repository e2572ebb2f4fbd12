/*
 * Binds the fragment_order_state_layout layout, whose root is a SmartRefreshLayout wrapping one
 * RecyclerView. bind finds the RecyclerView by id and reuses the root as the public mSmartRefresh
 * field. The private rootView and mSmartRefresh therefore hold the same object.
 */
package com.zennonor.lisha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zennonor.lisha.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentOrderStateLayoutBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView mRecycleView;

  /**
   * Not found by id. It is rootView cast to SmartRefreshLayout, so it always equals getRoot().
   */
  @NonNull
  public final SmartRefreshLayout mSmartRefresh;

  private FragmentOrderStateLayoutBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView mRecycleView, @NonNull SmartRefreshLayout mSmartRefresh) {
    this.rootView = rootView;
    this.mRecycleView = mRecycleView;
    this.mSmartRefresh = mSmartRefresh;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderStateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderStateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the returned view is the SmartRefreshLayout root that bind expects,
    // not parent.
    View root = inflater.inflate(R.layout.fragment_order_state_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderStateLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This is the only id lookup, so a failure always reports mRecycleView.
      id = R.id.mRecycleView;
      RecyclerView mRecycleView = rootView.findViewById(id);
      if (mRecycleView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a SmartRefreshLayout. No null check
      // is needed because rootView is required to be non-null.
      SmartRefreshLayout mSmartRefresh = (SmartRefreshLayout) rootView;

      return new FragmentOrderStateLayoutBinding((SmartRefreshLayout) rootView, mRecycleView,
          mSmartRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
