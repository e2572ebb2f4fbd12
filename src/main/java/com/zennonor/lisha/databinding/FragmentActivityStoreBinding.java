/*
 * Wraps the fragment_activity_store layout, holding its RecyclerView, SmartRefreshLayout and a
 * TextView under a LinearLayout root. The inflate overloads create the tree and delegate to bind.
 * bind resolves the three ids in field order and throws on the first gap, so a returned binding
 * always has all three views.
 */
package com.zennonor.lisha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zennonor.lisha.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentActivityStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mRecycleView;

  @NonNull
  public final SmartRefreshLayout mSmartRefresh;

  @NonNull
  public final TextView tvTips;

  /**
   * Private; only bind calls it, after each view has been found.
   */
  private FragmentActivityStoreBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mRecycleView, @NonNull SmartRefreshLayout mSmartRefresh,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.mRecycleView = mRecycleView;
    this.mSmartRefresh = mSmartRefresh;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivityStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root: null parent, so no layout params from a parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivityStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps attaching in the branch below.
    View root = inflater.inflate(R.layout.fragment_activity_store, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivityStoreBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to report it.
    int id;
    missingId: {
      id = R.id.mRecycleView;
      RecyclerView mRecycleView = rootView.findViewById(id);
      if (mRecycleView == null) {
        break missingId;
      }

      id = R.id.mSmartRefresh;
      // Typed as SmartRefreshLayout, so the assignment requires the view with this id to be that
      // class or a subclass.
      SmartRefreshLayout mSmartRefresh = rootView.findViewById(id);
      if (mSmartRefresh == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast to LinearLayout runs last; a different root type fails with ClassCastException.
      return new FragmentActivityStoreBinding((LinearLayout) rootView, mRecycleView, mSmartRefresh,
          tvTips);
    }
    // If mSmartRefresh were missing, tvTips would never be looked up and the message would name
    // mSmartRefresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
