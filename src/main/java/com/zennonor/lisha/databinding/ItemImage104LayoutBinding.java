/*
 * Wraps the item_image_104_layout layout, whose root is itself an ImageView with no child
 * references. bind only casts the root, so the binding exposes nothing but getRoot.
 */
package com.zennonor.lisha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennonor.lisha.R;

public final class ItemImage104LayoutBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ItemImage104LayoutBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImage104LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImage104LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_image_104_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImage104LayoutBinding bind(@NonNull View rootView) {
    // An explicit null check that throws with the message "rootView", despite the @NonNull
    // annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the layout root is not an ImageView.
    return new ItemImage104LayoutBinding((ImageView) rootView);
  }
}
