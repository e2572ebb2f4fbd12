/*
 * Binds the item_extension_order layout, whose root is a LinearLayout, to ten typed child views:
 * two ImageViews, a nested RelativeLayout and seven TextViews. The inflate overloads create the
 * tree and forward it to bind. bind resolves the children one by one in the order the fields are
 * declared and keeps the current ID in a local so the first missing view can be reported. It
 * builds the binding only after all ten are found, and getRoot returns the LinearLayout passed to
 * bind.
 */
package com.zennonor.lisha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennonor.lisha.R;

public final class ItemExtensionOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMerchantIcon;

  @NonNull
  public final ImageView ivUserIcon;

  /**
   * Unlike the other children this one is a ViewGroup; it is looked up like the rest and cast to
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout layoutUserIconOrNickName;

  @NonNull
  public final TextView tvCopyOrder;

  @NonNull
  public final TextView tvExtensionNickName;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvProfit;

  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final TextView tvProjectPrice;

  private ItemExtensionOrderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMerchantIcon, @NonNull ImageView ivUserIcon,
      @NonNull RelativeLayout layoutUserIconOrNickName, @NonNull TextView tvCopyOrder,
      @NonNull TextView tvExtensionNickName, @NonNull TextView tvNo, @NonNull TextView tvOrderTime,
      @NonNull TextView tvProfit, @NonNull TextView tvProjectName, @NonNull TextView tvProjectPrice) {
    this.rootView = rootView;
    this.ivMerchantIcon = ivMerchantIcon;
    this.ivUserIcon = ivUserIcon;
    this.layoutUserIconOrNickName = layoutUserIconOrNickName;
    this.tvCopyOrder = tvCopyOrder;
    this.tvExtensionNickName = tvExtensionNickName;
    this.tvNo = tvNo;
    this.tvOrderTime = tvOrderTime;
    this.tvProfit = tvProfit;
    this.tvProjectName = tvProjectName;
    this.tvProjectPrice = tvProjectPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExtensionOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExtensionOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; with a null parent the root's layout
    // attributes from XML are dropped.
    View root = inflater.inflate(R.layout.item_extension_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExtensionOrderBinding bind(@NonNull View rootView) {
    // The ID of the last looked-up view is kept so a missing one can be reported.
    int id;
    // Ten lookups follow, each the same three steps: record the ID, search the tree, leave the
    // block on null. Adding a view to this binding means adding one such step and a constructor
    // argument in matching order.
    missingId: {
      id = R.id.ivMerchantIcon;
      ImageView ivMerchantIcon = (ImageView) rootView.findViewById(id);
      if (ivMerchantIcon == null) {
        break missingId;
      }

      id = R.id.ivUserIcon;
      ImageView ivUserIcon = (ImageView) rootView.findViewById(id);
      if (ivUserIcon == null) {
        break missingId;
      }

      id = R.id.layoutUserIconOrNickName;
      // A view that exists under this ID but is not a RelativeLayout throws ClassCastException
      // here rather than the missing-view error.
      RelativeLayout layoutUserIconOrNickName = (RelativeLayout) rootView.findViewById(id);
      if (layoutUserIconOrNickName == null) {
        break missingId;
      }

      id = R.id.tvCopyOrder;
      TextView tvCopyOrder = (TextView) rootView.findViewById(id);
      if (tvCopyOrder == null) {
        break missingId;
      }

      id = R.id.tvExtensionNickName;
      TextView tvExtensionNickName = (TextView) rootView.findViewById(id);
      if (tvExtensionNickName == null) {
        break missingId;
      }

      id = R.id.tvNo;
      TextView tvNo = (TextView) rootView.findViewById(id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tvOrderTime;
      TextView tvOrderTime = (TextView) rootView.findViewById(id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tvProfit;
      TextView tvProfit = (TextView) rootView.findViewById(id);
      if (tvProfit == null) {
        break missingId;
      }

      id = R.id.tvProjectName;
      TextView tvProjectName = (TextView) rootView.findViewById(id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tvProjectPrice;
      TextView tvProjectPrice = (TextView) rootView.findViewById(id);
      if (tvProjectPrice == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only now, after all children are found. A wrong root type
      // is therefore reported by ClassCastException, and only when no child is missing.
      return new ItemExtensionOrderBinding((LinearLayout) rootView, ivMerchantIcon, ivUserIcon,
          layoutUserIconOrNickName, tvCopyOrder, tvExtensionNickName, tvNo, tvOrderTime, tvProfit,
          tvProjectName, tvProjectPrice);
    }
    // Example: if the layout lacks tvOrderTime, the six earlier lookups succeed and id is left at
    // R.id.tvOrderTime. The thrown message is then the fixed prefix followed by that ID's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
