/*
 * Exposes the promoter user icon, nickname and number text of item_promoter as final fields on one
 * object. The inflate overloads create the RelativeLayout root and delegate to bind, which fails
 * fast with the id of the first view not found; getRoot returns that root.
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

public final class ItemPromoterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPromoterUserIcon;

  @NonNull
  public final TextView tvPromoterNickName;

  @NonNull
  public final TextView tvPromoterNums;

  private ItemPromoterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPromoterUserIcon, @NonNull TextView tvPromoterNickName,
      @NonNull TextView tvPromoterNums) {
    this.rootView = rootView;
    this.ivPromoterUserIcon = ivPromoterUserIcon;
    this.tvPromoterNickName = tvPromoterNickName;
    this.tvPromoterNums = tvPromoterNums;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromoterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromoterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the explicit addView below does it instead and
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_promoter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromoterBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order is ivPromoterUserIcon, tvPromoterNickName, tvPromoterNums; the first null
      // stops the search, so later views are not checked.
      id = R.id.ivPromoterUserIcon;
      ImageView ivPromoterUserIcon = rootView.findViewById(R.id.ivPromoterUserIcon);
      if (ivPromoterUserIcon == null) {
        break missingId;
      }

      id = R.id.tvPromoterNickName;
      TextView tvPromoterNickName = rootView.findViewById(R.id.tvPromoterNickName);
      if (tvPromoterNickName == null) {
        break missingId;
      }

      id = R.id.tvPromoterNums;
      TextView tvPromoterNums = rootView.findViewById(R.id.tvPromoterNums);
      if (tvPromoterNums == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout or this cast throws.
      return new ItemPromoterBinding((RelativeLayout) rootView, ivPromoterUserIcon,
          tvPromoterNickName, tvPromoterNums);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning a partial binding is what keeps every public field
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
