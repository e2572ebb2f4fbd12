/*
 * Binds the item_consumation_records layout, a LinearLayout root with one ImageView and seven
 * TextViews, into a holder with a public final field per view. Both inflate overloads end in bind,
 * which resolves the eight views by id in declaration order. bind stops at the first absent view
 * and throws a NullPointerException naming it; when all are found, the private constructor stores
 * them. getRoot returns the same root view that was passed to bind.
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
import androidx.viewbinding.ViewBinding;

import com.zennonor.lisha.R;

public final class ItemConsumationRecordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView rvImg;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvMerchantName;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvPaidAmount;

  @NonNull
  public final TextView tvPaidBalanceAmount;

  @NonNull
  public final TextView tvPaidCashAmount;

  @NonNull
  public final TextView tvPayType;

  private ItemConsumationRecordsBinding(@NonNull LinearLayout rootView, @NonNull ImageView rvImg,
      @NonNull TextView tvCreateTime, @NonNull TextView tvMerchantName,
      @NonNull TextView tvOrderNo, @NonNull TextView tvPaidAmount,
      @NonNull TextView tvPaidBalanceAmount, @NonNull TextView tvPaidCashAmount,
      @NonNull TextView tvPayType) {
    this.rootView = rootView;
    this.rvImg = rvImg;
    this.tvCreateTime = tvCreateTime;
    this.tvMerchantName = tvMerchantName;
    this.tvOrderNo = tvOrderNo;
    this.tvPaidAmount = tvPaidAmount;
    this.tvPaidBalanceAmount = tvPaidBalanceAmount;
    this.tvPaidCashAmount = tvPaidCashAmount;
    this.tvPayType = tvPayType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root is created without layout params from any parent and is not
   * attached anywhere. The caller must add it to a container.
   */
  @NonNull
  public static ItemConsumationRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsumationRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false so the inflater returns the layout root, not parent. attachToParent
    // then adds it by hand, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_consumation_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsumationRecordsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Lookups run in a fixed order and each one first records its id. For example, if tvPaidAmount
    // is missing but the four views before it exist, id is R.id.tvPaidAmount at the break, and the
    // last three lookups never run.
    missingId: {
      id = R.id.rvImg;
      ImageView rvImg = rootView.findViewById(id);
      if (rvImg == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvMerchantName;
      TextView tvMerchantName = rootView.findViewById(id);
      if (tvMerchantName == null) {
        break missingId;
      }

      id = R.id.tvOrderNo;
      TextView tvOrderNo = rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tvPaidAmount;
      TextView tvPaidAmount = rootView.findViewById(id);
      if (tvPaidAmount == null) {
        break missingId;
      }

      id = R.id.tvPaidBalanceAmount;
      TextView tvPaidBalanceAmount = rootView.findViewById(id);
      if (tvPaidBalanceAmount == null) {
        break missingId;
      }

      id = R.id.tvPaidCashAmount;
      TextView tvPaidCashAmount = rootView.findViewById(id);
      if (tvPaidCashAmount == null) {
        break missingId;
      }

      id = R.id.tvPayType;
      TextView tvPayType = rootView.findViewById(id);
      if (tvPayType == null) {
        break missingId;
      }

      // Views are passed in the constructor's parameter order. The cast requires the root itself
      // to be a LinearLayout, or it throws ClassCastException.
      return new ItemConsumationRecordsBinding((LinearLayout) rootView, rvImg, tvCreateTime,
          tvMerchantName, tvOrderNo, tvPaidAmount, tvPaidBalanceAmount, tvPaidCashAmount,
          tvPayType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
