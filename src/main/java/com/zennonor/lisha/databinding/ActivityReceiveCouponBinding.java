/*
 * Holds typed references to the views of the activity_receive_coupon layout: a LinearLayout root,
 * an ImageView, a RecyclerView, nine TextViews and a nested title bar binding. Either inflate
 * overload inflates the layout and passes its root to bind, and bind can also wrap a view that is
 * already inflated. bind resolves the twelve ids one after another, wraps the title bar view in
 * its own binding, and throws NullPointerException naming the first id it cannot find.
 */
package com.zennonor.lisha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zennonor.lisha.R;

public final class ActivityReceiveCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCoverImg;

  /**
   * A nested binding rather than a View; its fields reach the title bar's children and its getRoot
   * reaches the title bar view.
   */
  @NonNull
  public final ViewCustomTitlebarBinding receiveCouponTitleBar;

  /**
   * The RecyclerView is only found here; no adapter or layout manager is set.
   */
  @NonNull
  public final RecyclerView recommendProject;

  @NonNull
  public final TextView tvCouponTitle;

  @NonNull
  public final TextView tvCouponType;

  @NonNull
  public final TextView tvLookMore;

  @NonNull
  public final TextView tvMenKan;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvReceive;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvUseRole;

  @NonNull
  public final TextView tvtermValidity;

  /**
   * Private, so only bind creates instances, and only once all twelve lookups have passed.
   */
  private ActivityReceiveCouponBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCoverImg, @NonNull ViewCustomTitlebarBinding receiveCouponTitleBar,
      @NonNull RecyclerView recommendProject, @NonNull TextView tvCouponTitle,
      @NonNull TextView tvCouponType, @NonNull TextView tvLookMore, @NonNull TextView tvMenKan,
      @NonNull TextView tvMoney, @NonNull TextView tvReceive, @NonNull TextView tvSymbol,
      @NonNull TextView tvUseRole, @NonNull TextView tvtermValidity) {
    this.rootView = rootView;
    this.ivCoverImg = ivCoverImg;
    this.receiveCouponTitleBar = receiveCouponTitleBar;
    this.recommendProject = recommendProject;
    this.tvCouponTitle = tvCouponTitle;
    this.tvCouponType = tvCouponType;
    this.tvLookMore = tvLookMore;
    this.tvMenKan = tvMenKan;
    this.tvMoney = tvMoney;
    this.tvReceive = tvReceive;
    this.tvSymbol = tvSymbol;
    this.tvUseRole = tvUseRole;
    this.tvtermValidity = tvtermValidity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceiveCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is returned detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceiveCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true; passing parent still lets the
    // inflater build the root's layout params.
    View root = inflater.inflate(R.layout.activity_receive_coupon, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceiveCouponBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The return sits inside the block, so control falls out of it only through a break.
    missingId: {
      id = R.id.ivCoverImg;
      ImageView ivCoverImg = rootView.findViewById(id);
      if (ivCoverImg == null) {
        break missingId;
      }

      id = R.id.receiveCouponTitleBar;
      // Found as a plain View, so only its absence breaks out; its type is not checked at this
      // point.
      View receiveCouponTitleBar = rootView.findViewById(id);
      if (receiveCouponTitleBar == null) {
        break missingId;
      }
      // The nested bind checks the title bar's own children and can throw for any of them.
      ViewCustomTitlebarBinding binding_receiveCouponTitleBar = ViewCustomTitlebarBinding.bind(receiveCouponTitleBar);

      id = R.id.recommendProject;
      // findViewById is generic, so a view with this id that is not a RecyclerView throws
      // ClassCastException instead of breaking out.
      RecyclerView recommendProject = rootView.findViewById(id);
      if (recommendProject == null) {
        break missingId;
      }

      id = R.id.tvCouponTitle;
      TextView tvCouponTitle = rootView.findViewById(id);
      if (tvCouponTitle == null) {
        break missingId;
      }

      id = R.id.tvCouponType;
      TextView tvCouponType = rootView.findViewById(id);
      if (tvCouponType == null) {
        break missingId;
      }

      id = R.id.tvLookMore;
      TextView tvLookMore = rootView.findViewById(id);
      if (tvLookMore == null) {
        break missingId;
      }

      id = R.id.tvMenKan;
      TextView tvMenKan = rootView.findViewById(id);
      if (tvMenKan == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvReceive;
      TextView tvReceive = rootView.findViewById(id);
      if (tvReceive == null) {
        break missingId;
      }

      id = R.id.tvSymbol;
      TextView tvSymbol = rootView.findViewById(id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tvUseRole;
      TextView tvUseRole = rootView.findViewById(id);
      if (tvUseRole == null) {
        break missingId;
      }

      id = R.id.tvtermValidity;
      TextView tvtermValidity = rootView.findViewById(id);
      if (tvtermValidity == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException, after every lookup
      // has already passed.
      return new ActivityReceiveCouponBinding((LinearLayout) rootView, ivCoverImg,
          binding_receiveCouponTitleBar, recommendProject, tvCouponTitle, tvCouponType, tvLookMore,
          tvMenKan, tvMoney, tvReceive, tvSymbol, tvUseRole, tvtermValidity);
    }
    // id holds the first id that was not found. Example: the first eleven lookups succeed and
    // tvtermValidity is missing, so id is R.id.tvtermValidity and the message ends with that id's
    // full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
