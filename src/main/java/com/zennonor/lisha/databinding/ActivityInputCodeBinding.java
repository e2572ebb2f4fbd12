/*
 * Wraps the input-code screen layout, a FrameLayout root holding one PassWordInputWidget, in a
 * typed holder. Callers either call inflate, which inflates the layout and then binds it, or pass
 * an already inflated root to bind. bind looks up the widget by ID and throws a
 * NullPointerException naming the ID when the widget is absent.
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
import com.zennonor.lisha.widget.view.PassWordInputWidget;

public final class ActivityInputCodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PassWordInputWidget etInputPassWord;

  private ActivityInputCodeBinding(@NonNull FrameLayout rootView,
      @NonNull PassWordInputWidget etInputPassWord) {
    this.rootView = rootView;
    this.etInputPassWord = etInputPassWord;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false and added afterwards, so parent still supplies
    // its layout params while bind works on the new root. When attachToParent is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.activity_input_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputCodeBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      id = R.id.etInputPassWord;
      PassWordInputWidget etInputPassWord = rootView.findViewById(id);
      if (etInputPassWord == null) {
        break missingId;
      }

      // The passed root must be a FrameLayout, or this cast throws ClassCastException.
      return new ActivityInputCodeBinding((FrameLayout) rootView, etInputPassWord);
    }
    // getResourceName turns the numeric ID into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
