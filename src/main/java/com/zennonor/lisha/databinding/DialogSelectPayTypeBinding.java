/*
 * Wraps the dialog_select_pay_type layout so callers get its ProgressBar and three TextViews as
 * fields instead of looking them up. Either inflate overload builds the view tree and passes its
 * root to bind. bind finds each required child by id, stops at the first one it cannot find, and
 * only then wraps everything around the FrameLayout root.
 */
package com.zennonor.lisha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennonor.lisha.R;

public final class DialogSelectPayTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView radioWX;

  @NonNull
  public final TextView radioZFB;

  @NonNull
  public final TextView tvCancel;

  /**
   * Private, so bind is the only way to get an instance, and every instance holds four non-null
   * views.
   */
  private DialogSelectPayTypeBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar loading,
      @NonNull TextView radioWX, @NonNull TextView radioZFB, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.loading = loading;
    this.radioWX = radioWX;
    this.radioZFB = radioZFB;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout params
    // here. The add happens below, which means a null parent with attachToParent true throws on
    // addView.
    View root = inflater.inflate(R.layout.dialog_select_pay_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectPayTypeBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to report it.
    int id;
    missingId: {
      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.radioWX;
      TextView radioWX = rootView.findViewById(id);
      if (radioWX == null) {
        break missingId;
      }

      id = R.id.radioZFB;
      TextView radioZFB = rootView.findViewById(id);
      if (radioZFB == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed; a root that is not a FrameLayout fails
      // here with ClassCastException.
      return new DialogSelectPayTypeBinding((FrameLayout) rootView, loading, radioWX, radioZFB,
          tvCancel);
    }
    // If radioWX and tvCancel were both absent, id still holds R.id.radioWX, so the message names
    // that entry in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
