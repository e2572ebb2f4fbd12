/*
 * Gives typed access to the views of the fragment_send_input_code layout: a LinearLayout root with
 * two EditTexts, a FrameLayout, a CommonTitleView and three TextViews. Both inflate overloads end
 * in bind, which looks up each child by id and only then calls the private constructor. As a
 * result, a caller gets either a binding with every reference filled or an exception that names
 * the first view not found.
 */
package com.zennonor.lisha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennonor.lisha.R;
import com.zennonor.lisha.widget.view.CommonTitleView;

/**
 * Holds its views in final fields set once in the constructor, and none of them is null once bind
 * has returned.
 */
public final class FragmentSendInputCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtLoginCode;

  @NonNull
  public final EditText edtLoginPhone;

  @NonNull
  public final FrameLayout flInputPwdRoot;

  @NonNull
  public final CommonTitleView mCommonTitle;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPhonePrefix;

  private FragmentSendInputCodeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtLoginCode, @NonNull EditText edtLoginPhone,
      @NonNull FrameLayout flInputPwdRoot, @NonNull CommonTitleView mCommonTitle,
      @NonNull TextView tvGetCode, @NonNull TextView tvNext, @NonNull TextView tvPhonePrefix) {
    this.rootView = rootView;
    this.edtLoginCode = edtLoginCode;
    this.edtLoginPhone = edtLoginPhone;
    this.flInputPwdRoot = flInputPwdRoot;
    this.mCommonTitle = mCommonTitle;
    this.tvGetCode = tvGetCode;
    this.tvNext = tvNext;
    this.tvPhonePrefix = tvPhonePrefix;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSendInputCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSendInputCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is done by hand below. When attachToParent is true the parent must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_send_input_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendInputCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // A break skips the return and falls through to the throw, with id still holding the lookup
    // that failed. Lookups run in field-name order, so if edtLoginPhone and tvNext were both
    // absent, only edtLoginPhone would be reported.
    missingId: {
      id = R.id.edtLoginCode;
      EditText edtLoginCode = rootView.findViewById(id);
      if (edtLoginCode == null) {
        break missingId;
      }

      id = R.id.edtLoginPhone;
      EditText edtLoginPhone = rootView.findViewById(id);
      if (edtLoginPhone == null) {
        break missingId;
      }

      id = R.id.flInputPwdRoot;
      FrameLayout flInputPwdRoot = rootView.findViewById(id);
      if (flInputPwdRoot == null) {
        break missingId;
      }

      id = R.id.mCommonTitle;
      CommonTitleView mCommonTitle = rootView.findViewById(id);
      if (mCommonTitle == null) {
        break missingId;
      }

      id = R.id.tvGetCode;
      TextView tvGetCode = rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvPhonePrefix;
      TextView tvPhonePrefix = rootView.findViewById(id);
      if (tvPhonePrefix == null) {
        break missingId;
      }

      // Casts the root itself, so a root of another type throws ClassCastException here rather
      // than the missing-view error.
      return new FragmentSendInputCodeBinding((LinearLayout) rootView, edtLoginCode, edtLoginPhone,
          flInputPwdRoot, mCommonTitle, tvGetCode, tvNext, tvPhonePrefix);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
