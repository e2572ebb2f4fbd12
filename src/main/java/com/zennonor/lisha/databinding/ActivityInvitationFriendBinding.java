/*
 * Declares the data-binding holder for the invitation-friend screen. It keeps typed references to
 * the screen's guidelines, record list, text switcher, text views and dashed divider, plus three
 * included title bars, each exposed as its own InviationTitleBinding. It also holds one bindable
 * InvitationDetailEntity variable. A concrete subclass supplies setInvitationData and the
 * expression logic. All static inflate and bind factories go through ViewDataBinding with the
 * activity_invitation_friend layout, so the data binding library picks the concrete instance. The
 * overloads without a component argument pass DataBindingUtil's default component.
 */
package com.zennonor.lisha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennonor.lisha.R;
import com.zennonor.lisha.entity.InvitationDetailEntity;

public abstract class ActivityInvitationFriendBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final RecyclerView rvInvitationRecord;

  @NonNull
  public final TextSwitcher textSwitcher;

  /**
   * Each included layout is bound to its own binding class rather than kept as a plain View, so
   * the views inside it are reached through this field.
   */
  @NonNull
  public final InviationTitleBinding titleBarLittleAssistant;

  @NonNull
  public final InviationTitleBinding titleBarRecord;

  @NonNull
  public final InviationTitleBinding titleBarStep;

  @NonNull
  public final TextView tvFacingEach;

  @NonNull
  public final TextView tvFriendsOrder;

  @NonNull
  public final TextView tvInviBtn;

  @NonNull
  public final TextView tvRewardReceipt;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final TextView tvSendRequestToFriend;

  @NonNull
  public final TextView tvText3;

  @NonNull
  public final TextView tvText4;

  @NonNull
  public final TextView tvText5;

  @NonNull
  public final TextView tvTextLabel;

  @NonNull
  public final View viewDashed;

  /**
   * A subclass's setInvitationData writes this field and schedules a rebind. Until then it stays
   * null, and getInvitationData returns null.
   */
  @Bindable
  protected InvitationDetailEntity mInvitationData;

  /**
   * _localFieldCount tells the base class how many observable fields it watches for change
   * listeners. The other arguments are views that have already been resolved, and they are stored
   * as given.
   */
  protected ActivityInvitationFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline1, Guideline guideline2, RecyclerView rvInvitationRecord,
      TextSwitcher textSwitcher, InviationTitleBinding titleBarLittleAssistant,
      InviationTitleBinding titleBarRecord, InviationTitleBinding titleBarStep, TextView tvFacingEach,
      TextView tvFriendsOrder, TextView tvInviBtn, TextView tvRewardReceipt, TextView tvRole,
      TextView tvSendRequestToFriend, TextView tvText3, TextView tvText4, TextView tvText5,
      TextView tvTextLabel, View viewDashed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.rvInvitationRecord = rvInvitationRecord;
    this.textSwitcher = textSwitcher;
    this.titleBarLittleAssistant = titleBarLittleAssistant;
    this.titleBarRecord = titleBarRecord;
    this.titleBarStep = titleBarStep;
    this.tvFacingEach = tvFacingEach;
    this.tvFriendsOrder = tvFriendsOrder;
    this.tvInviBtn = tvInviBtn;
    this.tvRewardReceipt = tvRewardReceipt;
    this.tvRole = tvRole;
    this.tvSendRequestToFriend = tvSendRequestToFriend;
    this.tvText3 = tvText3;
    this.tvText4 = tvText4;
    this.tvText5 = tvText5;
    this.tvTextLabel = tvTextLabel;
    this.viewDashed = viewDashed;
  }

  /**
   * The implementation in the ImplImpl subclass stores the value, marks it dirty and requests a
   * rebind. Views therefore change on the next binding pass, not inside this call.
   */
  public abstract void setInvitationData(@Nullable InvitationDetailEntity invitationData);

  @Nullable
  public InvitationDetailEntity getInvitationData() {
    return mInvitationData;
  }

  @NonNull
  public static ActivityInvitationFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root, so root must then be
    // non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInvitationFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it through the component, and the generic
    // argument types the result.
    return ViewDataBinding.<ActivityInvitationFriendBinding>inflateInternal(inflater, R.layout.activity_invitation_friend, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInvitationFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInvitationFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attachment.
    return ViewDataBinding.<ActivityInvitationFriendBinding>inflateInternal(inflater, R.layout.activity_invitation_friend, null, false, component);
  }

  @NonNull
  public static ActivityInvitationFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInvitationFriendBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library mapping activity_invitation_friend to a subclass of this
    // type.
    return (ActivityInvitationFriendBinding)bind(component, view, R.layout.activity_invitation_friend);
  }
}
