/*
 * Binds activity_new_receive_coupon to thirteen typed fields: a LinearLayout card, three
 * ConstraintLayout Guidelines, a CommonTitleView, a RecyclerView and seven text views. Here the
 * title is a CommonTitleView widget held directly rather than wrapped in a nested binding. inflate
 * creates the tree and hands its root to bind. bind resolves each id in order and throws with the
 * name of the first one that is missing, so every field of a returned binding is non-null.
 */
package com.zennonor.lisha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zennonor.lisha.R;
import com.zennonor.lisha.widget.view.CommonTitleView;

public final class ActivityNewReceiveCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * cardView is typed as LinearLayout. bind's cast throws ClassCastException if the layout gives
   * this id any other view type.
   */
  @NonNull
  public final LinearLayout cardView;

  /**
   * The three Guidelines are ConstraintLayout positioning helpers. They are looked up and
   * null-checked like visible views, so removing one from the XML makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline3;

  /**
   * This is a custom title widget. bind only casts it and does no further setup on it.
   */
  @NonNull
  public final CommonTitleView mCommonTitle;

  @NonNull
  public final RecyclerView mRecycleView;

  @NonNull
  public final TextView tvCouponEndTime;

  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final TextView tvCouponPrice;

  @NonNull
  public final TextView tvCouponType;

  @NonNull
  public final TextView tvMenKan;

  @NonNull
  public final TextView tvReceive;

  @NonNull
  public final TextView tvRules;

  /**
   * The constructor takes the views in the order bind resolves them. A new view in the layout
   * needs a field, a parameter here and a lookup step in bind, kept in the same position.
   */
  private ActivityNewReceiveCouponBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardView, @NonNull Guideline guideline, @NonNull Guideline guideline1,
      @NonNull Guideline guideline3, @NonNull CommonTitleView mCommonTitle,
      @NonNull RecyclerView mRecycleView, @NonNull TextView tvCouponEndTime,
      @NonNull TextView tvCouponName, @NonNull TextView tvCouponPrice,
      @NonNull TextView tvCouponType, @NonNull TextView tvMenKan, @NonNull TextView tvReceive,
      @NonNull TextView tvRules) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.guideline3 = guideline3;
    this.mCommonTitle = mCommonTitle;
    this.mRecycleView = mRecycleView;
    this.tvCouponEndTime = tvCouponEndTime;
    this.tvCouponName = tvCouponName;
    this.tvCouponPrice = tvCouponPrice;
    this.tvCouponType = tvCouponType;
    this.tvMenKan = tvMenKan;
    this.tvReceive = tvReceive;
    this.tvRules = tvRules;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewReceiveCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses no parent and no attachment, so the caller places getRoot() in a
    // hierarchy and the root's XML layout params are not applied until then.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewReceiveCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout params. The root is added
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_new_receive_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewReceiveCouponBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.cardView;
      // findViewById searches rootView and its descendants. A view with this id but of another
      // type causes ClassCastException rather than the missing-view message.
      LinearLayout cardView = (LinearLayout) rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.guideline;
      // The guidelines are checked in the order guideline, guideline1, guideline3. If several are
      // absent, only the first of them is reported.
      Guideline guideline = (Guideline) rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = (Guideline) rootView.findViewById(id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = (Guideline) rootView.findViewById(id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.mCommonTitle;
      // The cast requires this id to name a CommonTitleView, or any subclass of it, in the XML.
      CommonTitleView mCommonTitle = (CommonTitleView) rootView.findViewById(id);
      if (mCommonTitle == null) {
        break missingId;
      }

      id = R.id.mRecycleView;
      // mRecycleView is the binding's only list; the seven text views after it are single views.
      RecyclerView mRecycleView = (RecyclerView) rootView.findViewById(id);
      if (mRecycleView == null) {
        break missingId;
      }

      id = R.id.tvCouponEndTime;
      TextView tvCouponEndTime = (TextView) rootView.findViewById(id);
      if (tvCouponEndTime == null) {
        break missingId;
      }

      id = R.id.tvCouponName;
      TextView tvCouponName = (TextView) rootView.findViewById(id);
      if (tvCouponName == null) {
        break missingId;
      }

      id = R.id.tvCouponPrice;
      TextView tvCouponPrice = (TextView) rootView.findViewById(id);
      if (tvCouponPrice == null) {
        break missingId;
      }

      id = R.id.tvCouponType;
      TextView tvCouponType = (TextView) rootView.findViewById(id);
      if (tvCouponType == null) {
        break missingId;
      }

      id = R.id.tvMenKan;
      TextView tvMenKan = (TextView) rootView.findViewById(id);
      if (tvMenKan == null) {
        break missingId;
      }

      id = R.id.tvReceive;
      TextView tvReceive = (TextView) rootView.findViewById(id);
      if (tvReceive == null) {
        break missingId;
      }

      id = R.id.tvRules;
      TextView tvRules = (TextView) rootView.findViewById(id);
      if (tvRules == null) {
        break missingId;
      }

      // This is reached only when all thirteen lookups succeed. The rootView cast throws
      // ClassCastException if the layout's top view is not a LinearLayout.
      return new ActivityNewReceiveCouponBinding((LinearLayout) rootView, cardView, guideline,
          guideline1, guideline3, mCommonTitle, mRecycleView, tvCouponEndTime, tvCouponName,
          tvCouponPrice, tvCouponType, tvMenKan, tvReceive, tvRules);
    }
    // For example, a missing tvRules yields "Missing required view with ID:
    // com.zennonor.lisha:id/tvRules".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
