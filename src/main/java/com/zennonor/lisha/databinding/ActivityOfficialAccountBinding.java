/*
 * Wraps the views of the activity_official_account layout in one object, so callers reach an
 * image, a frame, a nested title-bar binding and two texts through typed fields instead of
 * repeated lookups. Both inflate paths build the view tree and hand it to bind. bind finds each
 * required child in a fixed order and throws as soon as one is absent, so only a fully resolved
 * tree yields an instance.
 */
package com.zennonor.lisha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennonor.lisha.R;

public final class ActivityOfficialAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivOfficialAccount;

  @NonNull
  public final FrameLayout layoutCode;

  /**
   * Holds the binding built from the included title-bar view, not the raw view, so that view's
   * children are reached through this object.
   */
  @NonNull
  public final ViewCustomTitlebarBinding titleBarOfficialAccount;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvSave;

  private ActivityOfficialAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivOfficialAccount, @NonNull FrameLayout layoutCode,
      @NonNull ViewCustomTitlebarBinding titleBarOfficialAccount, @NonNull TextView tvHint,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.ivOfficialAccount = ivOfficialAccount;
    this.layoutCode = layoutCode;
    this.titleBarOfficialAccount = titleBarOfficialAccount;
    this.tvHint = tvHint;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfficialAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfficialAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching, so the layout's own root is returned
    // for bind. A non-null parent still lets the inflater build matching LayoutParams. Passing
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_official_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfficialAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivOfficialAccount;
      ImageView ivOfficialAccount = rootView.findViewById(id);
      if (ivOfficialAccount == null) {
        break missingId;
      }

      id = R.id.layoutCode;
      FrameLayout layoutCode = rootView.findViewById(id);
      if (layoutCode == null) {
        break missingId;
      }

      id = R.id.titleBarOfficialAccount;
      View titleBarOfficialAccount = rootView.findViewById(id);
      if (titleBarOfficialAccount == null) {
        break missingId;
      }
      ViewCustomTitlebarBinding binding_titleBarOfficialAccount = ViewCustomTitlebarBinding.bind(titleBarOfficialAccount);

      id = R.id.tvHint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout. Any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityOfficialAccountBinding((RelativeLayout) rootView, ivOfficialAccount,
          layoutCode, binding_titleBarOfficialAccount, tvHint, tvSave);
    }
    // Reached only through a break, with id holding the first id that failed. For example, if
    // tvHint is absent, the three earlier lookups pass and the message carries tvHint's full
    // resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
