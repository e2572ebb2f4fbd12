/*
 * Binds the activity_balance layout: an included title bar, five text views and a ViewPager under
 * a LinearLayout root. Callers inflate it or bind an existing root. bind resolves the title bar
 * into its own binding first, then finds the rest, and returns a holder only when every view is
 * present.
 */
package com.zennonor.lisha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.zennonor.lisha.R;

public final class ActivityBalanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wraps the included title bar view found by id memberTitleBar in its own binding object.
   */
  @NonNull
  public final ViewCustomTitlebarBinding memberTitleBar;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvExpenditure;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvWithdrawRule;

  @NonNull
  public final TextView tvWithdrawal;

  /**
   * The pager is only found here; this class attaches no adapter to it.
   */
  @NonNull
  public final ViewPager viewPager;

  private ActivityBalanceBinding(@NonNull LinearLayout rootView,
      @NonNull ViewCustomTitlebarBinding memberTitleBar, @NonNull TextView tvBalance,
      @NonNull TextView tvExpenditure, @NonNull TextView tvIncome,
      @NonNull TextView tvWithdrawRule, @NonNull TextView tvWithdrawal,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.memberTitleBar = memberTitleBar;
    this.tvBalance = tvBalance;
    this.tvExpenditure = tvExpenditure;
    this.tvIncome = tvIncome;
    this.tvWithdrawRule = tvWithdrawRule;
    this.tvWithdrawal = tvWithdrawal;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned view is this layout's root and not
    // parent; the attach below then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBalanceBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn and reports the first one that is missing.
    int id;
    missingId: {
      id = R.id.memberTitleBar;
      View memberTitleBar = rootView.findViewById(id);
      if (memberTitleBar == null) {
        break missingId;
      }
      // Built straight after its root view is found, ahead of the text view lookups.
      ViewCustomTitlebarBinding binding_memberTitleBar = ViewCustomTitlebarBinding.bind(memberTitleBar);

      id = R.id.tvBalance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvExpenditure;
      TextView tvExpenditure = rootView.findViewById(id);
      if (tvExpenditure == null) {
        break missingId;
      }

      id = R.id.tvIncome;
      TextView tvIncome = rootView.findViewById(id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tvWithdrawRule;
      TextView tvWithdrawRule = rootView.findViewById(id);
      if (tvWithdrawRule == null) {
        break missingId;
      }

      id = R.id.tvWithdrawal;
      TextView tvWithdrawal = rootView.findViewById(id);
      if (tvWithdrawal == null) {
        break missingId;
      }

      // viewPager is the last lookup, so reaching the constructor means all seven views were
      // found.
      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityBalanceBinding((LinearLayout) rootView, binding_memberTitleBar, tvBalance,
          tvExpenditure, tvIncome, tvWithdrawRule, tvWithdrawal, viewPager);
    }
    // Turns the number in id, set by the failed lookup, into a readable resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
