/*
 * Binds the dialog_exchange_coupon layout, which holds eight TextViews: termValidity, tvCancel,
 * tvCouponMonery, tvCouponTitle, tvCouponType, tvCouponType1, tvGold and tvOk. Both inflate
 * overloads build the view tree and delegate to bind. bind resolves the ids in that order and
 * leaves its labeled block at the first lookup that returns null, so later ids are never searched.
 * A binding comes back only when all eight exist, and getRoot exposes the LinearLayout at the top.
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

public final class DialogExchangeCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView termValidity;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCouponMonery;

  @NonNull
  public final TextView tvCouponTitle;

  @NonNull
  public final TextView tvCouponType;

  /**
   * Separate view from tvCouponType, found under its own id R.id.tvCouponType1.
   */
  @NonNull
  public final TextView tvCouponType1;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvOk;

  /**
   * All eight view parameters share the TextView type, so the compiler cannot catch a reordering;
   * the call in bind passes them in exactly this order, and any change here must be mirrored
   * there.
   */
  private DialogExchangeCouponBinding(@NonNull LinearLayout rootView,
      @NonNull TextView termValidity, @NonNull TextView tvCancel, @NonNull TextView tvCouponMonery,
      @NonNull TextView tvCouponTitle, @NonNull TextView tvCouponType,
      @NonNull TextView tvCouponType1, @NonNull TextView tvGold, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.termValidity = termValidity;
    this.tvCancel = tvCancel;
    this.tvCouponMonery = tvCouponMonery;
    this.tvCouponTitle = tvCouponTitle;
    this.tvCouponType = tvCouponType;
    this.tvCouponType1 = tvCouponType1;
    this.tvGold = tvGold;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExchangeCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExchangeCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached on purpose; parent, if given, only supplies layout params, and addView
    // below needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_exchange_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExchangeCouponBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.termValidity;
      TextView termValidity = rootView.findViewById(id);
      if (termValidity == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCouponMonery;
      TextView tvCouponMonery = rootView.findViewById(id);
      if (tvCouponMonery == null) {
        break missingId;
      }

      id = R.id.tvCouponTitle;
      TextView tvCouponTitle = rootView.findViewById(id);
      if (tvCouponTitle == null) {
        break missingId;
      }

      id = R.id.tvCouponType;
      TextView tvCouponType = rootView.findViewById(id);
      if (tvCouponType == null) {
        break missingId;
      }

      // Looked up by its own id, independent of the tvCouponType lookup just above.
      id = R.id.tvCouponType1;
      TextView tvCouponType1 = rootView.findViewById(id);
      if (tvCouponType1 == null) {
        break missingId;
      }

      id = R.id.tvGold;
      TextView tvGold = rootView.findViewById(id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      // Only reached after all eight lookups return non-null.
      return new DialogExchangeCouponBinding((LinearLayout) rootView, termValidity, tvCancel,
          tvCouponMonery, tvCouponTitle, tvCouponType, tvCouponType1, tvGold, tvOk);
    }
    // If the first six views exist but tvGold does not, id was last set to R.id.tvGold, so the
    // message names that resource and tvOk is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
