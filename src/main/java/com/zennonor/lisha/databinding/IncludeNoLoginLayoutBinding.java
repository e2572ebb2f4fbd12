/*
 * Inflates or binds the include_no_login_layout view tree and keeps typed references to its
 * LinearLayout root and its one TextView. Both inflate overloads end in bind, which looks up the
 * required view by id and then builds the instance through the private constructor. If the view is
 * not found, bind throws instead.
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

public final class IncludeNoLoginLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvChangeLogin;

  private IncludeNoLoginLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvChangeLogin) {
    this.rootView = rootView;
    this.tvChangeLogin = tvChangeLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeNoLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation. Passing false keeps the layout's own
   * root as the returned view handed to bind. When attachToParent is true, parent must be non-null
   * because addView is called on it.
   */
  @NonNull
  public static IncludeNoLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_no_login_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNoLoginLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.tvChangeLogin;
      TextView tvChangeLogin = rootView.findViewById(id);
      if (tvChangeLogin == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the bound root is not a LinearLayout.
      return new IncludeNoLoginLayoutBinding((LinearLayout) rootView, tvChangeLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
