/*
 * Binds the phone-number layout, whose root is a LinearLayout, to two input fields, two text views
 * and a nested title-bar binding. inflate builds the tree and calls bind, which looks up each id
 * in turn. bind wraps the title-bar view in its own ViewCustomTitlebarBinding and passes
 * everything to the private constructor. The first id not found stops the lookup and produces a
 * NullPointerException naming it.
 */
package com.zennonor.lisha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennonor.lisha.R;

public final class ActivitySetPhonenumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPhoneNum;

  @NonNull
  public final EditText etVerificationCode;

  /**
   * Holds a binding object rather than a View, so the title bar's children are reached through it.
   */
  @NonNull
  public final ViewCustomTitlebarBinding titleBarSetPhoneNum;

  @NonNull
  public final TextView tv86;

  @NonNull
  public final TextView tvVerificationCode;

  private ActivitySetPhonenumBinding(@NonNull LinearLayout rootView, @NonNull EditText etPhoneNum,
      @NonNull EditText etVerificationCode, @NonNull ViewCustomTitlebarBinding titleBarSetPhoneNum,
      @NonNull TextView tv86, @NonNull TextView tvVerificationCode) {
    this.rootView = rootView;
    this.etPhoneNum = etPhoneNum;
    this.etVerificationCode = etVerificationCode;
    this.titleBarSetPhoneNum = titleBarSetPhoneNum;
    this.tv86 = tv86;
    this.tvVerificationCode = tvVerificationCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPhonenumBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPhonenumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that bind receives this layout's root; attaching, when requested, is
    // done just below.
    View root = inflater.inflate(R.layout.activity_set_phonenum, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true fails here with a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPhonenumBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one leaves its id for the error below.
    int id;
    missingId: {
      id = R.id.etPhoneNum;
      EditText etPhoneNum = rootView.findViewById(id);
      if (etPhoneNum == null) {
        break missingId;
      }

      id = R.id.etVerificationCode;
      EditText etVerificationCode = rootView.findViewById(id);
      if (etVerificationCode == null) {
        break missingId;
      }

      id = R.id.titleBarSetPhoneNum;
      // Fetched as a plain View because only its id matters here; its children are resolved by the
      // nested bind.
      View titleBarSetPhoneNum = rootView.findViewById(id);
      if (titleBarSetPhoneNum == null) {
        break missingId;
      }
      // Runs only after the null check, and before tv86 and tvVerificationCode are looked up.
      ViewCustomTitlebarBinding binding_titleBarSetPhoneNum = ViewCustomTitlebarBinding.bind(titleBarSetPhoneNum);

      id = R.id.tv86;
      TextView tv86 = rootView.findViewById(id);
      if (tv86 == null) {
        break missingId;
      }

      id = R.id.tvVerificationCode;
      TextView tvVerificationCode = rootView.findViewById(id);
      if (tvVerificationCode == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout, otherwise it throws
      // ClassCastException.
      return new ActivitySetPhonenumBinding((LinearLayout) rootView, etPhoneNum, etVerificationCode,
          binding_titleBarSetPhoneNum, tv86, tvVerificationCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
