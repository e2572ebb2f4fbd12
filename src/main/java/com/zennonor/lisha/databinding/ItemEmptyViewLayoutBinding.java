/*
 * Holds the item_empty_view_layout's FrameLayout root and its tvEmptyTips TextView. inflate
 * creates the tree and passes it to bind, while bind also accepts an already inflated tree. bind
 * throws a NullPointerException carrying the resource name when tvEmptyTips is absent.
 */
package com.zennonor.lisha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennonor.lisha.R;

public final class ItemEmptyViewLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvEmptyTips;

  private ItemEmptyViewLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvEmptyTips) {
    this.rootView = rootView;
    this.tvEmptyTips = tvEmptyTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself while still using parent for
    // layout params. A true attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_empty_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyViewLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.tvEmptyTips;
      TextView tvEmptyTips = rootView.findViewById(id);
      if (tvEmptyTips == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root view is not a FrameLayout.
      return new ItemEmptyViewLayoutBinding((FrameLayout) rootView, tvEmptyTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
