/*
 * Binds the dialog_bind_wechart layout, holding three TextViews: tvBindOrUnBind, tvCancel and
 * tvTitle. inflate creates the view tree and hands it to bind, which resolves the ids in that
 * order and stops at the first that is absent. A binding is built only when all three exist, so
 * its fields are never null. getRoot returns the LinearLayout to use as the dialog's content view.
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

/**
 * Holds no state beyond the view references fixed at construction.
 */
public final class DialogBindWechartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBindOrUnBind;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  private DialogBindWechartBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBindOrUnBind, @NonNull TextView tvCancel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvBindOrUnBind = tvBindOrUnBind;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBindWechartBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindWechartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true; the root is added to parent only
    // afterwards, and only then is a non-null parent needed.
    View root = inflater.inflate(R.layout.dialog_bind_wechart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindWechartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.tvBindOrUnBind;
      TextView tvBindOrUnBind = rootView.findViewById(id);
      if (tvBindOrUnBind == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All three lookups succeeded at this point; the TextView arguments go in the same order as
      // the constructor's parameters.
      return new DialogBindWechartBinding((LinearLayout) rootView, tvBindOrUnBind, tvCancel,
          tvTitle);
    }
    // When tvCancel is absent, id was last set to R.id.tvCancel, so the message names that
    // resource and tvTitle is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
