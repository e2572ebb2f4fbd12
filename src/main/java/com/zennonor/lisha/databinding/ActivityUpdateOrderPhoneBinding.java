/*
 * Wraps the activity_update_order_phone layout in an object holding typed references to its phone
 * EditText and CommonTitleView. Both inflate overloads end in bind, which looks up each child by
 * id and builds an instance only when all are present. getRoot returns the LinearLayout that a
 * screen would pass to setContentView.
 */
package com.zennonor.lisha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennonor.lisha.R;
import com.zennonor.lisha.widget.view.CommonTitleView;

/**
 * Fields are final and set only by the private constructor, so instances come from inflate or bind
 * and always hold non-null views.
 */
public final class ActivityUpdateOrderPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final CommonTitleView mCommonTitle;

  private ActivityUpdateOrderPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtPhone, @NonNull CommonTitleView mCommonTitle) {
    this.rootView = rootView;
    this.edtPhone = edtPhone;
    this.mCommonTitle = mCommonTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateOrderPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateOrderPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so it can supply layout params for the root,
    // while attaching is done by hand below; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_update_order_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateOrderPhoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.edtPhone;
      EditText edtPhone = rootView.findViewById(id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.mCommonTitle;
      CommonTitleView mCommonTitle = rootView.findViewById(id);
      if (mCommonTitle == null) {
        break missingId;
      }

      return new ActivityUpdateOrderPhoneBinding((LinearLayout) rootView, edtPhone, mCommonTitle);
    }
    // If edtPhone is found but mCommonTitle is not, id still holds R.id.mCommonTitle here, so the
    // message names that entry in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
