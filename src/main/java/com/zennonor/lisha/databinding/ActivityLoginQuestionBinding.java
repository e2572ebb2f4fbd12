/*
 * Wraps the login-question layout, whose root FrameLayout is also exposed as content, so getRoot
 * and content return the same view. bind does no lookup; it rejects a null root and casts it.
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

public final class ActivityLoginQuestionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout content;

  private ActivityLoginQuestionBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginQuestionBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the casts and be stored, because no lookup here
    // would fail on it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the root itself, not a child view. A root of any other type makes the cast throw
    // ClassCastException.
    FrameLayout content = (FrameLayout) rootView;

    return new ActivityLoginQuestionBinding((FrameLayout) rootView, content);
  }
}
