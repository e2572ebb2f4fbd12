/*
 * Gives typed access to the views of the fragment_update_pwd layout: a LinearLayout root with two
 * EditTexts, two ToggleButtons, a CommonTitleView and three TextViews. Inflation always goes
 * through bind, which finds each child by id before anything is built. The caller therefore gets
 * either a binding whose fields are all set or a NullPointerException that names the first view
 * not found.
 */
package com.zennonor.lisha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennonor.lisha.R;
import com.zennonor.lisha.widget.view.CommonTitleView;

public final class FragmentUpdatePwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtPwd1;

  @NonNull
  public final EditText edtPwd2;

  @NonNull
  public final ToggleButton lookPwd1;

  @NonNull
  public final ToggleButton lookPwd2;

  @NonNull
  public final CommonTitleView mCommonTitle;

  @NonNull
  public final TextView tvPwdLabel;

  @NonNull
  public final TextView tvPwdLabel2;

  @NonNull
  public final TextView tvUpdate;

  private FragmentUpdatePwdBinding(@NonNull LinearLayout rootView, @NonNull EditText edtPwd1,
      @NonNull EditText edtPwd2, @NonNull ToggleButton lookPwd1, @NonNull ToggleButton lookPwd2,
      @NonNull CommonTitleView mCommonTitle, @NonNull TextView tvPwdLabel,
      @NonNull TextView tvPwdLabel2, @NonNull TextView tvUpdate) {
    this.rootView = rootView;
    this.edtPwd1 = edtPwd1;
    this.edtPwd2 = edtPwd2;
    this.lookPwd1 = lookPwd1;
    this.lookPwd2 = lookPwd2;
    this.mCommonTitle = mCommonTitle;
    this.tvPwdLabel = tvPwdLabel;
    this.tvPwdLabel2 = tvPwdLabel2;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdatePwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a container, so no parent layout params are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdatePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens in the next step.
    // attachToParent set to true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_update_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdatePwdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Each failed lookup breaks out of this block to the throw below. The order here decides which
    // id is named: with edtPwd2 and tvUpdate both absent, the message names edtPwd2.
    missingId: {
      id = R.id.edtPwd1;
      EditText edtPwd1 = rootView.findViewById(id);
      if (edtPwd1 == null) {
        break missingId;
      }

      id = R.id.edtPwd2;
      EditText edtPwd2 = rootView.findViewById(id);
      if (edtPwd2 == null) {
        break missingId;
      }

      id = R.id.lookPwd1;
      ToggleButton lookPwd1 = rootView.findViewById(id);
      if (lookPwd1 == null) {
        break missingId;
      }

      id = R.id.lookPwd2;
      ToggleButton lookPwd2 = rootView.findViewById(id);
      if (lookPwd2 == null) {
        break missingId;
      }

      id = R.id.mCommonTitle;
      CommonTitleView mCommonTitle = rootView.findViewById(id);
      if (mCommonTitle == null) {
        break missingId;
      }

      id = R.id.tvPwdLabel;
      TextView tvPwdLabel = rootView.findViewById(id);
      if (tvPwdLabel == null) {
        break missingId;
      }

      id = R.id.tvPwdLabel2;
      TextView tvPwdLabel2 = rootView.findViewById(id);
      if (tvPwdLabel2 == null) {
        break missingId;
      }

      id = R.id.tvUpdate;
      TextView tvUpdate = rootView.findViewById(id);
      if (tvUpdate == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root, and any other root type throws ClassCastException.
      return new FragmentUpdatePwdBinding((LinearLayout) rootView, edtPwd1, edtPwd2, lookPwd1,
          lookPwd2, mCommonTitle, tvPwdLabel, tvPwdLabel2, tvUpdate);
    }
    // getResourceName turns the numeric id back into its resource name so the message shows the
    // name and not the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
