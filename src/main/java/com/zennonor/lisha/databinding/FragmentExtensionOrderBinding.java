/*
 * Gives typed access to the fragment_extension_order layout, a LinearLayout root containing a
 * RecyclerView, a RelativeLayout and four TextViews. inflate builds the view tree from that
 * resource and passes it to bind. bind resolves the six child IDs in declaration order. It either
 * returns a fully populated binding or throws with the name of the first missing ID.
 */
package com.zennonor.lisha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zennonor.lisha.R;

public final class FragmentExtensionOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are final and assigned only in the private constructor, so they stay bound to the same
   * view tree for the life of this object.
   */
  @NonNull
  public final RecyclerView rvPromotionOrder;

  @NonNull
  public final RelativeLayout topPromotionOrder;

  @NonNull
  public final TextView tvNotData;

  @NonNull
  public final TextView tvOrderPlaced;

  @NonNull
  public final TextView tvReceived;

  @NonNull
  public final TextView tvWrittenOff;

  private FragmentExtensionOrderBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvPromotionOrder, @NonNull RelativeLayout topPromotionOrder,
      @NonNull TextView tvNotData, @NonNull TextView tvOrderPlaced, @NonNull TextView tvReceived,
      @NonNull TextView tvWrittenOff) {
    this.rootView = rootView;
    this.rvPromotionOrder = rvPromotionOrder;
    this.topPromotionOrder = topPromotionOrder;
    this.tvNotData = tvNotData;
    this.tvOrderPlaced = tvOrderPlaced;
    this.tvReceived = tvReceived;
    this.tvWrittenOff = tvWrittenOff;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExtensionOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExtensionOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params that suit parent.
    // The attachment, if requested, is a separate addView.
    View root = inflater.inflate(R.layout.fragment_extension_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExtensionOrderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one shared exit. break jumps past the return to
    // the exception code, with id still set to the view that was not found.
    missingId: {
      id = R.id.rvPromotionOrder;
      RecyclerView rvPromotionOrder = rootView.findViewById(id);
      if (rvPromotionOrder == null) {
        break missingId;
      }

      id = R.id.topPromotionOrder;
      RelativeLayout topPromotionOrder = rootView.findViewById(id);
      if (topPromotionOrder == null) {
        break missingId;
      }

      // R.id values are app-wide and tvNotData is an ID name other layouts also use. findViewById
      // searches only this root's subtree, so the match always comes from this layout.
      id = R.id.tvNotData;
      TextView tvNotData = rootView.findViewById(id);
      if (tvNotData == null) {
        break missingId;
      }

      id = R.id.tvOrderPlaced;
      TextView tvOrderPlaced = rootView.findViewById(id);
      if (tvOrderPlaced == null) {
        break missingId;
      }

      id = R.id.tvReceived;
      TextView tvReceived = rootView.findViewById(id);
      if (tvReceived == null) {
        break missingId;
      }

      id = R.id.tvWrittenOff;
      TextView tvWrittenOff = rootView.findViewById(id);
      if (tvWrittenOff == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentExtensionOrderBinding((LinearLayout) rootView, rvPromotionOrder,
          topPromotionOrder, tvNotData, tvOrderPlaced, tvReceived, tvWrittenOff);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
