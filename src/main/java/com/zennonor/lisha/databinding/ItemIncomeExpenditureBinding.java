/*
 * Wraps the item_income_expenditure layout: a RelativeLayout root with one ImageView and three
 * TextViews (date, amount, title). Both inflate overloads hand the inflated tree to bind. bind
 * resolves all four children by id and either builds the binding or throws naming the first absent
 * view.
 */
package com.zennonor.lisha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennonor.lisha.R;

public final class ItemIncomeExpenditureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivInComeIcon;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvIncomeMonery;

  @NonNull
  public final TextView tvTitle;

  private ItemIncomeExpenditureBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivInComeIcon, @NonNull TextView tvDate, @NonNull TextView tvIncomeMonery,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivInComeIcon = ivInComeIcon;
    this.tvDate = tvDate;
    this.tvIncomeMonery = tvIncomeMonery;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncomeExpenditureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncomeExpenditureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the parent only shapes layout params until the explicit
    // addView. attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_income_expenditure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncomeExpenditureBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks go icon, date, amount, then title; the first null wins. For example, if tvDate and
    // tvTitle are both absent, the message names only tvDate, because the break happens before
    // tvTitle is looked up.
    missingId: {
      ImageView _v_ivInComeIcon = rootView.findViewById(R.id.ivInComeIcon);
      if (_v_ivInComeIcon == null)
          {
              id = R.id.ivInComeIcon;
              break missingId;
          }
      TextView _v_tvDate = rootView.findViewById(R.id.tvDate);
      if (_v_tvDate == null)
          {
              id = R.id.tvDate;
              break missingId;
          }
      TextView _v_tvIncomeMonery = rootView.findViewById(R.id.tvIncomeMonery);
      if (_v_tvIncomeMonery == null)
          {
              id = R.id.tvIncomeMonery;
              break missingId;
          }
      TextView _v_tvTitle = rootView.findViewById(R.id.tvTitle);
      if (_v_tvTitle == null)
          {
              id = R.id.tvTitle;
              break missingId;
          }

      // The RelativeLayout cast depends on the layout's top element; a different type throws
      // ClassCastException.
      return new ItemIncomeExpenditureBinding((RelativeLayout) rootView, _v_ivInComeIcon, _v_tvDate,
          _v_tvIncomeMonery, _v_tvTitle);
    }
    // Only reached through a break, so id is always assigned here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
