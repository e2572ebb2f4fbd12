/*
 * Gives typed access to the twenty-five child views of the activity_order_detail layout, rooted in
 * a ConstraintLayout. They are three containers, a title view, two frames, an image and eighteen
 * texts. The two inflate overloads share one path into bind, which resolves every id in field
 * order before calling the private constructor, so a returned binding has all twenty-five
 * references set. The object holds no other state, and the views stay owned by their tree.
 */
package com.zennonor.lisha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zennonor.lisha.R;
import com.zennonor.lisha.widget.view.CommonTitleView;

public final class ActivityOrderDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clGoodsRoot is a ConstraintLayout nested inside the root and is a separate view from rootView.
   * rootView stays private and is reached only through getRoot.
   */
  @NonNull
  public final ConstraintLayout clGoodsRoot;

  /**
   * content and plant are both FrameLayout children that the binding only references. Whatever
   * goes inside them is up to callers.
   */
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ImageView ivStoreIcon;

  @NonNull
  public final LinearLayout llInfoRoot;

  @NonNull
  public final LinearLayout llStoreInfoRoot;

  @NonNull
  public final CommonTitleView mCommonTitle;

  @NonNull
  public final FrameLayout plant;

  @NonNull
  public final TextView tvCancelOrder;

  @NonNull
  public final TextView tvCopyNo;

  /**
   * tvGoodShopName and tvGoodsShopName below are distinct ids and distinct views, so code that
   * sets one does not update the other.
   */
  @NonNull
  public final TextView tvGoodShopName;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvGoodsShopAddress;

  @NonNull
  public final TextView tvGoodsShopName;

  @NonNull
  public final TextView tvGoodsShopPhone;

  @NonNull
  public final TextView tvGoodsShopYuYue;

  @NonNull
  public final TextView tvGoodsState;

  @NonNull
  public final TextView tvOrderAction;

  @NonNull
  public final TextView tvOrderItem;

  @NonNull
  public final TextView tvOrderLabel;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderState;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvOrderUser;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvPayType;

  /**
   * Takes every view as a separate parameter, in the same order as the fields. Only bind calls it,
   * so the argument list there must match whenever a view is added or removed.
   */
  private ActivityOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGoodsRoot, @NonNull FrameLayout content,
      @NonNull ImageView ivStoreIcon, @NonNull LinearLayout llInfoRoot,
      @NonNull LinearLayout llStoreInfoRoot, @NonNull CommonTitleView mCommonTitle,
      @NonNull FrameLayout plant, @NonNull TextView tvCancelOrder, @NonNull TextView tvCopyNo,
      @NonNull TextView tvGoodShopName, @NonNull TextView tvGoodsPrice,
      @NonNull TextView tvGoodsShopAddress, @NonNull TextView tvGoodsShopName,
      @NonNull TextView tvGoodsShopPhone, @NonNull TextView tvGoodsShopYuYue,
      @NonNull TextView tvGoodsState, @NonNull TextView tvOrderAction,
      @NonNull TextView tvOrderItem, @NonNull TextView tvOrderLabel, @NonNull TextView tvOrderNo,
      @NonNull TextView tvOrderState, @NonNull TextView tvOrderTime,
      @NonNull TextView tvOrderUser, @NonNull TextView tvPayTime, @NonNull TextView tvPayType) {
    this.rootView = rootView;
    this.clGoodsRoot = clGoodsRoot;
    this.content = content;
    this.ivStoreIcon = ivStoreIcon;
    this.llInfoRoot = llInfoRoot;
    this.llStoreInfoRoot = llStoreInfoRoot;
    this.mCommonTitle = mCommonTitle;
    this.plant = plant;
    this.tvCancelOrder = tvCancelOrder;
    this.tvCopyNo = tvCopyNo;
    this.tvGoodShopName = tvGoodShopName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsShopAddress = tvGoodsShopAddress;
    this.tvGoodsShopName = tvGoodsShopName;
    this.tvGoodsShopPhone = tvGoodsShopPhone;
    this.tvGoodsShopYuYue = tvGoodsShopYuYue;
    this.tvGoodsState = tvGoodsState;
    this.tvOrderAction = tvOrderAction;
    this.tvOrderItem = tvOrderItem;
    this.tvOrderLabel = tvOrderLabel;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderState = tvOrderState;
    this.tvOrderTime = tvOrderTime;
    this.tvOrderUser = tvOrderUser;
    this.tvPayTime = tvPayTime;
    this.tvPayType = tvPayType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returned as ConstraintLayout rather than View, so callers can use ConstraintLayout methods
    // on the root without casting.
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: with no parent, the root's own layout_ attributes are not turned into
    // LayoutParams until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutParams come from the parent while still
    // returning the layout root, which bind requires as its argument.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. A null parent here throws NullPointerException,
      // so that flag needs a real container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break leaves the block with id set to the lookup that failed. The return is reached only
    // once all twenty-five lookups succeed.
    missingId: {
      id = R.id.clGoodsRoot;
      // findViewById searches rootView and all its descendants, so ids inside nested containers
      // such as llInfoRoot still resolve from the root.
      ConstraintLayout clGoodsRoot = rootView.findViewById(id);
      if (clGoodsRoot == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ivStoreIcon;
      ImageView ivStoreIcon = rootView.findViewById(id);
      if (ivStoreIcon == null) {
        break missingId;
      }

      id = R.id.llInfoRoot;
      LinearLayout llInfoRoot = rootView.findViewById(id);
      if (llInfoRoot == null) {
        break missingId;
      }

      id = R.id.llStoreInfoRoot;
      LinearLayout llStoreInfoRoot = rootView.findViewById(id);
      if (llStoreInfoRoot == null) {
        break missingId;
      }

      id = R.id.mCommonTitle;
      // A view of another class under this id throws ClassCastException at this assignment, since
      // the generic lookup casts to the declared type.
      CommonTitleView mCommonTitle = rootView.findViewById(id);
      if (mCommonTitle == null) {
        break missingId;
      }

      id = R.id.plant;
      FrameLayout plant = rootView.findViewById(id);
      if (plant == null) {
        break missingId;
      }

      id = R.id.tvCancelOrder;
      TextView tvCancelOrder = rootView.findViewById(id);
      if (tvCancelOrder == null) {
        break missingId;
      }

      id = R.id.tvCopyNo;
      TextView tvCopyNo = rootView.findViewById(id);
      if (tvCopyNo == null) {
        break missingId;
      }

      id = R.id.tvGoodShopName;
      TextView tvGoodShopName = rootView.findViewById(id);
      if (tvGoodShopName == null) {
        break missingId;
      }

      id = R.id.tvGoodsPrice;
      TextView tvGoodsPrice = rootView.findViewById(id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tvGoodsShopAddress;
      TextView tvGoodsShopAddress = rootView.findViewById(id);
      if (tvGoodsShopAddress == null) {
        break missingId;
      }

      id = R.id.tvGoodsShopName;
      TextView tvGoodsShopName = rootView.findViewById(id);
      if (tvGoodsShopName == null) {
        break missingId;
      }

      id = R.id.tvGoodsShopPhone;
      TextView tvGoodsShopPhone = rootView.findViewById(id);
      if (tvGoodsShopPhone == null) {
        break missingId;
      }

      id = R.id.tvGoodsShopYuYue;
      TextView tvGoodsShopYuYue = rootView.findViewById(id);
      if (tvGoodsShopYuYue == null) {
        break missingId;
      }

      id = R.id.tvGoodsState;
      TextView tvGoodsState = rootView.findViewById(id);
      if (tvGoodsState == null) {
        break missingId;
      }

      id = R.id.tvOrderAction;
      TextView tvOrderAction = rootView.findViewById(id);
      if (tvOrderAction == null) {
        break missingId;
      }

      id = R.id.tvOrderItem;
      TextView tvOrderItem = rootView.findViewById(id);
      if (tvOrderItem == null) {
        break missingId;
      }

      id = R.id.tvOrderLabel;
      TextView tvOrderLabel = rootView.findViewById(id);
      if (tvOrderLabel == null) {
        break missingId;
      }

      id = R.id.tvOrderNo;
      TextView tvOrderNo = rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tvOrderState;
      TextView tvOrderState = rootView.findViewById(id);
      if (tvOrderState == null) {
        break missingId;
      }

      id = R.id.tvOrderTime;
      TextView tvOrderTime = rootView.findViewById(id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tvOrderUser;
      TextView tvOrderUser = rootView.findViewById(id);
      if (tvOrderUser == null) {
        break missingId;
      }

      id = R.id.tvPayTime;
      TextView tvPayTime = rootView.findViewById(id);
      if (tvPayTime == null) {
        break missingId;
      }

      id = R.id.tvPayType;
      TextView tvPayType = rootView.findViewById(id);
      if (tvPayType == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout. It runs only after every child is
      // found, so a missing view is reported before a wrong root type.
      return new ActivityOrderDetailBinding((ConstraintLayout) rootView, clGoodsRoot, content,
          ivStoreIcon, llInfoRoot, llStoreInfoRoot, mCommonTitle, plant, tvCancelOrder, tvCopyNo,
          tvGoodShopName, tvGoodsPrice, tvGoodsShopAddress, tvGoodsShopName, tvGoodsShopPhone,
          tvGoodsShopYuYue, tvGoodsState, tvOrderAction, tvOrderItem, tvOrderLabel, tvOrderNo,
          tvOrderState, tvOrderTime, tvOrderUser, tvPayTime, tvPayType);
    }
    // Example: with tvOrderNo absent, the nineteen lookups before it pass and id holds
    // R.id.tvOrderNo at the break. getResourceName then turns it into the full package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
