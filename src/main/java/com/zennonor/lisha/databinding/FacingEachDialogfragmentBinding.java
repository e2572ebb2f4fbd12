/*
 * Wraps the facing_each_dialogfragment layout, exposing two Guidelines and an ImageView under a
 * FrameLayout root. inflate produces the tree and passes it to bind. bind finds guideline,
 * guideline1 and ivQRCode by id in that order and builds the binding only when all three exist.
 */
package com.zennonor.lisha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zennonor.lisha.R;

public final class FacingEachDialogfragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ImageView ivQRCode;

  /**
   * Private, so every instance comes from bind with non-null views.
   */
  private FacingEachDialogfragmentBinding(@NonNull FrameLayout rootView,
      @NonNull Guideline guideline, @NonNull Guideline guideline1, @NonNull ImageView ivQRCode) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.ivQRCode = ivQRCode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FacingEachDialogfragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root is neither sized by nor added to
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FacingEachDialogfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only informs layout params here; the branch below attaches it.
    View root = inflater.inflate(R.layout.facing_each_dialogfragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FacingEachDialogfragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to report it.
    int id;
    missingId: {
      id = R.id.guideline;
      // Guidelines are found by id like any other view, anywhere under the root.
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = rootView.findViewById(id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.ivQRCode;
      ImageView ivQRCode = rootView.findViewById(id);
      if (ivQRCode == null) {
        break missingId;
      }

      // The FrameLayout cast comes after the lookups; a root of another type fails here with
      // ClassCastException.
      return new FacingEachDialogfragmentBinding((FrameLayout) rootView, guideline, guideline1,
          ivQRCode);
    }
    // With both Guidelines present and ivQRCode absent, id holds R.id.ivQRCode and that name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
