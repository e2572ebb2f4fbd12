/*
 * Binds the participate button text, task description, task title and dot view of item_vip_task to
 * final fields. Both inflate overloads produce the LinearLayout root and end in bind, which looks
 * up each id in turn and throws on the first missing one, so a returned binding holds all four
 * views.
 */
package com.zennonor.lisha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennonor.lisha.R;

public final class ItemVipTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGoParticipate;

  @NonNull
  public final TextView tvTaskDesc;

  @NonNull
  public final TextView tvTaskTitle;

  /**
   * Declared as plain View, so the lookup accepts whatever view type the layout uses for vDot.
   */
  @NonNull
  public final View vDot;

  private ItemVipTaskBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGoParticipate,
      @NonNull TextView tvTaskDesc, @NonNull TextView tvTaskTitle, @NonNull View vDot) {
    this.rootView = rootView;
    this.tvGoParticipate = tvGoParticipate;
    this.tvTaskDesc = tvTaskDesc;
    this.tvTaskTitle = tvTaskTitle;
    this.vDot = vDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is done by addView below and needs a non-null
    // parent when requested.
    View root = inflater.inflate(R.layout.item_vip_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipTaskBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The four lookups stop at the first null; if tvTaskDesc and vDot were both missing, only
      // tvTaskDesc would be reported.
      id = R.id.tvGoParticipate;
      TextView tvGoParticipate = rootView.findViewById(R.id.tvGoParticipate);
      if (tvGoParticipate == null) {
        break missingId;
      }

      id = R.id.tvTaskDesc;
      TextView tvTaskDesc = rootView.findViewById(R.id.tvTaskDesc);
      if (tvTaskDesc == null) {
        break missingId;
      }

      id = R.id.tvTaskTitle;
      TextView tvTaskTitle = rootView.findViewById(R.id.tvTaskTitle);
      if (tvTaskTitle == null) {
        break missingId;
      }

      id = R.id.vDot;
      View vDot = rootView.findViewById(R.id.vDot);
      if (vDot == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to succeed.
      return new ItemVipTaskBinding((LinearLayout) rootView, tvGoParticipate, tvTaskDesc,
          tvTaskTitle, vDot);
    }
    // Thrown instead of returning a binding with null fields, naming the id recorded before the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
