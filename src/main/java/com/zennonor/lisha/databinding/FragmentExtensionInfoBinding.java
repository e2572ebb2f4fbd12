/*
 * Binds the fragment_extension_info layout, whose FrameLayout root contains a ConstraintLayout,
 * three Guideline helpers, two ImageViews and five TextViews. bind checks the eleven child IDs one
 * at a time, in the order the fields are declared, and builds the binding only after every lookup
 * succeeds. inflate creates the tree from the layout resource and delegates to bind. All fields
 * are final and set once in the private constructor, so a binding stays tied to the tree it was
 * bound to.
 */
package com.zennonor.lisha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zennonor.lisha.R;

/**
 * Each public field points to a view found by ID within the root's subtree. The root itself is
 * stored separately and returned by getRoot.
 */
public final class FragmentExtensionInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clHaiBao;

  /**
   * Guidelines are looked up like any other child, so bind fails unless the layout gives all three
   * of them IDs. This holds even though they only position other views inside the
   * ConstraintLayout.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivAvg;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final TextView tvCopyLink;

  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final TextView tvCouponText;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvSaveBitmap;

  /**
   * Only bind calls this constructor, and only after every argument has been checked against null;
   * that check is what backs the NonNull annotations on the fields.
   */
  private FragmentExtensionInfoBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clHaiBao, @NonNull Guideline guideline,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull ImageView ivAvg,
      @NonNull ImageView ivQr, @NonNull TextView tvCopyLink, @NonNull TextView tvCouponName,
      @NonNull TextView tvCouponText, @NonNull TextView tvEndTime,
      @NonNull TextView tvSaveBitmap) {
    this.rootView = rootView;
    this.clHaiBao = clHaiBao;
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.ivAvg = ivAvg;
    this.ivQr = ivQr;
    this.tvCopyLink = tvCopyLink;
    this.tvCouponName = tvCouponName;
    this.tvCouponText = tvCouponText;
    this.tvEndTime = tvEndTime;
    this.tvSaveBitmap = tvSaveBitmap;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExtensionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExtensionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false. The requested attachment is done by
    // the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_extension_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExtensionInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss. If guideline1 is absent, guideline2
    // and the later views are never searched for, and the exception names guideline1.
    missingId: {
      id = R.id.clHaiBao;
      ConstraintLayout clHaiBao = rootView.findViewById(id);
      if (clHaiBao == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = rootView.findViewById(id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.ivAvg;
      ImageView ivAvg = rootView.findViewById(id);
      if (ivAvg == null) {
        break missingId;
      }

      id = R.id.ivQr;
      ImageView ivQr = rootView.findViewById(id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.tvCopyLink;
      TextView tvCopyLink = rootView.findViewById(id);
      if (tvCopyLink == null) {
        break missingId;
      }

      id = R.id.tvCouponName;
      TextView tvCouponName = rootView.findViewById(id);
      if (tvCouponName == null) {
        break missingId;
      }

      id = R.id.tvCouponText;
      TextView tvCouponText = rootView.findViewById(id);
      if (tvCouponText == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvSaveBitmap;
      TextView tvSaveBitmap = rootView.findViewById(id);
      if (tvSaveBitmap == null) {
        break missingId;
      }

      // Casting to FrameLayout ties bind to the layout's root type. A tree whose root is another
      // kind of view fails here with ClassCastException.
      return new FragmentExtensionInfoBinding((FrameLayout) rootView, clHaiBao, guideline,
          guideline1, guideline2, ivAvg, ivQr, tvCopyLink, tvCouponName, tvCouponText, tvEndTime,
          tvSaveBitmap);
    }
    // Reached only through a break, so id still holds the ID of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
