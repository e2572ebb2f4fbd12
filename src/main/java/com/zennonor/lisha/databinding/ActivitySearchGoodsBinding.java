/*
 * Holds typed references to the views of the activity_search_goods layout: a LinearLayout root, a
 * ClearEditText, a FrameLayout and three TextViews. Both inflate overloads inflate the layout and
 * pass its root to bind. bind finds the five children by id in a fixed order and throws
 * NullPointerException naming the first one that is missing.
 */
package com.zennonor.lisha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennonor.lisha.R;
import com.zennonor.lisha.widget.view.ClearEditText;

public final class ActivitySearchGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as the ClearEditText custom view itself, found directly by its class.
   */
  @NonNull
  public final ClearEditText edtSearchValue;

  @NonNull
  public final FrameLayout mContent;

  @NonNull
  public final TextView tvChengType;

  @NonNull
  public final TextView tvSearchCancel;

  @NonNull
  public final TextView tvSearchTips;

  private ActivitySearchGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText edtSearchValue, @NonNull FrameLayout mContent,
      @NonNull TextView tvChengType, @NonNull TextView tvSearchCancel,
      @NonNull TextView tvSearchTips) {
    this.rootView = rootView;
    this.edtSearchValue = edtSearchValue;
    this.mContent = mContent;
    this.tvChengType = tvChengType;
    this.tvSearchCancel = tvSearchCancel;
    this.tvSearchTips = tvSearchTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; parent only supplies layout params, so root stays the
    // layout's own top view.
    View root = inflater.inflate(R.layout.activity_search_goods, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchGoodsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.edtSearchValue;
      // A view with this id that is not a ClearEditText throws ClassCastException on assignment
      // rather than breaking out.
      ClearEditText edtSearchValue = rootView.findViewById(id);
      if (edtSearchValue == null) {
        break missingId;
      }

      id = R.id.mContent;
      FrameLayout mContent = rootView.findViewById(id);
      if (mContent == null) {
        break missingId;
      }

      id = R.id.tvChengType;
      TextView tvChengType = rootView.findViewById(id);
      if (tvChengType == null) {
        break missingId;
      }

      id = R.id.tvSearchCancel;
      TextView tvSearchCancel = rootView.findViewById(id);
      if (tvSearchCancel == null) {
        break missingId;
      }

      id = R.id.tvSearchTips;
      TextView tvSearchTips = rootView.findViewById(id);
      if (tvSearchTips == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivitySearchGoodsBinding((LinearLayout) rootView, edtSearchValue, mContent,
          tvChengType, tvSearchCancel, tvSearchTips);
    }
    // Example: edtSearchValue and mContent are found but tvChengType is not, so id is
    // R.id.tvChengType and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
