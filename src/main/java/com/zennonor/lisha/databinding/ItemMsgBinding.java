/*
 * Wraps the item_msg layout: a RelativeLayout root with two ImageViews, a LinearLayout and two
 * TextViews. Both inflate overloads delegate to bind. bind finds all five children by id in field
 * order and throws on the first one missing. A returned binding thus holds every child reference
 * non-null.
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

public final class ItemMsgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLeftIcon;

  @NonNull
  public final ImageView ivMsgState;

  @NonNull
  public final LinearLayout layoutMoreRight;

  @NonNull
  public final TextView tvMsgDesc;

  @NonNull
  public final TextView tvMsgTitle;

  private ItemMsgBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLeftIcon,
      @NonNull ImageView ivMsgState, @NonNull LinearLayout layoutMoreRight,
      @NonNull TextView tvMsgDesc, @NonNull TextView tvMsgTitle) {
    this.rootView = rootView;
    this.ivLeftIcon = ivLeftIcon;
    this.ivMsgState = ivMsgState;
    this.layoutMoreRight = layoutMoreRight;
    this.tvMsgDesc = tvMsgDesc;
    this.tvMsgTitle = tvMsgTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches; attachToParent true triggers addView afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run ivLeftIcon, ivMsgState, layoutMoreRight, tvMsgDesc, then tvMsgTitle. If
    // layoutMoreRight and tvMsgTitle are both absent, the first two succeed and the break at
    // layoutMoreRight reports only that id.
    missingId: {
      ImageView _v_ivLeftIcon = rootView.findViewById(R.id.ivLeftIcon);
      if (_v_ivLeftIcon == null)
          {
              id = R.id.ivLeftIcon;
              break missingId;
          }
      ImageView _v_ivMsgState = rootView.findViewById(R.id.ivMsgState);
      if (_v_ivMsgState == null)
          {
              id = R.id.ivMsgState;
              break missingId;
          }
      // Looked up as a LinearLayout; a view of another type under this id fails at this assignment
      // with ClassCastException.
      LinearLayout _v_layoutMoreRight = rootView.findViewById(R.id.layoutMoreRight);
      if (_v_layoutMoreRight == null)
          {
              id = R.id.layoutMoreRight;
              break missingId;
          }
      TextView _v_tvMsgDesc = rootView.findViewById(R.id.tvMsgDesc);
      if (_v_tvMsgDesc == null)
          {
              id = R.id.tvMsgDesc;
              break missingId;
          }
      TextView _v_tvMsgTitle = rootView.findViewById(R.id.tvMsgTitle);
      if (_v_tvMsgTitle == null)
          {
              id = R.id.tvMsgTitle;
              break missingId;
          }

      // Requires the layout root to be a RelativeLayout, else ClassCastException.
      return new ItemMsgBinding((RelativeLayout) rootView, _v_ivLeftIcon, _v_ivMsgState,
          _v_layoutMoreRight, _v_tvMsgDesc, _v_tvMsgTitle);
    }
    // Turns the missing id into its resource name so the exception message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
