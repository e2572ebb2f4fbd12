/*
 * Declares a data-binding class for item_invitation_record: five public child views plus one
 * bindable user record. The concrete subclass fills setUserData and pushes the record's fields
 * into the views. Every factory method routes to ViewDataBinding's inflateInternal or bind, with
 * the default binding component unless one is passed.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennonor.lisha.R;
import com.zennonor.lisha.entity.InvitationDetailEntity;

public abstract class ItemInvitationRecordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivUserIcon;

  @NonNull
  public final LinearLayout rightState;

  @NonNull
  public final TextView tvInvitationState;

  @NonNull
  public final TextView tvNewUserFlag;

  @NonNull
  public final TextView tvUserName;

  /**
   * Holds the last value given to setUserData; getUserData returns it as-is, and it is null before
   * any call.
   */
  @Bindable
  protected InvitationDetailEntity.UserVOS mUserData;

  protected ItemInvitationRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivUserIcon, LinearLayout rightState, TextView tvInvitationState,
      TextView tvNewUserFlag, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUserIcon = ivUserIcon;
    this.rightState = rightState;
    this.tvInvitationState = tvInvitationState;
    this.tvNewUserFlag = tvNewUserFlag;
    this.tvUserName = tvUserName;
  }

  /**
   * The subclass stores the value, marks the binding dirty and requests a rebind, so view text
   * changes on the next binding pass, not at once.
   */
  public abstract void setUserData(@Nullable InvitationDetailEntity.UserVOS userData);

  @Nullable
  public InvitationDetailEntity.UserVOS getUserData() {
    return mUserData;
  }

  @NonNull
  public static ItemInvitationRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with DataBindingUtil's default component, not attached to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemInvitationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInvitationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and any attaching to root are done by inflateInternal using the
    // item_invitation_record layout id. The result is typed to this binding.
    return ViewDataBinding.<ItemInvitationRecordBinding>inflateInternal(inflater, R.layout.item_invitation_record, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemInvitationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the four-argument overload, but with no parent and no attach.
    return ViewDataBinding.<ItemInvitationRecordBinding>inflateInternal(inflater, R.layout.item_invitation_record, null, false, component);
  }

  public static ItemInvitationRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInvitationRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind is given the layout id so it binds the existing tree as
    // item_invitation_record; the returned binding is cast to this type.
    return (ItemInvitationRecordBinding)bind(component, view, R.layout.item_invitation_record);
  }
}
