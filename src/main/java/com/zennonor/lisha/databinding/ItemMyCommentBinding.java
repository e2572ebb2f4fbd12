/*
 * Binds the views of the item_my_comment layout to typed final fields, so a comment row's user
 * icon, name, date, content, three comment images and "look more" text are reached without
 * repeated lookups. Both inflate overloads end in bind, and an already inflated root can also go
 * to bind directly. bind resolves every child by id and throws on the first one absent, so any
 * instance it returns holds non-null references. The root must be a LinearLayout, which getRoot
 * returns.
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
import com.zennonor.lisha.widget.view.DivideEquallyView;

public final class ItemMyCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DivideEquallyView divideEquallyView;

  @NonNull
  public final ImageView ivCommentOne;

  @NonNull
  public final ImageView ivCommentThree;

  @NonNull
  public final ImageView ivCommentTwo;

  @NonNull
  public final ImageView ivUserIcon;

  @NonNull
  public final RelativeLayout layoutImgRoot;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvCommentUserName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLookMore;

  /**
   * Private, so instances come only from bind once every view has been found; the arguments follow
   * bind's lookup order.
   */
  private ItemMyCommentBinding(@NonNull LinearLayout rootView,
      @NonNull DivideEquallyView divideEquallyView, @NonNull ImageView ivCommentOne,
      @NonNull ImageView ivCommentThree, @NonNull ImageView ivCommentTwo,
      @NonNull ImageView ivUserIcon, @NonNull RelativeLayout layoutImgRoot,
      @NonNull TextView tvCommentContent, @NonNull TextView tvCommentUserName,
      @NonNull TextView tvDate, @NonNull TextView tvLookMore) {
    this.rootView = rootView;
    this.divideEquallyView = divideEquallyView;
    this.ivCommentOne = ivCommentOne;
    this.ivCommentThree = ivCommentThree;
    this.ivCommentTwo = ivCommentTwo;
    this.ivUserIcon = ivUserIcon;
    this.layoutImgRoot = layoutImgRoot;
    this.tvCommentContent = tvCommentContent;
    this.tvCommentUserName = tvCommentUserName;
    this.tvDate = tvDate;
    this.tvLookMore = tvLookMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params suited to it, while false stops
    // the inflater from attaching; any attach is done by addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_my_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemMyCommentBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order, so if both tvDate and tvLookMore are absent, the
      // exception names tvDate, the earlier one.
      id = R.id.divideEquallyView;
      DivideEquallyView divideEquallyView = rootView.findViewById(R.id.divideEquallyView);
      if (divideEquallyView == null) {
        break missingId;
      }

      id = R.id.ivCommentOne;
      ImageView ivCommentOne = rootView.findViewById(R.id.ivCommentOne);
      if (ivCommentOne == null) {
        break missingId;
      }

      id = R.id.ivCommentThree;
      ImageView ivCommentThree = rootView.findViewById(R.id.ivCommentThree);
      if (ivCommentThree == null) {
        break missingId;
      }

      id = R.id.ivCommentTwo;
      ImageView ivCommentTwo = rootView.findViewById(R.id.ivCommentTwo);
      if (ivCommentTwo == null) {
        break missingId;
      }

      id = R.id.ivUserIcon;
      ImageView ivUserIcon = rootView.findViewById(R.id.ivUserIcon);
      if (ivUserIcon == null) {
        break missingId;
      }

      id = R.id.layoutImgRoot;
      RelativeLayout layoutImgRoot = rootView.findViewById(R.id.layoutImgRoot);
      if (layoutImgRoot == null) {
        break missingId;
      }

      id = R.id.tvCommentContent;
      TextView tvCommentContent = rootView.findViewById(R.id.tvCommentContent);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tvCommentUserName;
      TextView tvCommentUserName = rootView.findViewById(R.id.tvCommentUserName);
      if (tvCommentUserName == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(R.id.tvDate);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvLookMore;
      TextView tvLookMore = rootView.findViewById(R.id.tvLookMore);
      if (tvLookMore == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a LinearLayout; any other root type throws
      // ClassCastException even when every child was found.
      return new ItemMyCommentBinding((LinearLayout) rootView, divideEquallyView, ivCommentOne,
          ivCommentThree, ivCommentTwo, ivUserIcon, layoutImgRoot, tvCommentContent,
          tvCommentUserName, tvDate, tvLookMore);
    }
    // Reached only through a break, so id still holds the value assigned just before the failed
    // lookup, and getResourceName turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
