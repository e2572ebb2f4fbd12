/*
 * Wraps the dialog_wx_share layout, giving callers four TextViews, a plain View and the
 * ConstraintLayout root. The inflate overloads build the tree and hand it to bind. bind resolves
 * the five ids in field order and throws on the first one absent. Only a root whose type is
 * ConstraintLayout can be bound.
 */
package com.zennonor.lisha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zennonor.lisha.R;

public final class DialogWxShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ivPYQ;

  @NonNull
  public final TextView ivWX;

  @NonNull
  public final TextView tvShareCancel;

  @NonNull
  public final TextView tvShareTitle;

  /**
   * Typed only as View, so the lookup accepts any widget carrying this id.
   */
  @NonNull
  public final View view1;

  /**
   * Private; bind creates instances only after all five lookups succeed.
   */
  private DialogWxShareBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ivPYQ,
      @NonNull TextView ivWX, @NonNull TextView tvShareCancel, @NonNull TextView tvShareTitle,
      @NonNull View view1) {
    this.rootView = rootView;
    this.ivPYQ = ivPYQ;
    this.ivWX = ivWX;
    this.tvShareCancel = tvShareCancel;
    this.tvShareTitle = tvShareTitle;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWxShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent for layout params; the caller adds it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWxShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so attaching happens in one place below.
    View root = inflater.inflate(R.layout.dialog_wx_share, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWxShareBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to report it.
    int id;
    missingId: {
      id = R.id.ivPYQ;
      TextView ivPYQ = rootView.findViewById(id);
      if (ivPYQ == null) {
        break missingId;
      }

      id = R.id.ivWX;
      TextView ivWX = rootView.findViewById(id);
      if (ivWX == null) {
        break missingId;
      }

      id = R.id.tvShareCancel;
      TextView tvShareCancel = rootView.findViewById(id);
      if (tvShareCancel == null) {
        break missingId;
      }

      id = R.id.tvShareTitle;
      TextView tvShareTitle = rootView.findViewById(id);
      if (tvShareTitle == null) {
        break missingId;
      }

      id = R.id.view1;
      // The generic lookup needs no type check, so any view with this id passes.
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException for any other root type.
      return new DialogWxShareBinding((ConstraintLayout) rootView, ivPYQ, ivWX, tvShareCancel,
          tvShareTitle, view1);
    }
    // If ivWX were missing, ivPYQ would already be found, and the message would name ivWX's entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
