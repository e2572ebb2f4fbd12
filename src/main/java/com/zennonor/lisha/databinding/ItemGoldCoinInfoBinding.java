/*
 * Binds the item_gold_coin_info layout, a RelativeLayout with four TextViews, to typed fields.
 * inflate creates the tree and optionally attaches it. bind finds tvCoin, tvCreateTime,
 * tvGoldCoinName and tvLeftGoldCoinDot in that order, returning a binding only when all four exist
 * and otherwise throwing NullPointerException naming the first absent ID.
 */
package com.zennonor.lisha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennonor.lisha.R;

public final class ItemGoldCoinInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvGoldCoinName;

  @NonNull
  public final TextView tvLeftGoldCoinDot;

  private ItemGoldCoinInfoBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvCoin,
      @NonNull TextView tvCreateTime, @NonNull TextView tvGoldCoinName,
      @NonNull TextView tvLeftGoldCoinDot) {
    this.rootView = rootView;
    this.tvCoin = tvCoin;
    this.tvCreateTime = tvCreateTime;
    this.tvGoldCoinName = tvGoldCoinName;
    this.tvLeftGoldCoinDot = tvLeftGoldCoinDot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoldCoinInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoldCoinInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_gold_coin_info, parent, false);
    // Checked after inflation, so when a parent is given the root already carries layout params
    // built from it before it is added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoldCoinInfoBinding bind(@NonNull View rootView) {
    // The ID of the last looked-up view is kept so a missing one can be reported.
    int id;
    missingId: {
      // Every child is required and none is optional, so any missing one aborts binding.
      id = R.id.tvCoin;
      TextView tvCoin = (TextView) rootView.findViewById(id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = (TextView) rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvGoldCoinName;
      TextView tvGoldCoinName = (TextView) rootView.findViewById(id);
      if (tvGoldCoinName == null) {
        break missingId;
      }

      id = R.id.tvLeftGoldCoinDot;
      TextView tvLeftGoldCoinDot = (TextView) rootView.findViewById(id);
      if (tvLeftGoldCoinDot == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, which is why the constructor's @NonNull
      // parameters hold.
      return new ItemGoldCoinInfoBinding((RelativeLayout) rootView, tvCoin, tvCreateTime,
          tvGoldCoinName, tvLeftGoldCoinDot);
    }
    // Example: a layout without tvGoldCoinName passes the first two lookups and breaks at the
    // third, and the message carries that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
