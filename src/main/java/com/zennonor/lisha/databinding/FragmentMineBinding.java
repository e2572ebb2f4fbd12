/*
 * Turns the fragment_mine layout into one object that holds typed references to its
 * ConstraintLayout root and twenty-three views inside it. Both inflate overloads build the view
 * tree and then pass its root to bind. bind looks up each view by id in a fixed order and either
 * builds the binding or throws on the first view it cannot find. The fields are final and public,
 * so callers read views through them instead of calling findViewById again, and getRoot gives the
 * view to place on screen.
 */
package com.zennonor.lisha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zennonor.lisha.R;

/**
 * Implements ViewBinding, so code that knows only that interface can still call getRoot on an
 * instance.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, cast to ConstraintLayout. It is private so
   * that callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivInvitationFriend;

  @NonNull
  public final ImageView ivMemberIcon;

  @NonNull
  public final ImageView ivMoreRightIcon;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final ImageView ivRightMore;

  @NonNull
  public final ImageView ivUserIcon;

  @NonNull
  public final LinearLayout layoutBalance;

  @NonNull
  public final RelativeLayout layoutConsole;

  @NonNull
  public final LinearLayout layoutCoupon;

  @NonNull
  public final LinearLayout layoutGoldCoin;

  @NonNull
  public final FrameLayout layoutMeMember;

  @NonNull
  public final RelativeLayout layoutMember;

  @NonNull
  public final RelativeLayout layoutUserInfo;

  @NonNull
  public final RelativeLayout meTopViewBg;

  @NonNull
  public final RecyclerView recyclerViewMyMenu;

  @NonNull
  public final TextView tvCouponNums;

  @NonNull
  public final TextView tvMeTitle;

  @NonNull
  public final TextView tvMemberStr;

  @NonNull
  public final TextView tvMsgNums;

  @NonNull
  public final TextView tvUserBalance;

  @NonNull
  public final TextView tvUserGoldCoin;

  @NonNull
  public final TextView tvUserNickName;

  /**
   * The constructor is private, so bind is the only way to get an instance. By the time bind calls
   * it, bind has already found every argument, so the constructor does no null checks of its own.
   */
  private FragmentMineBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull ImageView ivInvitationFriend, @NonNull ImageView ivMemberIcon,
      @NonNull ImageView ivMoreRightIcon, @NonNull ImageView ivMsg, @NonNull ImageView ivRightMore,
      @NonNull ImageView ivUserIcon, @NonNull LinearLayout layoutBalance,
      @NonNull RelativeLayout layoutConsole, @NonNull LinearLayout layoutCoupon,
      @NonNull LinearLayout layoutGoldCoin, @NonNull FrameLayout layoutMeMember,
      @NonNull RelativeLayout layoutMember, @NonNull RelativeLayout layoutUserInfo,
      @NonNull RelativeLayout meTopViewBg, @NonNull RecyclerView recyclerViewMyMenu,
      @NonNull TextView tvCouponNums, @NonNull TextView tvMeTitle, @NonNull TextView tvMemberStr,
      @NonNull TextView tvMsgNums, @NonNull TextView tvUserBalance, @NonNull TextView tvUserGoldCoin,
      @NonNull TextView tvUserNickName) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.ivInvitationFriend = ivInvitationFriend;
    this.ivMemberIcon = ivMemberIcon;
    this.ivMoreRightIcon = ivMoreRightIcon;
    this.ivMsg = ivMsg;
    this.ivRightMore = ivRightMore;
    this.ivUserIcon = ivUserIcon;
    this.layoutBalance = layoutBalance;
    this.layoutConsole = layoutConsole;
    this.layoutCoupon = layoutCoupon;
    this.layoutGoldCoin = layoutGoldCoin;
    this.layoutMeMember = layoutMeMember;
    this.layoutMember = layoutMember;
    this.layoutUserInfo = layoutUserInfo;
    this.meTopViewBg = meTopViewBg;
    this.recyclerViewMyMenu = recyclerViewMyMenu;
    this.tvCouponNums = tvCouponNums;
    this.tvMeTitle = tvMeTitle;
    this.tvMemberStr = tvMemberStr;
    this.tvMsgNums = tvMsgNums;
    this.tvUserBalance = tvUserBalance;
    this.tvUserGoldCoin = tvUserGoldCoin;
    this.tvUserNickName = tvUserNickName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is attached nowhere and gets no layout params from a
    // container; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root that fit that container.
    // Attach is always false here so that the call returns the layout's own root rather than
    // parent, which is what bind needs. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads end here, so the same id checks apply however the view was created.
    return bind(root);
  }

  /**
   * Accepts any view whose tree came from fragment_mine, including one inflated elsewhere.
   * findViewById searches the root and all of its descendants, so the bound views may sit at any
   * depth.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, and only the first missing view is reported. For example, if
      // both tvMsgNums and tvUserNickName are absent, the checks stop at tvMsgNums and
      // tvUserNickName is never searched.
      id = R.id.flRoot;
      FrameLayout flRoot = rootView.findViewById(id);
      if (flRoot == null) {
        break missingId;
      }

      id = R.id.ivInvitationFriend;
      ImageView ivInvitationFriend = rootView.findViewById(id);
      if (ivInvitationFriend == null) {
        break missingId;
      }

      id = R.id.ivMemberIcon;
      ImageView ivMemberIcon = rootView.findViewById(id);
      if (ivMemberIcon == null) {
        break missingId;
      }

      id = R.id.ivMoreRightIcon;
      ImageView ivMoreRightIcon = rootView.findViewById(id);
      if (ivMoreRightIcon == null) {
        break missingId;
      }

      id = R.id.ivMsg;
      ImageView ivMsg = rootView.findViewById(id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.ivRightMore;
      ImageView ivRightMore = rootView.findViewById(id);
      if (ivRightMore == null) {
        break missingId;
      }

      id = R.id.ivUserIcon;
      ImageView ivUserIcon = rootView.findViewById(id);
      if (ivUserIcon == null) {
        break missingId;
      }

      id = R.id.layoutBalance;
      LinearLayout layoutBalance = rootView.findViewById(id);
      if (layoutBalance == null) {
        break missingId;
      }

      id = R.id.layoutConsole;
      RelativeLayout layoutConsole = rootView.findViewById(id);
      if (layoutConsole == null) {
        break missingId;
      }

      id = R.id.layoutCoupon;
      LinearLayout layoutCoupon = rootView.findViewById(id);
      if (layoutCoupon == null) {
        break missingId;
      }

      id = R.id.layoutGoldCoin;
      LinearLayout layoutGoldCoin = rootView.findViewById(id);
      if (layoutGoldCoin == null) {
        break missingId;
      }

      id = R.id.layoutMeMember;
      FrameLayout layoutMeMember = rootView.findViewById(id);
      if (layoutMeMember == null) {
        break missingId;
      }

      id = R.id.layoutMember;
      RelativeLayout layoutMember = rootView.findViewById(id);
      if (layoutMember == null) {
        break missingId;
      }

      id = R.id.layoutUserInfo;
      RelativeLayout layoutUserInfo = rootView.findViewById(id);
      if (layoutUserInfo == null) {
        break missingId;
      }

      // This view is looked up under the id me_top_view_bg, while its field is named meTopViewBg.
      // Renaming that id in the layout means changing this line as well.
      id = R.id.me_top_view_bg;
      RelativeLayout meTopViewBg = rootView.findViewById(id);
      if (meTopViewBg == null) {
        break missingId;
      }

      id = R.id.recyclerViewMyMenu;
      RecyclerView recyclerViewMyMenu = rootView.findViewById(id);
      if (recyclerViewMyMenu == null) {
        break missingId;
      }

      id = R.id.tvCouponNums;
      TextView tvCouponNums = rootView.findViewById(id);
      if (tvCouponNums == null) {
        break missingId;
      }

      id = R.id.tvMeTitle;
      TextView tvMeTitle = rootView.findViewById(id);
      if (tvMeTitle == null) {
        break missingId;
      }

      id = R.id.tvMemberStr;
      TextView tvMemberStr = rootView.findViewById(id);
      if (tvMemberStr == null) {
        break missingId;
      }

      id = R.id.tvMsgNums;
      TextView tvMsgNums = rootView.findViewById(id);
      if (tvMsgNums == null) {
        break missingId;
      }

      id = R.id.tvUserBalance;
      TextView tvUserBalance = rootView.findViewById(id);
      if (tvUserBalance == null) {
        break missingId;
      }

      id = R.id.tvUserGoldCoin;
      TextView tvUserGoldCoin = rootView.findViewById(id);
      if (tvUserGoldCoin == null) {
        break missingId;
      }

      id = R.id.tvUserNickName;
      TextView tvUserNickName = rootView.findViewById(id);
      if (tvUserNickName == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeed. The cast still throws
      // ClassCastException if the given root is not a ConstraintLayout, even when every child is
      // present.
      return new FragmentMineBinding((ConstraintLayout) rootView, flRoot, ivInvitationFriend,
          ivMemberIcon, ivMoreRightIcon, ivMsg, ivRightMore, ivUserIcon, layoutBalance,
          layoutConsole, layoutCoupon, layoutGoldCoin, layoutMeMember, layoutMember, layoutUserInfo,
          meTopViewBg, recyclerViewMyMenu, tvCouponNums, tvMeTitle, tvMemberStr, tvMsgNums,
          tvUserBalance, tvUserGoldCoin, tvUserNickName);
    }
    // Converts the numeric id into its resource name so the message can be read. getResourceName
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException. This keeps the @NonNull promise on
    // every field: a binding is never built with a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
