/*
 * Gives typed access to nine child views of item_relevant_project: the icon and its frame, the
 * project name row, and the address, distance, experience price, coupon, original price and
 * project name texts. Both inflate overloads create the RelativeLayout root and pass it to bind,
 * which finds each child by id in a fixed order and throws on the first one absent. A returned
 * binding therefore holds all nine references, and getRoot gives back the root.
 */
package com.zennonor.lisha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennonor.lisha.R;

public final class ItemRelevantProjectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRelevantIcon;

  /**
   * A RelativeLayout below the root, separate from rootView, which is also a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout layoutProjectName;

  @NonNull
  public final FrameLayout layoutRelevantIcon;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvExperiencePrice;

  @NonNull
  public final TextView tvGoodsCoupon;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvProjectName;

  private ItemRelevantProjectBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivRelevantIcon, @NonNull RelativeLayout layoutProjectName,
      @NonNull FrameLayout layoutRelevantIcon, @NonNull TextView tvAddress,
      @NonNull TextView tvDistance, @NonNull TextView tvExperiencePrice,
      @NonNull TextView tvGoodsCoupon, @NonNull TextView tvOriginalPrice,
      @NonNull TextView tvProjectName) {
    this.rootView = rootView;
    this.ivRelevantIcon = ivRelevantIcon;
    this.layoutProjectName = layoutProjectName;
    this.layoutRelevantIcon = layoutRelevantIcon;
    this.tvAddress = tvAddress;
    this.tvDistance = tvDistance;
    this.tvExperiencePrice = tvExperiencePrice;
    this.tvGoodsCoupon = tvGoodsCoupon;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvProjectName = tvProjectName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRelevantProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelevantProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below rather than the inflater; with a null parent,
    // attachToParent must be false or addView throws.
    View root = inflater.inflate(R.layout.item_relevant_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound whether or not it was attached, so the returned binding works the same in
    // both cases.
    return bind(root);
  }

  @NonNull
  public static ItemRelevantProjectBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Views are resolved in this order, so a missing tvProjectName is only detected after the
      // other eight lookups succeed.
      id = R.id.ivRelevantIcon;
      ImageView ivRelevantIcon = rootView.findViewById(R.id.ivRelevantIcon);
      if (ivRelevantIcon == null) {
        break missingId;
      }

      id = R.id.layoutProjectName;
      RelativeLayout layoutProjectName = rootView.findViewById(R.id.layoutProjectName);
      if (layoutProjectName == null) {
        break missingId;
      }

      id = R.id.layoutRelevantIcon;
      FrameLayout layoutRelevantIcon = rootView.findViewById(R.id.layoutRelevantIcon);
      if (layoutRelevantIcon == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(R.id.tvAddress);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = rootView.findViewById(R.id.tvDistance);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvExperiencePrice;
      TextView tvExperiencePrice = rootView.findViewById(R.id.tvExperiencePrice);
      if (tvExperiencePrice == null) {
        break missingId;
      }

      id = R.id.tvGoodsCoupon;
      TextView tvGoodsCoupon = rootView.findViewById(R.id.tvGoodsCoupon);
      if (tvGoodsCoupon == null) {
        break missingId;
      }

      id = R.id.tvOriginalPrice;
      TextView tvOriginalPrice = rootView.findViewById(R.id.tvOriginalPrice);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tvProjectName;
      TextView tvProjectName = rootView.findViewById(R.id.tvProjectName);
      if (tvProjectName == null) {
        break missingId;
      }

      // The cast assumes the layout's root view is a RelativeLayout; any other type throws
      // ClassCastException.
      return new ItemRelevantProjectBinding((RelativeLayout) rootView, ivRelevantIcon,
          layoutProjectName, layoutRelevantIcon, tvAddress, tvDistance, tvExperiencePrice,
          tvGoodsCoupon, tvOriginalPrice, tvProjectName);
    }
    // Turns the failing id into its resource name so the message identifies the missing view by
    // name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
