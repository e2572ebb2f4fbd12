/*
 * Wraps the dialog_version_update layout, exposing its six TextViews and LinearLayout root as
 * final fields. Both inflate overloads inflate the layout and pass the root to bind. bind looks up
 * all six ids one after another, and any absent one aborts with an exception naming it. Because
 * the fields are final and set once, a binding keeps pointing at the same views for as long as it
 * lives.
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

public final class DialogVersionUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNotUsed;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvUpdateDesc;

  @NonNull
  public final TextView tvVersionName;

  @NonNull
  public final TextView tvVersionSize;

  @NonNull
  public final TextView tvVersionUpdateTime;

  /**
   * Private, so every instance comes from bind with all six views already checked.
   */
  private DialogVersionUpdateBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNotUsed,
      @NonNull TextView tvOk, @NonNull TextView tvUpdateDesc, @NonNull TextView tvVersionName,
      @NonNull TextView tvVersionSize, @NonNull TextView tvVersionUpdateTime) {
    this.rootView = rootView;
    this.tvNotUsed = tvNotUsed;
    this.tvOk = tvOk;
    this.tvUpdateDesc = tvUpdateDesc;
    this.tvVersionName = tvVersionName;
    this.tvVersionSize = tvVersionSize;
    this.tvVersionUpdateTime = tvVersionUpdateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind cast and stored, not a fresh lookup.
    return rootView;
  }

  @NonNull
  public static DialogVersionUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root: no parent for layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVersionUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false, and attaching is left to the branch below.
    View root = inflater.inflate(R.layout.dialog_version_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVersionUpdateBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to report it.
    int id;
    missingId: {
      // The ids are checked in the same order as the fields: tvNotUsed, tvOk, tvUpdateDesc,
      // tvVersionName, tvVersionSize, tvVersionUpdateTime.
      id = R.id.tvNotUsed;
      TextView tvNotUsed = rootView.findViewById(id);
      if (tvNotUsed == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvUpdateDesc;
      TextView tvUpdateDesc = rootView.findViewById(id);
      if (tvUpdateDesc == null) {
        break missingId;
      }

      id = R.id.tvVersionName;
      TextView tvVersionName = rootView.findViewById(id);
      if (tvVersionName == null) {
        break missingId;
      }

      id = R.id.tvVersionSize;
      TextView tvVersionSize = rootView.findViewById(id);
      if (tvVersionSize == null) {
        break missingId;
      }

      id = R.id.tvVersionUpdateTime;
      TextView tvVersionUpdateTime = rootView.findViewById(id);
      if (tvVersionUpdateTime == null) {
        break missingId;
      }

      // The cast of rootView happens only here, after all six lookups; a non-LinearLayout root
      // throws ClassCastException.
      return new DialogVersionUpdateBinding((LinearLayout) rootView, tvNotUsed, tvOk, tvUpdateDesc,
          tvVersionName, tvVersionSize, tvVersionUpdateTime);
    }
    // With tvVersionSize absent, the first four lookups pass, id holds R.id.tvVersionSize, and the
    // later tvVersionUpdateTime is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
