/*
 * Wraps the item_my_bottom_title layout: a RelativeLayout root with a single TextView found by id.
 * bind throws if that TextView is absent, so each binding it returns holds a non-null ivTitleRes.
 */
package com.zennonor.lisha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennonor.lisha.R;

public final class ItemMyBottomTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ivTitleRes;

  private ItemMyBottomTitleBinding(@NonNull RelativeLayout rootView, @NonNull TextView ivTitleRes) {
    this.rootView = rootView;
    this.ivTitleRes = ivTitleRes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyBottomTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyBottomTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the explicit addView below runs only when attachToParent is true
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_my_bottom_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyBottomTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A missing TextView records its id and breaks past the return to the exception that names it.
    missingId: {
      // The view under this id must be a TextView, whatever its name suggests, or the assignment
      // throws ClassCastException.
      TextView _v_ivTitleRes = rootView.findViewById(R.id.ivTitleRes);
      if (_v_ivTitleRes == null)
          {
              id = R.id.ivTitleRes;
              break missingId;
          }

      // Casting the root to RelativeLayout throws ClassCastException for any other root type.
      return new ItemMyBottomTitleBinding((RelativeLayout) rootView, _v_ivTitleRes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
