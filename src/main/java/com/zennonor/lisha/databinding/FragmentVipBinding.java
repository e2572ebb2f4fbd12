/*
 * Gives typed access to the views of the fragment_vip layout, a LinearLayout root whose children
 * include two RecyclerViews, layouts, image and text views and seven included sign-item views.
 * bind finds every child by id. Each of the seven included views is handed to
 * ViewVipSignItemBinding.bind, and the binding it returns is stored in place of the bare view. The
 * constructor runs only after all twenty lookups succeed, so a caller holds either a complete
 * binding or gets an exception that names the first missing id. Both inflate overloads reach bind
 * the same way.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zennonor.lisha.R;

/**
 * Keeps one root, eleven direct view references and seven nested sign-item bindings, all final and
 * set once.
 */
public final class FragmentVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout couponList;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final RelativeLayout layoutVipTagOne;

  @NonNull
  public final RelativeLayout layoutVipTagTwo;

  @NonNull
  public final RecyclerView rvVipExchange;

  @NonNull
  public final TextView tvExchangeRecord;

  /**
   * Declared as ImageView, and bind looks it up with that type.
   */
  @NonNull
  public final ImageView tvInviteFriends;

  @NonNull
  public final TextView tvMsgNums;

  @NonNull
  public final TextView tvSignBtn;

  /**
   * Holds a nested binding, not a View. Its own views are reached through this object, and its
   * root is the view found under R.id.vFive.
   */
  @NonNull
  public final ViewVipSignItemBinding vFive;

  @NonNull
  public final ViewVipSignItemBinding vFour;

  @NonNull
  public final ViewVipSignItemBinding vOne;

  @NonNull
  public final ViewVipSignItemBinding vSeven;

  @NonNull
  public final ViewVipSignItemBinding vSix;

  @NonNull
  public final ViewVipSignItemBinding vThree;

  @NonNull
  public final ViewVipSignItemBinding vTwo;

  /**
   * Kept as a plain View, so no type narrower than View is assumed for this or the next field.
   */
  @NonNull
  public final View viewContinuousAttendance;

  @NonNull
  public final View viewReceiveReward;

  @NonNull
  public final RecyclerView vipTaskList;

  private FragmentVipBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout couponList,
      @NonNull ImageView ivMessage, @NonNull RelativeLayout layoutVipTagOne,
      @NonNull RelativeLayout layoutVipTagTwo, @NonNull RecyclerView rvVipExchange,
      @NonNull TextView tvExchangeRecord, @NonNull ImageView tvInviteFriends,
      @NonNull TextView tvMsgNums, @NonNull TextView tvSignBtn, @NonNull ViewVipSignItemBinding vFive,
      @NonNull ViewVipSignItemBinding vFour, @NonNull ViewVipSignItemBinding vOne,
      @NonNull ViewVipSignItemBinding vSeven, @NonNull ViewVipSignItemBinding vSix,
      @NonNull ViewVipSignItemBinding vThree, @NonNull ViewVipSignItemBinding vTwo,
      @NonNull View viewContinuousAttendance, @NonNull View viewReceiveReward,
      @NonNull RecyclerView vipTaskList) {
    this.rootView = rootView;
    this.couponList = couponList;
    this.ivMessage = ivMessage;
    this.layoutVipTagOne = layoutVipTagOne;
    this.layoutVipTagTwo = layoutVipTagTwo;
    this.rvVipExchange = rvVipExchange;
    this.tvExchangeRecord = tvExchangeRecord;
    this.tvInviteFriends = tvInviteFriends;
    this.tvMsgNums = tvMsgNums;
    this.tvSignBtn = tvSignBtn;
    this.vFive = vFive;
    this.vFour = vFour;
    this.vOne = vOne;
    this.vSeven = vSeven;
    this.vSix = vSix;
    this.vThree = vThree;
    this.vTwo = vTwo;
    this.viewContinuousAttendance = viewContinuousAttendance;
    this.viewReceiveReward = viewReceiveReward;
    this.vipTaskList = vipTaskList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the hierarchy with no container, leaving the root detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and the root is added by hand below.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Any break lands on the throw after this block, and id names the lookup that failed. Lookups
    // run in field-name order, so if couponList and vipTaskList were both absent, couponList would
    // be reported.
    missingId: {
      id = R.id.couponList;
      LinearLayout couponList = rootView.findViewById(id);
      if (couponList == null) {
        break missingId;
      }

      id = R.id.ivMessage;
      ImageView ivMessage = rootView.findViewById(id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.layoutVipTagOne;
      RelativeLayout layoutVipTagOne = rootView.findViewById(id);
      if (layoutVipTagOne == null) {
        break missingId;
      }

      id = R.id.layoutVipTagTwo;
      RelativeLayout layoutVipTagTwo = rootView.findViewById(id);
      if (layoutVipTagTwo == null) {
        break missingId;
      }

      id = R.id.rvVipExchange;
      RecyclerView rvVipExchange = rootView.findViewById(id);
      if (rvVipExchange == null) {
        break missingId;
      }

      id = R.id.tvExchangeRecord;
      TextView tvExchangeRecord = rootView.findViewById(id);
      if (tvExchangeRecord == null) {
        break missingId;
      }

      id = R.id.tvInviteFriends;
      ImageView tvInviteFriends = rootView.findViewById(id);
      if (tvInviteFriends == null) {
        break missingId;
      }

      id = R.id.tvMsgNums;
      TextView tvMsgNums = rootView.findViewById(id);
      if (tvMsgNums == null) {
        break missingId;
      }

      id = R.id.tvSignBtn;
      TextView tvSignBtn = rootView.findViewById(id);
      if (tvSignBtn == null) {
        break missingId;
      }

      id = R.id.vFive;
      // Looked up as a plain View because the included layout is wrapped in its own binding on the
      // next step.
      View vFive = rootView.findViewById(id);
      if (vFive == null) {
        break missingId;
      }
      // The nested binding is made only after the null check, so a missing include fails here with
      // this id and not inside the nested bind.
      ViewVipSignItemBinding binding_vFive = ViewVipSignItemBinding.bind(vFive);

      id = R.id.vFour;
      View vFour = rootView.findViewById(id);
      if (vFour == null) {
        break missingId;
      }
      ViewVipSignItemBinding binding_vFour = ViewVipSignItemBinding.bind(vFour);

      id = R.id.vOne;
      View vOne = rootView.findViewById(id);
      if (vOne == null) {
        break missingId;
      }
      ViewVipSignItemBinding binding_vOne = ViewVipSignItemBinding.bind(vOne);

      id = R.id.vSeven;
      View vSeven = rootView.findViewById(id);
      if (vSeven == null) {
        break missingId;
      }
      ViewVipSignItemBinding binding_vSeven = ViewVipSignItemBinding.bind(vSeven);

      id = R.id.vSix;
      View vSix = rootView.findViewById(id);
      if (vSix == null) {
        break missingId;
      }
      ViewVipSignItemBinding binding_vSix = ViewVipSignItemBinding.bind(vSix);

      id = R.id.vThree;
      View vThree = rootView.findViewById(id);
      if (vThree == null) {
        break missingId;
      }
      ViewVipSignItemBinding binding_vThree = ViewVipSignItemBinding.bind(vThree);

      id = R.id.vTwo;
      View vTwo = rootView.findViewById(id);
      if (vTwo == null) {
        break missingId;
      }
      // Once this line has run, all seven nested bindings exist. Each later lookup overwrites id,
      // so a failure below reports the id of the view that failed, not an include.
      ViewVipSignItemBinding binding_vTwo = ViewVipSignItemBinding.bind(vTwo);

      id = R.id.viewContinuousAttendance;
      View viewContinuousAttendance = rootView.findViewById(id);
      if (viewContinuousAttendance == null) {
        break missingId;
      }

      id = R.id.viewReceiveReward;
      View viewReceiveReward = rootView.findViewById(id);
      if (viewReceiveReward == null) {
        break missingId;
      }

      id = R.id.vipTaskList;
      RecyclerView vipTaskList = rootView.findViewById(id);
      if (vipTaskList == null) {
        break missingId;
      }

      // The seven nested bindings go in the constructor's own order (vFive, vFour, vOne, vSeven,
      // vSix, vThree, vTwo), which matches the order of the lookups.
      return new FragmentVipBinding((LinearLayout) rootView, couponList, ivMessage,
          layoutVipTagOne, layoutVipTagTwo, rvVipExchange, tvExchangeRecord, tvInviteFriends,
          tvMsgNums, tvSignBtn, binding_vFive, binding_vFour, binding_vOne, binding_vSeven,
          binding_vSix, binding_vThree, binding_vTwo, viewContinuousAttendance, viewReceiveReward,
          vipTaskList);
    }
    // Reached only through a break, and the id's resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
