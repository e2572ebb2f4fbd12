/*
 * Wraps the fragment_default_search layout, a LinearLayout root holding two TagCloudLayout
 * containers and an ImageView. The inflate overloads create the tree and pass it to bind. bind
 * resolves the three child IDs in order and returns a binding only when all of them are found. The
 * root is kept private and exposed through getRoot.
 */
package com.zennonor.lisha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennonor.lisha.R;
import com.zennonor.lisha.widget.flow.TagCloudLayout;

public final class FragmentDefaultSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TagCloudLayout flowHistory;

  @NonNull
  public final TagCloudLayout flowHot;

  @NonNull
  public final ImageView imgSearchRemove;

  private FragmentDefaultSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TagCloudLayout flowHistory, @NonNull TagCloudLayout flowHot,
      @NonNull ImageView imgSearchRemove) {
    this.rootView = rootView;
    this.flowHistory = flowHistory;
    this.flowHot = flowHot;
    this.imgSearchRemove = imgSearchRemove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDefaultSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDefaultSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the optional attachment is the separate addView
    // call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_default_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDefaultSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID before searching. The first null result breaks out and skips the
    // later lookups. The block otherwise ends in a return, so control reaches the throw below only
    // when a view is missing.
    missingId: {
      id = R.id.flowHistory;
      TagCloudLayout flowHistory = rootView.findViewById(id);
      if (flowHistory == null) {
        break missingId;
      }

      id = R.id.flowHot;
      TagCloudLayout flowHot = rootView.findViewById(id);
      if (flowHot == null) {
        break missingId;
      }

      id = R.id.imgSearchRemove;
      ImageView imgSearchRemove = rootView.findViewById(id);
      if (imgSearchRemove == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayout. Any other root type throws
      // ClassCastException here, even when all three children exist.
      return new FragmentDefaultSearchBinding((LinearLayout) rootView, flowHistory, flowHot,
          imgSearchRemove);
    }
    // getResourceName turns the integer ID into its full package:id/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
