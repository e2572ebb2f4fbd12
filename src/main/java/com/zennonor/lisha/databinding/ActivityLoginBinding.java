/*
 * Provides typed access to views of the login layout. These are the phone, password and code
 * fields with their container frames, the agreement checkbox, two toggle buttons, the title view,
 * the top row, an image view and several text views. An instance is made through inflate or bind.
 * bind resolves all fifteen views by ID in a fixed order and stops at the first missing one,
 * throwing a NullPointerException with that view's resource name. So either every field is set or
 * no object is created. The binding keeps no state beyond these references.
 */
package com.zennonor.lisha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zennonor.lisha.R;
import com.zennonor.lisha.widget.view.CommonTitleView;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. It is typed ConstraintLayout because bind casts
   * the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbkAgreement;

  @NonNull
  public final EditText edtCode;

  @NonNull
  public final EditText edtLoginPhone;

  @NonNull
  public final EditText edtLoginPwd;

  @NonNull
  public final FrameLayout flInputCodeRoot;

  @NonNull
  public final FrameLayout flInputPwdRoot;

  @NonNull
  public final ImageView ivWeChatLogin;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final ToggleButton lookPwd;

  @NonNull
  public final CommonTitleView mCommonTitle;

  @NonNull
  public final ToggleButton mToggleChangeType;

  @NonNull
  public final TextView tvBtnCode;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvLoginQuestion;

  @NonNull
  public final TextView tvPhonePrefix;

  /**
   * The constructor is private, so every instance comes from bind, which has already checked each
   * argument for null.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbkAgreement,
      @NonNull EditText edtCode, @NonNull EditText edtLoginPhone, @NonNull EditText edtLoginPwd,
      @NonNull FrameLayout flInputCodeRoot, @NonNull FrameLayout flInputPwdRoot,
      @NonNull ImageView ivWeChatLogin, @NonNull LinearLayout llTop, @NonNull ToggleButton lookPwd,
      @NonNull CommonTitleView mCommonTitle, @NonNull ToggleButton mToggleChangeType,
      @NonNull TextView tvBtnCode, @NonNull TextView tvGetCode, @NonNull TextView tvLoginQuestion,
      @NonNull TextView tvPhonePrefix) {
    this.rootView = rootView;
    this.cbkAgreement = cbkAgreement;
    this.edtCode = edtCode;
    this.edtLoginPhone = edtLoginPhone;
    this.edtLoginPwd = edtLoginPwd;
    this.flInputCodeRoot = flInputCodeRoot;
    this.flInputPwdRoot = flInputPwdRoot;
    this.ivWeChatLogin = ivWeChatLogin;
    this.llTop = llTop;
    this.lookPwd = lookPwd;
    this.mCommonTitle = mCommonTitle;
    this.mToggleChangeType = mToggleChangeType;
    this.tvBtnCode = tvBtnCode;
    this.tvGetCode = tvGetCode;
    this.tvLoginQuestion = tvLoginQuestion;
    this.tvPhonePrefix = tvPhonePrefix;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false and added afterwards, so parent still supplies
    // layout params while bind works on the new root. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its ID.
    int id;
    // Each step sets id before it searches, so after a break id still holds the ID that failed.
    // For example, if edtLoginPwd is missing, the message names that ID and the ten lookups after
    // it never run.
    missingId: {
      id = R.id.cbkAgreement;
      CheckBox cbkAgreement = rootView.findViewById(id);
      if (cbkAgreement == null) {
        break missingId;
      }

      id = R.id.edtCode;
      EditText edtCode = rootView.findViewById(id);
      if (edtCode == null) {
        break missingId;
      }

      id = R.id.edtLoginPhone;
      EditText edtLoginPhone = rootView.findViewById(id);
      if (edtLoginPhone == null) {
        break missingId;
      }

      id = R.id.edtLoginPwd;
      EditText edtLoginPwd = rootView.findViewById(id);
      if (edtLoginPwd == null) {
        break missingId;
      }

      id = R.id.flInputCodeRoot;
      FrameLayout flInputCodeRoot = rootView.findViewById(id);
      if (flInputCodeRoot == null) {
        break missingId;
      }

      id = R.id.flInputPwdRoot;
      FrameLayout flInputPwdRoot = rootView.findViewById(id);
      if (flInputPwdRoot == null) {
        break missingId;
      }

      id = R.id.ivWeChatLogin;
      ImageView ivWeChatLogin = rootView.findViewById(id);
      if (ivWeChatLogin == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.lookPwd;
      ToggleButton lookPwd = rootView.findViewById(id);
      if (lookPwd == null) {
        break missingId;
      }

      id = R.id.mCommonTitle;
      CommonTitleView mCommonTitle = rootView.findViewById(id);
      if (mCommonTitle == null) {
        break missingId;
      }

      id = R.id.mToggleChangeType;
      ToggleButton mToggleChangeType = rootView.findViewById(id);
      if (mToggleChangeType == null) {
        break missingId;
      }

      id = R.id.tvBtnCode;
      TextView tvBtnCode = rootView.findViewById(id);
      if (tvBtnCode == null) {
        break missingId;
      }

      id = R.id.tvGetCode;
      TextView tvGetCode = rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tvLoginQuestion;
      TextView tvLoginQuestion = rootView.findViewById(id);
      if (tvLoginQuestion == null) {
        break missingId;
      }

      id = R.id.tvPhonePrefix;
      TextView tvPhonePrefix = rootView.findViewById(id);
      if (tvPhonePrefix == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The root must be a ConstraintLayout, or
      // this cast throws ClassCastException.
      return new ActivityLoginBinding((ConstraintLayout) rootView, cbkAgreement, edtCode,
          edtLoginPhone, edtLoginPwd, flInputCodeRoot, flInputPwdRoot, ivWeChatLogin, llTop,
          lookPwd, mCommonTitle, mToggleChangeType, tvBtnCode, tvGetCode, tvLoginQuestion,
          tvPhonePrefix);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message, and
    // throws Resources.NotFoundException if the ID cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
