/*
 * Binds the dialog_receive_coupon layout, which needs just one child, the tvGoUse TextView.
 * inflate builds the tree and calls bind, which looks up that single id and either throws naming
 * it or returns the binding. getRoot returns the LinearLayout root.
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

import com.zennonor.lisha.R;

public final class DialogReceiveCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGoUse;

  private DialogReceiveCouponBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGoUse) {
    this.rootView = rootView;
    this.tvGoUse = tvGoUse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReceiveCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReceiveCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the root joins parent only through the addView below, which needs parent
    // to be non-null.
    View root = inflater.inflate(R.layout.dialog_receive_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReceiveCouponBinding bind(@NonNull View rootView) {
    int id = R.id.tvGoUse;
    TextView tvGoUse = rootView.findViewById(id);
    if (tvGoUse == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the root to be a LinearLayout, or ClassCastException is thrown here.
    return new DialogReceiveCouponBinding((LinearLayout) rootView, tvGoUse);
  }
}
