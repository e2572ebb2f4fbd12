/*
 * Wraps the item_msg_info layout: a LinearLayout root with three TextViews and one ImageView.
 * Either inflate overload calls bind, which resolves the four children by id in declaration order
 * and throws on the first that is missing. A binding is built only when all four are found.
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

public final class ItemMsgInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ivMsgInfoDesc;

  @NonNull
  public final ImageView ivProductIcon;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMsgInfoTitle;

  private ItemMsgInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView ivMsgInfoDesc,
      @NonNull ImageView ivProductIcon, @NonNull TextView tvDate, @NonNull TextView tvMsgInfoTitle) {
    this.rootView = rootView;
    this.ivMsgInfoDesc = ivMsgInfoDesc;
    this.ivProductIcon = ivProductIcon;
    this.tvDate = tvDate;
    this.tvMsgInfoTitle = tvMsgInfoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; with attachToParent true, a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_msg_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Order is ivMsgInfoDesc, ivProductIcon, tvDate, then tvMsgInfoTitle. Only the first missing
    // id is reported, since the break skips the remaining lookups.
    missingId: {
      // Looked up as a TextView despite its name; the view under this id must be a TextView or the
      // assignment throws ClassCastException.
      TextView _v_ivMsgInfoDesc = rootView.findViewById(R.id.ivMsgInfoDesc);
      if (_v_ivMsgInfoDesc == null)
          {
              id = R.id.ivMsgInfoDesc;
              break missingId;
          }
      ImageView _v_ivProductIcon = rootView.findViewById(R.id.ivProductIcon);
      if (_v_ivProductIcon == null)
          {
              id = R.id.ivProductIcon;
              break missingId;
          }
      TextView _v_tvDate = rootView.findViewById(R.id.tvDate);
      if (_v_tvDate == null)
          {
              id = R.id.tvDate;
              break missingId;
          }
      TextView _v_tvMsgInfoTitle = rootView.findViewById(R.id.tvMsgInfoTitle);
      if (_v_tvMsgInfoTitle == null)
          {
              id = R.id.tvMsgInfoTitle;
              break missingId;
          }

      // The root cast to LinearLayout fails if the layout's top element is another type.
      return new ItemMsgInfoBinding((LinearLayout) rootView, _v_ivMsgInfoDesc, _v_ivProductIcon,
          _v_tvDate, _v_tvMsgInfoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
