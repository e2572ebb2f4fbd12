/*
 * Wraps the item_goods_view layout: its FrameLayout root and one GoodsView child, found by id.
 * Both inflate overloads end in bind. bind looks the child up and throws if it is absent, so a
 * returned binding never holds a null field.
 */
package com.zennonor.lisha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennonor.lisha.R;
import com.zennonor.lisha.widget.view.GoodsView;

public final class ItemGoodsViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GoodsView goodView;

  private ItemGoodsViewBinding(@NonNull FrameLayout rootView, @NonNull GoodsView goodView) {
    this.rootView = rootView;
    this.goodView = goodView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that a parent, when given, still supplies layout params;
    // attaching happens below. attachToParent true needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_goods_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A failed lookup stores the missing id and breaks out of this block, skipping the return.
    // Control then reaches the exception below, which names that id's resource.
    missingId: {
      GoodsView _v_goodView = rootView.findViewById(R.id.goodView);
      if (_v_goodView == null)
          {
              id = R.id.goodView;
              break missingId;
          }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ItemGoodsViewBinding((FrameLayout) rootView, _v_goodView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
