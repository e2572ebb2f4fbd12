/*
 * Binds the item_goods_view2 layout, whose only view is its root, a GoodsView. bind needs no child
 * lookups: it checks the root for null, casts it, and stores the same object as both rootView and
 * goodView.
 */
package com.zennonor.lisha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennonor.lisha.R;
import com.zennonor.lisha.widget.view.GoodsView;

import java.util.Objects;

public final class ItemGoodsView2Binding implements ViewBinding {
  @NonNull
  private final GoodsView rootView;

  @NonNull
  public final GoodsView goodView;

  private ItemGoodsView2Binding(@NonNull GoodsView rootView, @NonNull GoodsView goodView) {
    this.rootView = rootView;
    this.goodView = goodView;
  }

  @Override
  @NonNull
  public GoodsView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsView2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_goods_view2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsView2Binding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message "rootView", and a root of another
    // type throws ClassCastException on the cast below.
    Objects.requireNonNull(rootView, "rootView");

    GoodsView goodView = (GoodsView) rootView;

    // Both arguments are the same instance, so getRoot() and goodView always refer to one view.
    return new ItemGoodsView2Binding(goodView, goodView);
  }
}
