/*
 * Holds typed references to the views of the activity_personal_update_nickname layout: a
 * LinearLayout root, an EditText, two TextViews and a nested title bar binding. Both inflate
 * overloads inflate the layout and then call bind. bind finds each view by id in order and throws
 * NullPointerException naming the first id it cannot find.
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

public final class ActivityPersonalUpdateNicknameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInputNickName;

  /**
   * This is a nested binding object, not a View; its own fields give the title bar's children.
   */
  @NonNull
  public final ViewCustomTitlebarBinding personalTitleBar;

  @NonNull
  public final TextView tvCommitUpdateNickName;

  @NonNull
  public final TextView tvNickNameFlag;

  private ActivityPersonalUpdateNicknameBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etInputNickName, @NonNull ViewCustomTitlebarBinding personalTitleBar,
      @NonNull TextView tvCommitUpdateNickName, @NonNull TextView tvNickNameFlag) {
    this.rootView = rootView;
    this.etInputNickName = etInputNickName;
    this.personalTitleBar = personalTitleBar;
    this.tvCommitUpdateNickName = tvCommitUpdateNickName;
    this.tvNickNameFlag = tvNickNameFlag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalUpdateNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalUpdateNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, using parent only for layout params; attaching happens below so
    // that root remains the layout's own top view.
    View root = inflater.inflate(R.layout.activity_personal_update_nickname, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalUpdateNicknameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.etInputNickName;
      // findViewById is generic, so a view with this id that is not an EditText throws
      // ClassCastException on assignment instead of breaking out.
      EditText etInputNickName = rootView.findViewById(id);
      if (etInputNickName == null) {
        break missingId;
      }

      id = R.id.personalTitleBar;
      View personalTitleBar = rootView.findViewById(id);
      if (personalTitleBar == null) {
        break missingId;
      }
      // The nested bind checks the title bar's own children and can throw for them as well.
      ViewCustomTitlebarBinding binding_personalTitleBar = ViewCustomTitlebarBinding.bind(personalTitleBar);

      id = R.id.tvCommitUpdateNickName;
      TextView tvCommitUpdateNickName = rootView.findViewById(id);
      if (tvCommitUpdateNickName == null) {
        break missingId;
      }

      id = R.id.tvNickNameFlag;
      TextView tvNickNameFlag = rootView.findViewById(id);
      if (tvNickNameFlag == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityPersonalUpdateNicknameBinding((LinearLayout) rootView, etInputNickName,
          binding_personalTitleBar, tvCommitUpdateNickName, tvNickNameFlag);
    }
    // Example: etInputNickName and the title bar are found but tvCommitUpdateNickName is not, so
    // id is R.id.tvCommitUpdateNickName and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
