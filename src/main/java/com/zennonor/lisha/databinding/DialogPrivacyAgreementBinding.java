/*
 * Binds the dialog_privacy_agreement layout, exposing three TextViews: tvNotUsed, tvOk and tvStr.
 * inflate builds the tree and hands it to bind, which resolves the ids in that order and returns a
 * binding only when every one is present. The first missing view ends the lookups with a
 * NullPointerException naming its id. getRoot returns the LinearLayout at the top for a dialog to
 * show.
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

public final class DialogPrivacyAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNotUsed;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvStr;

  /**
   * Argument order matches bind's lookup order; being all TextViews, a swap here would compile yet
   * bind fields to the wrong views.
   */
  private DialogPrivacyAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvNotUsed, @NonNull TextView tvOk, @NonNull TextView tvStr) {
    this.rootView = rootView;
    this.tvNotUsed = tvNotUsed;
    this.tvOk = tvOk;
    this.tvStr = tvStr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; the addView step below does, and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_privacy_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyAgreementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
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

      id = R.id.tvStr;
      TextView tvStr = rootView.findViewById(id);
      if (tvStr == null) {
        break missingId;
      }

      // Only reached after tvNotUsed, tvOk and tvStr have each been found.
      return new DialogPrivacyAgreementBinding((LinearLayout) rootView, tvNotUsed, tvOk, tvStr);
    }
    // If tvNotUsed and tvOk are found but tvStr is not, id holds R.id.tvStr and its
    // package:type/entry name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
