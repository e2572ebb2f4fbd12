/*
 * Binds the dialog_home_adv layout, keeping its two ImageViews, ivCloseDialog and ivSrc, as typed
 * fields. inflate creates the tree and hands it to bind, which finds ivCloseDialog first, then
 * ivSrc, and throws naming the first id missing. getRoot returns the LinearLayout root to place in
 * a dialog.
 */
package com.zennonor.lisha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennonor.lisha.R;

/**
 * Instances are made only by bind, so both ImageView fields are non-null once construction
 * succeeds.
 */
public final class DialogHomeAdvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCloseDialog;

  @NonNull
  public final ImageView ivSrc;

  private DialogHomeAdvBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCloseDialog,
      @NonNull ImageView ivSrc) {
    this.rootView = rootView;
    this.ivCloseDialog = ivCloseDialog;
    this.ivSrc = ivSrc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeAdvBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, giving the root no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeAdvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call; the addView that follows handles attaching and requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_home_adv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeAdvBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.ivCloseDialog;
      ImageView ivCloseDialog = rootView.findViewById(id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      id = R.id.ivSrc;
      ImageView ivSrc = rootView.findViewById(id);
      if (ivSrc == null) {
        break missingId;
      }

      return new DialogHomeAdvBinding((LinearLayout) rootView, ivCloseDialog, ivSrc);
    }
    // If ivCloseDialog itself is missing, id is R.id.ivCloseDialog and ivSrc is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
