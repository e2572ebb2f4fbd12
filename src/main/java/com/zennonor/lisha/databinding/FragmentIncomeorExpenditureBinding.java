/*
 * Provides typed access to the fragment_incomeor_expenditure layout, a RelativeLayout root with a
 * RecyclerView and a TextView. Callers get a binding from inflate, which builds the tree and calls
 * bind, or by calling bind on an existing tree. bind requires both child IDs to resolve within the
 * root and throws otherwise.
 */
package com.zennonor.lisha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zennonor.lisha.R;

public final class FragmentIncomeorExpenditureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvIncomeOrExpenditure;

  @NonNull
  public final TextView tvNotData;

  private FragmentIncomeorExpenditureBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvIncomeOrExpenditure, @NonNull TextView tvNotData) {
    this.rootView = rootView;
    this.rvIncomeOrExpenditure = rvIncomeOrExpenditure;
    this.tvNotData = tvNotData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIncomeorExpenditureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIncomeorExpenditureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; the addView below does any attaching and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_incomeor_expenditure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIncomeorExpenditureBinding bind(@NonNull View rootView) {
    int id;
    // If rvIncomeOrExpenditure is missing, the method breaks before looking up tvNotData, so only
    // the first missing view is ever reported.
    missingId: {
      id = R.id.rvIncomeOrExpenditure;
      RecyclerView rvIncomeOrExpenditure = rootView.findViewById(id);
      if (rvIncomeOrExpenditure == null) {
        break missingId;
      }

      id = R.id.tvNotData;
      TextView tvNotData = rootView.findViewById(id);
      if (tvNotData == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout; the cast throws ClassCastException otherwise.
      return new FragmentIncomeorExpenditureBinding((RelativeLayout) rootView,
          rvIncomeOrExpenditure, tvNotData);
    }
    // Builds the message from the resource name of the ID the failed lookup left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
