/*
 * Binds activity_msg_info to typed fields: a recycler view, a nested title-bar binding and the
 * tvNotData text view. inflate creates the tree and passes its root to bind. bind resolves the
 * three ids in declaration order and throws with the resource name of the first one that is
 * absent.
 */
package com.zennonor.lisha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zennonor.lisha.R;

public final class ActivityMsgInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMsgInfo;

  @NonNull
  public final ViewCustomTitlebarBinding titleBarMsgInfo;

  @NonNull
  public final TextView tvNotData;

  private ActivityMsgInfoBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvMsgInfo,
      @NonNull ViewCustomTitlebarBinding titleBarMsgInfo, @NonNull TextView tvNotData) {
    this.rootView = rootView;
    this.rvMsgInfo = rvMsgInfo;
    this.titleBarMsgInfo = titleBarMsgInfo;
    this.tvNotData = tvNotData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMsgInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's XML layout params are not applied; the
    // caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsgInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching is done below. attachToParent set to
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_msg_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMsgInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.rvMsgInfo;
      RecyclerView rvMsgInfo = (RecyclerView) rootView.findViewById(id);
      if (rvMsgInfo == null) {
        break missingId;
      }

      id = R.id.titleBarMsgInfo;
      // The title bar is found as a plain View because it becomes the root passed to
      // ViewCustomTitlebarBinding.bind.
      View titleBarMsgInfo = rootView.findViewById(id);
      if (titleBarMsgInfo == null) {
        break missingId;
      }
      ViewCustomTitlebarBinding binding_titleBarMsgInfo = ViewCustomTitlebarBinding.bind(titleBarMsgInfo);

      id = R.id.tvNotData;
      TextView tvNotData = (TextView) rootView.findViewById(id);
      if (tvNotData == null) {
        break missingId;
      }

      // The root cast requires activity_msg_info's top view to be a LinearLayout; otherwise it
      // throws ClassCastException.
      return new ActivityMsgInfoBinding((LinearLayout) rootView, rvMsgInfo, binding_titleBarMsgInfo,
          tvNotData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
