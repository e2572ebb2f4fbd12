/*
 * Holds typed references to the views of the fragment_coupon_used layout: a RelativeLayout root
 * with a RecyclerView and a TextView. Callers get an instance from either inflate overload, which
 * builds the view tree and hands it to bind, or by calling bind on a tree that is already
 * inflated. bind looks up each child by ID and throws as soon as one is absent.
 */
package com.zennonor.lisha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zennonor.lisha.R;

public final class FragmentCouponUsedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvUsed;

  @NonNull
  public final TextView tvNotData;

  private FragmentCouponUsedBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView rvUsed,
      @NonNull TextView tvNotData) {
    this.rootView = rootView;
    this.rvUsed = rvUsed;
    this.tvNotData = tvNotData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponUsedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponUsedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater derive layout params from parent
    // without adding the view, so the view is attached at most once, in the step below.
    View root = inflater.inflate(R.layout.fragment_coupon_used, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponUsedBinding bind(@NonNull View rootView) {
    // Holds the ID most recently looked up, so after a break it names the view that was not found.
    // For example, if rvUsed is found but tvNotData is not, the message carries tvNotData's
    // resource name.
    int id;
    missingId: {
      id = R.id.rvUsed;
      RecyclerView rvUsed = rootView.findViewById(id);
      if (rvUsed == null) {
        break missingId;
      }

      id = R.id.tvNotData;
      TextView tvNotData = rootView.findViewById(id);
      if (tvNotData == null) {
        break missingId;
      }

      return new FragmentCouponUsedBinding((RelativeLayout) rootView, rvUsed, tvNotData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
