/*
 * Holds typed references to the views of the activity_publish_coment layout: a ConstraintLayout
 * root with an EditText, an ImageView, a CommonTitleView, a RatingBar, a RecyclerView and five
 * TextViews. Both inflate overloads inflate the layout and hand the root to bind, and bind can
 * also be used alone on a view that is already inflated. bind finds the ten children by id in a
 * fixed order and throws on the first one missing, so a returned instance has all ten children
 * found.
 */
package com.zennonor.lisha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zennonor.lisha.R;
import com.zennonor.lisha.widget.view.CommonTitleView;

public final class ActivityPublishComentBinding implements ViewBinding {
  /**
   * The root is a ConstraintLayout, and getRoot returns that type, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final ImageView ivGoodsIcon;

  /**
   * Held as the CommonTitleView object itself rather than a nested binding, so its children are
   * reached through that class.
   */
  @NonNull
  public final CommonTitleView mCommonTitle;

  @NonNull
  public final RatingBar mRatingBar;

  @NonNull
  public final RecyclerView mRecycleView;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvGoodsShopName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPublish;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ActivityPublishComentBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editContent, @NonNull ImageView ivGoodsIcon,
      @NonNull CommonTitleView mCommonTitle, @NonNull RatingBar mRatingBar,
      @NonNull RecyclerView mRecycleView, @NonNull TextView tvGoodsName,
      @NonNull TextView tvGoodsPrice, @NonNull TextView tvGoodsShopName, @NonNull TextView tvNumber,
      @NonNull TextView tvPublish) {
    this.rootView = rootView;
    this.editContent = editContent;
    this.ivGoodsIcon = ivGoodsIcon;
    this.mCommonTitle = mCommonTitle;
    this.mRatingBar = mRatingBar;
    this.mRecycleView = mRecycleView;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsShopName = tvGoodsShopName;
    this.tvNumber = tvNumber;
    this.tvPublish = tvPublish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishComentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishComentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false; parent only supplies layout params, so root is the
    // layout's own top view and not the parent.
    View root = inflater.inflate(R.layout.activity_publish_coment, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishComentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.editContent;
      EditText editContent = rootView.findViewById(id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.ivGoodsIcon;
      ImageView ivGoodsIcon = rootView.findViewById(id);
      if (ivGoodsIcon == null) {
        break missingId;
      }

      id = R.id.mCommonTitle;
      // Looked up directly as CommonTitleView; a view with this id of another class throws
      // ClassCastException instead of breaking out.
      CommonTitleView mCommonTitle = rootView.findViewById(id);
      if (mCommonTitle == null) {
        break missingId;
      }

      id = R.id.mRatingBar;
      RatingBar mRatingBar = rootView.findViewById(id);
      if (mRatingBar == null) {
        break missingId;
      }

      id = R.id.mRecycleView;
      // The RecyclerView has no adapter set here; its setup is left to the caller.
      RecyclerView mRecycleView = rootView.findViewById(id);
      if (mRecycleView == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView tvGoodsName = rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvGoodsPrice;
      TextView tvGoodsPrice = rootView.findViewById(id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tvGoodsShopName;
      TextView tvGoodsShopName = rootView.findViewById(id);
      if (tvGoodsShopName == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvPublish;
      TextView tvPublish = rootView.findViewById(id);
      if (tvPublish == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a root of any other type throws ClassCastException
      // even after all lookups pass.
      return new ActivityPublishComentBinding((ConstraintLayout) rootView, editContent, ivGoodsIcon,
          mCommonTitle, mRatingBar, mRecycleView, tvGoodsName, tvGoodsPrice, tvGoodsShopName,
          tvNumber, tvPublish);
    }
    // Reached only by a break, with id set to the first id not found. Example: the first eight
    // views are found and tvNumber is not, so id is R.id.tvNumber and the message ends with its
    // full resource name. Keeping each id assignment before its lookup is what makes the message
    // name the right view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
