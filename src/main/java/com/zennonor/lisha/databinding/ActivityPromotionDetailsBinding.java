/*
 * Holds typed references to the views of the activity_promotion_details layout: a LinearLayout
 * root, an inner LinearLayout, a plain View, two TextViews, a ViewPager and a nested title bar
 * binding. Callers inflate through either inflate overload or call bind on an existing view. bind
 * resolves each id in a fixed order, wraps the title bar view in its own binding, and throws on
 * the first id it cannot find.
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
import androidx.viewpager.widget.ViewPager;

import com.zennonor.lisha.R;

public final class ActivityPromotionDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutActionBar;

  /**
   * Typed as plain View, so any view class with this id is accepted.
   */
  @NonNull
  public final View posterLine;

  /**
   * A nested binding wrapping the title bar view; use its fields for the views inside it.
   */
  @NonNull
  public final ViewCustomTitlebarBinding promotionDetailsTitleBar;

  @NonNull
  public final TextView tvExtension;

  @NonNull
  public final TextView tvExtensionOrder;

  @NonNull
  public final ViewPager vpPromotionDetail;

  private ActivityPromotionDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutActionBar, @NonNull View posterLine,
      @NonNull ViewCustomTitlebarBinding promotionDetailsTitleBar, @NonNull TextView tvExtension,
      @NonNull TextView tvExtensionOrder, @NonNull ViewPager vpPromotionDetail) {
    this.rootView = rootView;
    this.layoutActionBar = layoutActionBar;
    this.posterLine = posterLine;
    this.promotionDetailsTitleBar = promotionDetailsTitleBar;
    this.tvExtension = tvExtension;
    this.tvExtensionOrder = tvExtensionOrder;
    this.vpPromotionDetail = vpPromotionDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromotionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromotionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; parent only supplies layout params, and attaching is done
    // after this call.
    View root = inflater.inflate(R.layout.activity_promotion_details, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, otherwise NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromotionDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.layoutActionBar;
      LinearLayout layoutActionBar = rootView.findViewById(id);
      if (layoutActionBar == null) {
        break missingId;
      }

      id = R.id.posterLine;
      // Assigned to View, so no type check happens here; only a missing id breaks out.
      View posterLine = rootView.findViewById(id);
      if (posterLine == null) {
        break missingId;
      }

      id = R.id.promotionDetailsTitleBar;
      View promotionDetailsTitleBar = rootView.findViewById(id);
      if (promotionDetailsTitleBar == null) {
        break missingId;
      }
      // The nested bind runs its own lookups on the title bar's children, so a fault inside the
      // title bar surfaces from that call.
      ViewCustomTitlebarBinding binding_promotionDetailsTitleBar = ViewCustomTitlebarBinding.bind(promotionDetailsTitleBar);

      id = R.id.tvExtension;
      TextView tvExtension = rootView.findViewById(id);
      if (tvExtension == null) {
        break missingId;
      }

      id = R.id.tvExtensionOrder;
      TextView tvExtensionOrder = rootView.findViewById(id);
      if (tvExtensionOrder == null) {
        break missingId;
      }

      id = R.id.vpPromotionDetail;
      // A view with this id that is not a ViewPager throws ClassCastException here rather than
      // taking the break.
      ViewPager vpPromotionDetail = rootView.findViewById(id);
      if (vpPromotionDetail == null) {
        break missingId;
      }

      // Every lookup has passed; the root must still be a LinearLayout or this cast throws.
      return new ActivityPromotionDetailsBinding((LinearLayout) rootView, layoutActionBar,
          posterLine, binding_promotionDetailsTitleBar, tvExtension, tvExtensionOrder,
          vpPromotionDetail);
    }
    // Example: layoutActionBar, posterLine and the title bar are found but tvExtension is not, so
    // id is R.id.tvExtension and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
