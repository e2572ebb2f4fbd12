/*
 * Binds the item_expire layout to six typed fields: an ImageView and five TextViews under a
 * RelativeLayout root. bind looks them up in a fixed order, ivRight first and tvTermValidity last.
 * The first lookup that returns null ends the search with a NullPointerException naming that ID,
 * and the private constructor runs only when all six are present. inflate creates a new tree,
 * while bind can also be given a tree inflated elsewhere.
 */
package com.zennonor.lisha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennonor.lisha.R;

/**
 * Fields are public and final, so callers read the views directly and cannot swap them after
 * binding.
 */
public final class ItemExpireBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvActivityTitle;

  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final TextView tvTag2;

  @NonNull
  public final TextView tvTag3;

  @NonNull
  public final TextView tvTermValidity;

  private ItemExpireBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivRight,
      @NonNull TextView tvActivityTitle, @NonNull TextView tvTag1, @NonNull TextView tvTag2,
      @NonNull TextView tvTag3, @NonNull TextView tvTermValidity) {
    this.rootView = rootView;
    this.ivRight = ivRight;
    this.tvActivityTitle = tvActivityTitle;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.tvTag3 = tvTag3;
    this.tvTermValidity = tvTermValidity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; the check below decides, and a true flag with a null
    // parent fails in addView.
    View root = inflater.inflate(R.layout.item_expire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpireBinding bind(@NonNull View rootView) {
    // The ID of the last looked-up view is kept so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.ivRight;
      // findViewById searches the root and then its descendants depth-first and returns the first
      // match, so an ID reused in the layout resolves to whichever view that traversal meets
      // first.
      ImageView ivRight = (ImageView) rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tvActivityTitle;
      TextView tvActivityTitle = (TextView) rootView.findViewById(id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      id = R.id.tvTag1;
      TextView tvTag1 = (TextView) rootView.findViewById(id);
      if (tvTag1 == null) {
        break missingId;
      }

      id = R.id.tvTag2;
      TextView tvTag2 = (TextView) rootView.findViewById(id);
      if (tvTag2 == null) {
        break missingId;
      }

      // Each of the three tag views has its own required ID. A layout that drops tvTag3, for
      // instance, fails here after tvTag1 and tvTag2 were found, and the message names tvTag3.
      id = R.id.tvTag3;
      TextView tvTag3 = (TextView) rootView.findViewById(id);
      if (tvTag3 == null) {
        break missingId;
      }

      id = R.id.tvTermValidity;
      TextView tvTermValidity = (TextView) rootView.findViewById(id);
      if (tvTermValidity == null) {
        break missingId;
      }

      return new ItemExpireBinding((RelativeLayout) rootView, ivRight, tvActivityTitle, tvTag1,
          tvTag2, tvTag3, tvTermValidity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
