/*
 * Binds activity_my_extension to seventeen typed fields. These are four RelativeLayouts, three
 * RecyclerViews, nine TextViews and a nested title-bar binding, with names grouped around expired,
 * extensionIng and promoter sections. inflate creates the tree and passes its root to bind. bind
 * resolves every id in a fixed order, stops at the first missing one and reports its resource
 * name. On success, every field is non-null, matching the @NonNull annotations, and the references
 * stay fixed for the binding's life.
 */
package com.zennonor.lisha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zennonor.lisha.R;

public final class ActivityMyExtensionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * layoutExpired, layoutExtensionIng and layoutPromoter are distinct views with distinct ids.
   * Each has a RecyclerView field of matching name declared below.
   */
  @NonNull
  public final RelativeLayout layoutExpired;

  @NonNull
  public final RelativeLayout layoutExtensionIng;

  @NonNull
  public final RelativeLayout layoutPromoter;

  @NonNull
  public final RecyclerView rvExpired;

  @NonNull
  public final RecyclerView rvExtensionIng;

  @NonNull
  public final RecyclerView rvPromoter;

  /**
   * This is a nested binding over the included title bar; the title bar's inner views are reached
   * through it.
   */
  @NonNull
  public final ViewCustomTitlebarBinding titleBarMyExtension;

  @NonNull
  public final RelativeLayout topPromotionOrder;

  @NonNull
  public final TextView tvExpiredTitle;

  /**
   * tvNotDataExpired and tvNotDataIng are two separate text views, so each is looked up and
   * null-checked on its own.
   */
  @NonNull
  public final TextView tvNotDataExpired;

  @NonNull
  public final TextView tvNotDataIng;

  @NonNull
  public final TextView tvOrderPlaced;

  @NonNull
  public final TextView tvPromoter;

  @NonNull
  public final TextView tvPromoterTitle;

  @NonNull
  public final TextView tvReceived;

  @NonNull
  public final TextView tvUnderPromotionIngTitle;

  @NonNull
  public final TextView tvWrittenOff;

  /**
   * The constructor takes the views in the same order that bind resolves them. Adding a view to
   * the layout means adding a field, a parameter here and a lookup step in bind, with the argument
   * order kept aligned.
   */
  private ActivityMyExtensionBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layoutExpired, @NonNull RelativeLayout layoutExtensionIng,
      @NonNull RelativeLayout layoutPromoter, @NonNull RecyclerView rvExpired,
      @NonNull RecyclerView rvExtensionIng, @NonNull RecyclerView rvPromoter,
      @NonNull ViewCustomTitlebarBinding titleBarMyExtension,
      @NonNull RelativeLayout topPromotionOrder, @NonNull TextView tvExpiredTitle,
      @NonNull TextView tvNotDataExpired, @NonNull TextView tvNotDataIng,
      @NonNull TextView tvOrderPlaced, @NonNull TextView tvPromoter,
      @NonNull TextView tvPromoterTitle, @NonNull TextView tvReceived,
      @NonNull TextView tvUnderPromotionIngTitle, @NonNull TextView tvWrittenOff) {
    this.rootView = rootView;
    this.layoutExpired = layoutExpired;
    this.layoutExtensionIng = layoutExtensionIng;
    this.layoutPromoter = layoutPromoter;
    this.rvExpired = rvExpired;
    this.rvExtensionIng = rvExtensionIng;
    this.rvPromoter = rvPromoter;
    this.titleBarMyExtension = titleBarMyExtension;
    this.topPromotionOrder = topPromotionOrder;
    this.tvExpiredTitle = tvExpiredTitle;
    this.tvNotDataExpired = tvNotDataExpired;
    this.tvNotDataIng = tvNotDataIng;
    this.tvOrderPlaced = tvOrderPlaced;
    this.tvPromoter = tvPromoter;
    this.tvPromoterTitle = tvPromoterTitle;
    this.tvReceived = tvReceived;
    this.tvUnderPromotionIngTitle = tvUnderPromotionIngTitle;
    this.tvWrittenOff = tvWrittenOff;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyExtensionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied and nothing is attached; the
    // caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyExtensionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. When
    // attachToParent is true, the root is added by hand, which needs a non-null parent or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_my_extension, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind resolves seventeen ids one after another. The first null result jumps past the
   * constructor call, so a partially filled binding is never built.
   */
  @NonNull
  public static ActivityMyExtensionBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.layoutExpired;
      // findViewById searches rootView and its descendants. The cast throws ClassCastException if
      // this id names a view that is not a RelativeLayout, which bypasses the missing-view
      // message.
      RelativeLayout layoutExpired = (RelativeLayout) rootView.findViewById(id);
      if (layoutExpired == null) {
        break missingId;
      }

      id = R.id.layoutExtensionIng;
      RelativeLayout layoutExtensionIng = (RelativeLayout) rootView.findViewById(id);
      if (layoutExtensionIng == null) {
        break missingId;
      }

      id = R.id.layoutPromoter;
      RelativeLayout layoutPromoter = (RelativeLayout) rootView.findViewById(id);
      if (layoutPromoter == null) {
        break missingId;
      }

      id = R.id.rvExpired;
      RecyclerView rvExpired = (RecyclerView) rootView.findViewById(id);
      if (rvExpired == null) {
        break missingId;
      }

      id = R.id.rvExtensionIng;
      RecyclerView rvExtensionIng = (RecyclerView) rootView.findViewById(id);
      if (rvExtensionIng == null) {
        break missingId;
      }

      id = R.id.rvPromoter;
      RecyclerView rvPromoter = (RecyclerView) rootView.findViewById(id);
      if (rvPromoter == null) {
        break missingId;
      }

      id = R.id.titleBarMyExtension;
      // The title bar is taken as a plain View because it is handed to
      // ViewCustomTitlebarBinding.bind as that binding's root. Exceptions from that call propagate
      // directly.
      View titleBarMyExtension = rootView.findViewById(id);
      if (titleBarMyExtension == null) {
        break missingId;
      }
      ViewCustomTitlebarBinding binding_titleBarMyExtension = ViewCustomTitlebarBinding.bind(titleBarMyExtension);

      id = R.id.topPromotionOrder;
      // topPromotionOrder is resolved after the title bar, so if both are missing, the title bar's
      // id is the one reported.
      RelativeLayout topPromotionOrder = (RelativeLayout) rootView.findViewById(id);
      if (topPromotionOrder == null) {
        break missingId;
      }

      id = R.id.tvExpiredTitle;
      TextView tvExpiredTitle = (TextView) rootView.findViewById(id);
      if (tvExpiredTitle == null) {
        break missingId;
      }

      id = R.id.tvNotDataExpired;
      TextView tvNotDataExpired = (TextView) rootView.findViewById(id);
      if (tvNotDataExpired == null) {
        break missingId;
      }

      id = R.id.tvNotDataIng;
      TextView tvNotDataIng = (TextView) rootView.findViewById(id);
      if (tvNotDataIng == null) {
        break missingId;
      }

      id = R.id.tvOrderPlaced;
      TextView tvOrderPlaced = (TextView) rootView.findViewById(id);
      if (tvOrderPlaced == null) {
        break missingId;
      }

      id = R.id.tvPromoter;
      TextView tvPromoter = (TextView) rootView.findViewById(id);
      if (tvPromoter == null) {
        break missingId;
      }

      id = R.id.tvPromoterTitle;
      TextView tvPromoterTitle = (TextView) rootView.findViewById(id);
      if (tvPromoterTitle == null) {
        break missingId;
      }

      id = R.id.tvReceived;
      TextView tvReceived = (TextView) rootView.findViewById(id);
      if (tvReceived == null) {
        break missingId;
      }

      id = R.id.tvUnderPromotionIngTitle;
      TextView tvUnderPromotionIngTitle = (TextView) rootView.findViewById(id);
      if (tvUnderPromotionIngTitle == null) {
        break missingId;
      }

      id = R.id.tvWrittenOff;
      TextView tvWrittenOff = (TextView) rootView.findViewById(id);
      if (tvWrittenOff == null) {
        break missingId;
      }

      // This is reached only after all seventeen lookups succeed. The rootView cast throws
      // ClassCastException if the layout's top view is not a LinearLayout.
      return new ActivityMyExtensionBinding((LinearLayout) rootView, layoutExpired,
          layoutExtensionIng, layoutPromoter, rvExpired, rvExtensionIng, rvPromoter,
          binding_titleBarMyExtension, topPromotionOrder, tvExpiredTitle, tvNotDataExpired,
          tvNotDataIng, tvOrderPlaced, tvPromoter, tvPromoterTitle, tvReceived,
          tvUnderPromotionIngTitle, tvWrittenOff);
    }
    // Resolves the numeric id to its full resource name. For example, a missing tvWrittenOff gives
    // "Missing required view with ID: com.zennonor.lisha:id/tvWrittenOff".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
