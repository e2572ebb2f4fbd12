/*
 * Wraps the dialog_select_wallet layout, exposing a RadioGroup, two RadioButtons and a TextView as
 * fields. Inflation and binding both end in bind, which resolves each child by id under the root.
 * It throws on the first absent one, so a binding either holds every view or is never created.
 * getRoot returns the same LinearLayout that bind received.
 */
package com.zennonor.lisha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennonor.lisha.R;

public final class DialogSelectWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup radioGroupType;

  @NonNull
  public final RadioButton radioNo;

  @NonNull
  public final RadioButton radioYes;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Reachable only from bind, which passes views it has already checked for null.
   */
  private DialogSelectWalletBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup radioGroupType, @NonNull RadioButton radioNo,
      @NonNull RadioButton radioYes, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.radioGroupType = radioGroupType;
    this.radioNo = radioNo;
    this.radioYes = radioYes;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated detached, and its own layout_ attributes have no
    // parent to turn them into layout params. The caller attaches it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_select_wallet, parent, false);
    // Done by hand after inflation, so bind sees the same root whether or not it was attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectWalletBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to report it.
    int id;
    missingId: {
      id = R.id.radioGroupType;
      // findViewById searches rootView and all its descendants, so each id may sit at any depth,
      // or on the root itself.
      RadioGroup radioGroupType = rootView.findViewById(id);
      if (radioGroupType == null) {
        break missingId;
      }

      id = R.id.radioNo;
      RadioButton radioNo = rootView.findViewById(id);
      if (radioNo == null) {
        break missingId;
      }

      id = R.id.radioYes;
      RadioButton radioYes = rootView.findViewById(id);
      if (radioYes == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new DialogSelectWalletBinding((LinearLayout) rootView, radioGroupType, radioNo,
          radioYes, tvConfirm);
    }
    // Because the lookups run in field order, a layout missing both radioNo and tvConfirm reports
    // only radioNo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
