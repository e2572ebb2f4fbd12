/*
 * Gives typed access to the eight TextViews of the include_goods_descr_layout layout under a
 * ConstraintLayout root. inflate passes the new root to bind. bind finds each TextView by id, and
 * the constructor runs only once all eight have been found, so no field is left null. If one is
 * missing, bind throws a NullPointerException that names it.
 */
package com.zennonor.lisha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zennonor.lisha.R;

public final class IncludeGoodsDescrLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from R.id.tvLabelTI_SHI, so searching the layout for the field name will not find the
   * view's id.
   */
  @NonNull
  public final TextView tvLabelTISHI;

  @NonNull
  public final TextView tvLabelTuiKuan;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvSuitPersonnel;

  @NonNull
  public final TextView tvTermTime;

  @NonNull
  public final TextView tvTuiKuan;

  @NonNull
  public final TextView tvXMSC;

  @NonNull
  public final TextView tvYuYue;

  private IncludeGoodsDescrLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvLabelTISHI, @NonNull TextView tvLabelTuiKuan, @NonNull TextView tvNotice,
      @NonNull TextView tvSuitPersonnel, @NonNull TextView tvTermTime, @NonNull TextView tvTuiKuan,
      @NonNull TextView tvXMSC, @NonNull TextView tvYuYue) {
    this.rootView = rootView;
    this.tvLabelTISHI = tvLabelTISHI;
    this.tvLabelTuiKuan = tvLabelTuiKuan;
    this.tvNotice = tvNotice;
    this.tvSuitPersonnel = tvSuitPersonnel;
    this.tvTermTime = tvTermTime;
    this.tvTuiKuan = tvTuiKuan;
    this.tvXMSC = tvXMSC;
    this.tvYuYue = tvYuYue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeGoodsDescrLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, and no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeGoodsDescrLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. When attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.include_goods_descr_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeGoodsDescrLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // A break carries id, still set to the failed lookup, to the throw below. With tvNotice and
    // tvYuYue both missing, only tvNotice is reported, because it is looked up first.
    missingId: {
      id = R.id.tvLabelTI_SHI;
      TextView tvLabelTISHI = rootView.findViewById(id);
      if (tvLabelTISHI == null) {
        break missingId;
      }

      id = R.id.tvLabelTuiKuan;
      TextView tvLabelTuiKuan = rootView.findViewById(id);
      if (tvLabelTuiKuan == null) {
        break missingId;
      }

      id = R.id.tvNotice;
      TextView tvNotice = rootView.findViewById(id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tvSuitPersonnel;
      TextView tvSuitPersonnel = rootView.findViewById(id);
      if (tvSuitPersonnel == null) {
        break missingId;
      }

      id = R.id.tvTermTime;
      TextView tvTermTime = rootView.findViewById(id);
      if (tvTermTime == null) {
        break missingId;
      }

      id = R.id.tvTuiKuan;
      TextView tvTuiKuan = rootView.findViewById(id);
      if (tvTuiKuan == null) {
        break missingId;
      }

      id = R.id.tvXMSC;
      TextView tvXMSC = rootView.findViewById(id);
      if (tvXMSC == null) {
        break missingId;
      }

      id = R.id.tvYuYue;
      TextView tvYuYue = rootView.findViewById(id);
      if (tvYuYue == null) {
        break missingId;
      }

      // Needs the root to be a ConstraintLayout, and any other type throws ClassCastException.
      return new IncludeGoodsDescrLayoutBinding((ConstraintLayout) rootView, tvLabelTISHI,
          tvLabelTuiKuan, tvNotice, tvSuitPersonnel, tvTermTime, tvTuiKuan, tvXMSC, tvYuYue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
