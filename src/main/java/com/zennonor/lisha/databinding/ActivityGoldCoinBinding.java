/*
 * Gives typed access to the activity_gold_coin layout: a LinearLayout root, a SmartRefreshLayout,
 * a RecyclerView, three TextViews and an included title bar. bind looks each one up by ID in a
 * fixed order; the title bar is found as a plain View and wrapped in its own
 * ViewCustomTitlebarBinding before the remaining lookups continue. The binding is built only when
 * every lookup succeeds, and a missing view makes bind throw with that view's ID.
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

public final class ActivityGoldCoinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout mSmartRefresh;

  @NonNull
  public final RecyclerView rvGoldCoin;

  /**
   * A nested binding for the included title bar rather than a view, so its children are reached
   * through that object's own fields.
   */
  @NonNull
  public final ViewCustomTitlebarBinding titleBarGoldCoin;

  @NonNull
  public final TextView tvExchangeBalance;

  @NonNull
  public final TextView tvGoldCoinNums;

  @NonNull
  public final TextView tvGoldCoinRole;

  private ActivityGoldCoinBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout mSmartRefresh, @NonNull RecyclerView rvGoldCoin,
      @NonNull ViewCustomTitlebarBinding titleBarGoldCoin, @NonNull TextView tvExchangeBalance,
      @NonNull TextView tvGoldCoinNums, @NonNull TextView tvGoldCoinRole) {
    this.rootView = rootView;
    this.mSmartRefresh = mSmartRefresh;
    this.rvGoldCoin = rvGoldCoin;
    this.titleBarGoldCoin = titleBarGoldCoin;
    this.tvExchangeBalance = tvExchangeBalance;
    this.tvGoldCoinNums = tvGoldCoinNums;
    this.tvGoldCoinRole = tvGoldCoinRole;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoldCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoldCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's layout parameters; attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_gold_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoldCoinBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.mSmartRefresh;
      SmartRefreshLayout mSmartRefresh = rootView.findViewById(id);
      if (mSmartRefresh == null) {
        break missingId;
      }

      id = R.id.rvGoldCoin;
      RecyclerView rvGoldCoin = rootView.findViewById(id);
      if (rvGoldCoin == null) {
        break missingId;
      }

      id = R.id.titleBarGoldCoin;
      // Looked up as a plain View because it is only the root passed on to the nested binding.
      View titleBarGoldCoin = rootView.findViewById(id);
      if (titleBarGoldCoin == null) {
        break missingId;
      }
      // The nested bind runs before the three TextView lookups, so a view missing inside the title
      // bar is reported by that binding even if later views here are also missing.
      ViewCustomTitlebarBinding binding_titleBarGoldCoin = ViewCustomTitlebarBinding.bind(titleBarGoldCoin);

      id = R.id.tvExchangeBalance;
      TextView tvExchangeBalance = rootView.findViewById(id);
      if (tvExchangeBalance == null) {
        break missingId;
      }

      id = R.id.tvGoldCoinNums;
      TextView tvGoldCoinNums = rootView.findViewById(id);
      if (tvGoldCoinNums == null) {
        break missingId;
      }

      id = R.id.tvGoldCoinRole;
      TextView tvGoldCoinRole = rootView.findViewById(id);
      if (tvGoldCoinRole == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout; the nested binding is stored,
      // not the title bar view itself.
      return new ActivityGoldCoinBinding((LinearLayout) rootView, mSmartRefresh, rvGoldCoin,
          binding_titleBarGoldCoin, tvExchangeBalance, tvGoldCoinNums, tvGoldCoinRole);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
