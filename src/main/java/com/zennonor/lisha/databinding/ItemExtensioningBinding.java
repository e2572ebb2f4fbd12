/*
 * Binds the item_extensioning layout to an ImageView and five TextViews under a RelativeLayout
 * root. It has the same field set and lookup order as the binding for item_expire but uses a
 * different layout resource. inflate produces the tree and bind checks each required child in
 * turn, throwing NullPointerException with the resource name of the first one absent. The private
 * constructor stores the views only when all are present.
 */
package com.zennonor.lisha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennonor.lisha.R;

public final class ItemExtensioningBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvActivityTitle;

  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final TextView tvTag2;

  @NonNull
  public final TextView tvTag3;

  @NonNull
  public final TextView tvTermValidity;

  private ItemExtensioningBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivRight,
      @NonNull TextView tvActivityTitle, @NonNull TextView tvTag1, @NonNull TextView tvTag2,
      @NonNull TextView tvTag3, @NonNull TextView tvTermValidity) {
    this.rootView = rootView;
    this.ivRight = ivRight;
    this.tvActivityTitle = tvActivityTitle;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.tvTag3 = tvTag3;
    this.tvTermValidity = tvTermValidity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExtensioningBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExtensioningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false, so inflate returns the new root itself rather than the parent, and attachment
    // happens only once, through addView below.
    View root = inflater.inflate(R.layout.item_extensioning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExtensioningBinding bind(@NonNull View rootView) {
    // The ID of the last looked-up view is kept so a missing one can be reported.
    int id;
    // Control leaves this block either by the return at its end, with all six views found, or by a
    // break, with id naming the view that was not found.
    missingId: {
      id = R.id.ivRight;
      ImageView ivRight = (ImageView) rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tvActivityTitle;
      TextView tvActivityTitle = (TextView) rootView.findViewById(id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      id = R.id.tvTag1;
      TextView tvTag1 = (TextView) rootView.findViewById(id);
      if (tvTag1 == null) {
        break missingId;
      }

      id = R.id.tvTag2;
      TextView tvTag2 = (TextView) rootView.findViewById(id);
      if (tvTag2 == null) {
        break missingId;
      }

      id = R.id.tvTag3;
      TextView tvTag3 = (TextView) rootView.findViewById(id);
      if (tvTag3 == null) {
        break missingId;
      }

      id = R.id.tvTermValidity;
      TextView tvTermValidity = (TextView) rootView.findViewById(id);
      if (tvTermValidity == null) {
        break missingId;
      }

      // The six views are passed in the constructor's parameter order, which matches field order.
      // Swapping two TextView arguments would still compile but would bind the wrong views.
      return new ItemExtensioningBinding((RelativeLayout) rootView, ivRight, tvActivityTitle, tvTag1,
          tvTag2, tvTag3, tvTermValidity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
