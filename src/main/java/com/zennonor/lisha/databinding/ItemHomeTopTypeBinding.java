/*
 * Wraps the item_home_top_type layout: a LinearLayout root holding an ImageView icon and a
 * TextView name. Either inflate overload calls bind, which checks both children by id in field
 * order and throws on the first one missing. Callers get a binding only when both references are
 * present.
 */
package com.zennonor.lisha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennonor.lisha.R;

public final class ItemHomeTopTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemHomeIvIcon;

  @NonNull
  public final TextView itemHomeTvName;

  private ItemHomeTopTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemHomeIvIcon,
      @NonNull TextView itemHomeTvName) {
    this.rootView = rootView;
    this.itemHomeIvIcon = itemHomeIvIcon;
    this.itemHomeTvName = itemHomeTvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTopTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTopTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; passing parent only supplies layout params. With
    // attachToParent true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_home_top_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTopTypeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in a fixed order, icon first and then name. If both views are missing, only the
    // icon's id reaches the exception, so fixing one missing view may reveal the next.
    missingId: {
      ImageView _v_itemHomeIvIcon = rootView.findViewById(R.id.item_home_iv_icon);
      if (_v_itemHomeIvIcon == null)
          {
              id = R.id.item_home_iv_icon;
              break missingId;
          }
      TextView _v_itemHomeTvName = rootView.findViewById(R.id.item_home_tv_name);
      if (_v_itemHomeTvName == null)
          {
              id = R.id.item_home_tv_name;
              break missingId;
          }

      // Casting the root to LinearLayout fails with ClassCastException if the layout's top element
      // is another type.
      return new ItemHomeTopTypeBinding((LinearLayout) rootView, _v_itemHomeIvIcon,
          _v_itemHomeTvName);
    }
    // getResourceName turns the stored int id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
