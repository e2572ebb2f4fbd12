/*
 * Wraps view_floating_layout, a FrameLayout with no referenced child views, so the binding holds
 * only its root. Both inflate overloads end in bind, which checks the view for null and casts it.
 */
package com.zennonor.lisha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennonor.lisha.R;

public final class ViewFloatingLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ViewFloatingLayoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFloatingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflated unattached; attaching via addView needs a non-null parent.
   */
  @NonNull
  public static ViewFloatingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_floating_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFloatingLayoutBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java and there are no child lookups to fail, so without this check
    // a null root would be stored silently; it fails here with the message rootView instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewFloatingLayoutBinding((FrameLayout) rootView);
  }
}
