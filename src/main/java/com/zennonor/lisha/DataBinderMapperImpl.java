/*
 * Maps the app's two data-binding layouts to their binding classes, and converts tags and binding
 * ids to layout ids and names.
 */
package com.zennonor.lisha;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennonor.lisha.databinding.ActivityInvitationFriendBindingImpl;
import com.zennonor.lisha.databinding.ItemInvitationRecordBindingImpl;

// The app's mapper for its two data-binding layouts, as the data-binding compiler would write it.
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final String TAG_INVITATION = "layout/activity_invitation_friend_0";
  private static final String TAG_RECORD = "layout/item_invitation_record_0";

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any other layout id returns null before the view's tag is read.
    if (layoutId != R.layout.activity_invitation_friend && layoutId != R.layout.item_invitation_record) {
      return null;
    }
    Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // The layout id and the root tag must both match. For example, the invitation layout with tag
    // "layout/item_invitation_record_0" matches neither branch and reaches the exception below.
    if (layoutId == R.layout.activity_invitation_friend && TAG_INVITATION.equals(tag)) {
      return new ActivityInvitationFriendBindingImpl(component, view);
    }
    if (layoutId == R.layout.item_invitation_record && TAG_RECORD.equals(tag)) {
      return new ItemInvitationRecordBindingImpl(component, view);
    }
    throw new IllegalArgumentException("The tag for " + tag + " is invalid. Received: " + tag);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-root layouts are not mapped here; every call returns null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Reverses the tag check: "layout/item_invitation_record_0" gives
    // R.layout.item_invitation_record, and any unknown tag, null included, gives 0.
    if (TAG_INVITATION.equals(tag)) return R.layout.activity_invitation_friend;
    if (TAG_RECORD.equals(tag)) return R.layout.item_invitation_record;
    return 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    // The binding id is an index into this array: 0 gives "_all", 2 gives "userData", and 3 or -1
    // gives null.
    String[] names = {"_all", "InvitationData", "userData"};
    return id >= 0 && id < names.length ? names[id] : null;
  }
}
