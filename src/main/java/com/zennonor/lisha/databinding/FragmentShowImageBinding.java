/*
 * Wraps the fragment_show_image layout, whose root is itself a PinchImageView with no child
 * references kept, so the binding holds only that root. inflate hands the new root to bind, which
 * checks it for null and casts it.
 */
package com.zennonor.lisha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennonor.lisha.R;
import com.zennonor.lisha.widget.view.PinchImageView;

import java.util.Objects;

public final class FragmentShowImageBinding implements ViewBinding {
  @NonNull
  private final PinchImageView rootView;

  private FragmentShowImageBinding(@NonNull PinchImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PinchImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_show_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowImageBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is "rootView", before the
    // cast is reached.
    Objects.requireNonNull(rootView, "rootView");

    // A root that is not a PinchImageView throws ClassCastException.
    return new FragmentShowImageBinding((PinchImageView) rootView);
  }
}
