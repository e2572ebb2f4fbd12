/*
 * Binds the withdrawal screen's layout to typed fields: two edit texts, three text views and a
 * nested title-bar binding. inflate creates the tree from activity_monery_withdrawal and passes
 * its root to bind. bind looks up each id in turn and stops at the first one that is absent;
 * otherwise it builds the binding in one constructor call. All fields are final, so a binding
 * keeps the same view references for its whole life, and a fresh tree needs a fresh bind.
 */
package com.zennonor.lisha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennonor.lisha.R;

public final class ActivityMoneryWithdrawalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMonery;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final ViewCustomTitlebarBinding titleBarWithdrawalMonery;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceIcon;

  @NonNull
  public final TextView tvUserIcon;

  private ActivityMoneryWithdrawalBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etMonery, @NonNull EditText etUserName,
      @NonNull ViewCustomTitlebarBinding titleBarWithdrawalMonery, @NonNull TextView tvBalance,
      @NonNull TextView tvBalanceIcon, @NonNull TextView tvUserIcon) {
    this.rootView = rootView;
    this.etMonery = etMonery;
    this.etUserName = etUserName;
    this.titleBarWithdrawalMonery = titleBarWithdrawalMonery;
    this.tvBalance = tvBalance;
    this.tvBalanceIcon = tvBalanceIcon;
    this.tvUserIcon = tvUserIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoneryWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent and attaches nothing, so the caller must place
    // getRoot() in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoneryWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create matching layout params, and the root is added by hand
    // below. That manual add needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_monery_withdrawal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoneryWithdrawalBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.etMonery;
      // findViewById searches rootView and its descendants. The cast throws ClassCastException if
      // a view with this id exists but is not an EditText, which is a different failure from the
      // missing-view path.
      EditText etMonery = (EditText) rootView.findViewById(id);
      if (etMonery == null) {
        break missingId;
      }

      id = R.id.etUserName;
      EditText etUserName = (EditText) rootView.findViewById(id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.titleBarWithdrawalMonery;
      // The title bar is fetched as a plain View because it is passed to
      // ViewCustomTitlebarBinding.bind as that binding's root.
      View titleBarWithdrawalMonery = rootView.findViewById(id);
      if (titleBarWithdrawalMonery == null) {
        break missingId;
      }
      // An exception thrown while binding the title bar's inner views leaves this method directly,
      // not through the missingId label.
      ViewCustomTitlebarBinding binding_titleBarWithdrawalMonery = ViewCustomTitlebarBinding.bind(titleBarWithdrawalMonery);

      id = R.id.tvBalance;
      TextView tvBalance = (TextView) rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvBalanceIcon;
      TextView tvBalanceIcon = (TextView) rootView.findViewById(id);
      if (tvBalanceIcon == null) {
        break missingId;
      }

      id = R.id.tvUserIcon;
      TextView tvUserIcon = (TextView) rootView.findViewById(id);
      if (tvUserIcon == null) {
        break missingId;
      }

      // This is reached only after all six lookups succeed. The rootView cast throws
      // ClassCastException if the layout's top view is not a LinearLayout.
      return new ActivityMoneryWithdrawalBinding((LinearLayout) rootView, etMonery, etUserName,
          binding_titleBarWithdrawalMonery, tvBalance, tvBalanceIcon, tvUserIcon);
    }
    // getResourceName returns the full "package:type/entry" form, for example
    // com.zennonor.lisha:id/etMonery when the amount field is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
