/*
 * Binds the padding view and the store distance and name texts of item_stores_name_layout2 to
 * final fields. The inflate overloads create the LinearLayout root and pass it to bind, which
 * finds each child by id and throws naming the first one absent, so any binding returned has all
 * three views.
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

public final class ItemStoresNameLayout2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so any view type carrying this id satisfies the lookup.
   */
  @NonNull
  public final View mViewPadding;

  @NonNull
  public final TextView tvStoreDistance;

  @NonNull
  public final TextView tvStoreName;

  private ItemStoresNameLayout2Binding(@NonNull LinearLayout rootView,
      @NonNull View mViewPadding, @NonNull TextView tvStoreDistance,
      @NonNull TextView tvStoreName) {
    this.rootView = rootView;
    this.mViewPadding = mViewPadding;
    this.tvStoreDistance = tvStoreDistance;
    this.tvStoreName = tvStoreName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoresNameLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoresNameLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; the addView below does it only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_stores_name_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoresNameLayout2Binding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order here is mViewPadding, tvStoreDistance, tvStoreName, which decides which id is
      // reported when more than one is missing.
      id = R.id.mViewPadding;
      View mViewPadding = rootView.findViewById(R.id.mViewPadding);
      if (mViewPadding == null) {
        break missingId;
      }

      id = R.id.tvStoreDistance;
      TextView tvStoreDistance = rootView.findViewById(R.id.tvStoreDistance);
      if (tvStoreDistance == null) {
        break missingId;
      }

      id = R.id.tvStoreName;
      TextView tvStoreName = rootView.findViewById(R.id.tvStoreName);
      if (tvStoreName == null) {
        break missingId;
      }

      // Requires the root itself to be a LinearLayout; any other type makes the cast throw.
      return new ItemStoresNameLayout2Binding((LinearLayout) rootView, mViewPadding,
          tvStoreDistance, tvStoreName);
    }
    // The resource name of the failing id makes the message readable instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
