/*
 * Binds the dialog_call_phone_layout layout, keeping its two TextViews, tvCancel and tvShoePhone,
 * as typed final fields. inflate builds the tree and delegates to bind, which finds tvCancel, then
 * tvShoePhone, and throws naming the first id it cannot find. getRoot returns the LinearLayout to
 * hand to a dialog.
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

public final class DialogCallPhoneLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvShoePhone;

  /**
   * Private, so the only path to an instance is through bind, which has already checked that both
   * views exist.
   */
  private DialogCallPhoneLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvShoePhone) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvShoePhone = tvShoePhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCallPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCallPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; addView below does it, and it fails if
    // parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_call_phone_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCallPhoneLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvShoePhone;
      TextView tvShoePhone = rootView.findViewById(id);
      if (tvShoePhone == null) {
        break missingId;
      }

      return new DialogCallPhoneLayoutBinding((LinearLayout) rootView, tvCancel, tvShoePhone);
    }
    // If only tvShoePhone is missing, id equals R.id.tvShoePhone here, and its package:type/entry
    // name forms the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
