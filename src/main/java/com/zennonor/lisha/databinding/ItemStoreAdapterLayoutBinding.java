/*
 * Collects the store icon and the seven store text views (product, address, distance, name, phone,
 * state, work time) of item_store_adapter_layout into one object with final fields. Inflation
 * through either overload creates the FrameLayout root and calls bind, which checks each id in
 * order and throws on the first missing view. A binding that is returned holds all eight views,
 * with the root available through getRoot.
 */
package com.zennonor.lisha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennonor.lisha.R;

public final class ItemStoreAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivStoreIcon;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvStoreAddress;

  @NonNull
  public final TextView tvStoreDistance;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvStorePhone;

  @NonNull
  public final TextView tvStoreState;

  @NonNull
  public final TextView tvStoreWorkTime;

  private ItemStoreAdapterLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivStoreIcon, @NonNull TextView tvProductName,
      @NonNull TextView tvStoreAddress, @NonNull TextView tvStoreDistance,
      @NonNull TextView tvStoreName, @NonNull TextView tvStorePhone,
      @NonNull TextView tvStoreState, @NonNull TextView tvStoreWorkTime) {
    this.rootView = rootView;
    this.ivStoreIcon = ivStoreIcon;
    this.tvProductName = tvProductName;
    this.tvStoreAddress = tvStoreAddress;
    this.tvStoreDistance = tvStoreDistance;
    this.tvStoreName = tvStoreName;
    this.tvStorePhone = tvStorePhone;
    this.tvStoreState = tvStoreState;
    this.tvStoreWorkTime = tvStoreWorkTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is attached by addView below when
    // requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_store_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreAdapterLayoutBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Eight lookups run in this order; if tvStorePhone and tvStoreWorkTime were both absent, the
      // message would name tvStorePhone, found missing first.
      id = R.id.ivStoreIcon;
      ImageView ivStoreIcon = rootView.findViewById(R.id.ivStoreIcon);
      if (ivStoreIcon == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = rootView.findViewById(R.id.tvProductName);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvStoreAddress;
      TextView tvStoreAddress = rootView.findViewById(R.id.tvStoreAddress);
      if (tvStoreAddress == null) {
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

      id = R.id.tvStorePhone;
      TextView tvStorePhone = rootView.findViewById(R.id.tvStorePhone);
      if (tvStorePhone == null) {
        break missingId;
      }

      id = R.id.tvStoreState;
      TextView tvStoreState = rootView.findViewById(R.id.tvStoreState);
      if (tvStoreState == null) {
        break missingId;
      }

      id = R.id.tvStoreWorkTime;
      TextView tvStoreWorkTime = rootView.findViewById(R.id.tvStoreWorkTime);
      if (tvStoreWorkTime == null) {
        break missingId;
      }

      // rootView itself must be a FrameLayout for this cast to succeed.
      return new ItemStoreAdapterLayoutBinding((FrameLayout) rootView, ivStoreIcon, tvProductName,
          tvStoreAddress, tvStoreDistance, tvStoreName, tvStorePhone, tvStoreState,
          tvStoreWorkTime);
    }
    // id holds the last value assigned before the break, which is the id whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
