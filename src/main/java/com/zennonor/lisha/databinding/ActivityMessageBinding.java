/*
 * Binds the views of the activity_message layout into typed final fields. inflate builds the view
 * tree and hands its root to bind. bind finds the recycler view and the title bar by id, wraps the
 * title bar in its own nested binding and returns the filled object, or throws if either view is
 * absent.
 */
package com.zennonor.lisha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zennonor.lisha.R;

public final class ActivityMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMsg;

  @NonNull
  public final ViewCustomTitlebarBinding titleBarMsg;

  private ActivityMessageBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvMsg,
      @NonNull ViewCustomTitlebarBinding titleBarMsg) {
    this.rootView = rootView;
    this.rvMsg = rvMsg;
    this.titleBarMsg = titleBarMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, so the root's layout_
    // attributes from the XML are not applied until the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params, and attaching
    // happens just below. If attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.rvMsg;
      RecyclerView rvMsg = (RecyclerView) rootView.findViewById(id);
      if (rvMsg == null) {
        break missingId;
      }

      id = R.id.titleBarMsg;
      View titleBarMsg = rootView.findViewById(id);
      if (titleBarMsg == null) {
        break missingId;
      }
      ViewCustomTitlebarBinding binding_titleBarMsg = ViewCustomTitlebarBinding.bind(titleBarMsg);

      return new ActivityMessageBinding((LinearLayout) rootView, rvMsg, binding_titleBarMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
