/*
 * Binds the invitationrules_dialogfragment layout: a LinearLayout root holding the ImageView
 * ivClose and the TextView tvRoleContent, exposed as final fields. inflate creates the tree and
 * then calls bind. bind looks up ivClose and then tvRoleContent; the first absent one ends the
 * search with a NullPointerException carrying its resource name.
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
import androidx.viewbinding.ViewBinding;

import com.zennonor.lisha.R;

public final class InvitationrulesDialogfragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvRoleContent;

  private InvitationrulesDialogfragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView tvRoleContent) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvRoleContent = tvRoleContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvitationrulesDialogfragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvitationrulesDialogfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent-derived layout params apply while
    // still returning the layout root itself for bind. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.invitationrules_dialogfragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvitationrulesDialogfragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // Because ivClose is checked first, a tree missing both views reports ivClose, and
      // tvRoleContent is never looked up.
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvRoleContent;
      TextView tvRoleContent = rootView.findViewById(id);
      if (tvRoleContent == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new InvitationrulesDialogfragmentBinding((LinearLayout) rootView, ivClose,
          tvRoleContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
