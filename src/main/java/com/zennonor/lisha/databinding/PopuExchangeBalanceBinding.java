/*
 * Gives typed access to the views of the popu_exchange_balance layout: a close icon, two balance
 * containers and two text views under a LinearLayout root. Both inflate overloads end in bind, and
 * bind can also be called directly on a view inflated elsewhere. It resolves each child once, so
 * later code reads the public fields instead of repeating findViewById. A layout lacking any of
 * the five ids makes bind throw rather than return a partly filled binding.
 */
package com.zennonor.lisha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennonor.lisha.R;

public final class PopuExchangeBalanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCloseDialog;

  @NonNull
  public final LinearLayout layoutLeftBalance;

  @NonNull
  public final LinearLayout layoutRightBalance;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvMyBalance;

  private PopuExchangeBalanceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCloseDialog,
      @NonNull LinearLayout layoutLeftBalance, @NonNull LinearLayout layoutRightBalance,
      @NonNull TextView tvExchange, @NonNull TextView tvMyBalance) {
    this.rootView = rootView;
    this.ivCloseDialog = ivCloseDialog;
    this.layoutLeftBalance = layoutLeftBalance;
    this.layoutRightBalance = layoutRightBalance;
    this.tvExchange = tvExchange;
    this.tvMyBalance = tvMyBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuExchangeBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets attachToRoot false even when attaching, so the parent only supplies layout
   * params and the returned view is always the layout's own root, which is then added by hand.
   * When attachToParent is true, parent must not be null, since addView is called on it.
   */
  @NonNull
  public static PopuExchangeBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popu_exchange_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, as it is cast to one. Lookups run in field order and stop at
   * the first missing id.
   */
  @NonNull
  public static PopuExchangeBalanceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivCloseDialog;
      ImageView ivCloseDialog = (ImageView) rootView.findViewById(id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      id = R.id.layoutLeftBalance;
      LinearLayout layoutLeftBalance = (LinearLayout) rootView.findViewById(id);
      if (layoutLeftBalance == null) {
        break missingId;
      }

      id = R.id.layoutRightBalance;
      LinearLayout layoutRightBalance = (LinearLayout) rootView.findViewById(id);
      if (layoutRightBalance == null) {
        break missingId;
      }

      id = R.id.tvExchange;
      TextView tvExchange = (TextView) rootView.findViewById(id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tvMyBalance;
      TextView tvMyBalance = (TextView) rootView.findViewById(id);
      if (tvMyBalance == null) {
        break missingId;
      }

      return new PopuExchangeBalanceBinding((LinearLayout) rootView, ivCloseDialog,
          layoutLeftBalance, layoutRightBalance, tvExchange, tvMyBalance);
    }
    // Reached only through a break, so id still holds the failing lookup: if ivCloseDialog is
    // found but layoutLeftBalance is not, id is R.id.layoutLeftBalance and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
