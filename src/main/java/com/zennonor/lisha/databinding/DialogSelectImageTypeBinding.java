/*
 * Binds the dialog_select_image_type layout, holding three TextViews: tvTypeCamera, tvTypeCancel
 * and tvTypePhoto. The inflate overloads create the tree and pass it to bind, which resolves the
 * ids in that order and builds a binding only when all three are found. On the first missing id it
 * throws a NullPointerException carrying that id's resource name. getRoot returns the LinearLayout
 * to use as the dialog's content.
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

public final class DialogSelectImageTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTypeCamera;

  @NonNull
  public final TextView tvTypeCancel;

  @NonNull
  public final TextView tvTypePhoto;

  /**
   * Parameters arrive in the same order bind looks them up; all are TextViews, so the compiler
   * would not catch a reordering.
   */
  private DialogSelectImageTypeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTypeCamera, @NonNull TextView tvTypeCancel,
      @NonNull TextView tvTypePhoto) {
    this.rootView = rootView;
    this.tvTypeCamera = tvTypeCamera;
    this.tvTypeCancel = tvTypeCancel;
    this.tvTypePhoto = tvTypePhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectImageTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectImageTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here; attaching happens in the next step and
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_select_image_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectImageTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.tvTypeCamera;
      TextView tvTypeCamera = rootView.findViewById(id);
      if (tvTypeCamera == null) {
        break missingId;
      }

      id = R.id.tvTypeCancel;
      TextView tvTypeCancel = rootView.findViewById(id);
      if (tvTypeCancel == null) {
        break missingId;
      }

      id = R.id.tvTypePhoto;
      TextView tvTypePhoto = rootView.findViewById(id);
      if (tvTypePhoto == null) {
        break missingId;
      }

      // All three views exist at this point, and the root is cast to LinearLayout.
      return new DialogSelectImageTypeBinding((LinearLayout) rootView, tvTypeCamera, tvTypeCancel,
          tvTypePhoto);
    }
    // If tvTypeCamera is found but tvTypeCancel is not, id holds R.id.tvTypeCancel, so that name
    // appears in the message and tvTypePhoto is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
