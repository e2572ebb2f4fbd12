/*
 * Wraps the fragment_coupon_expired layout, holding a RecyclerView and a TextView under a
 * RelativeLayout root. Both inflate overloads end in bind. bind finds rvExpire then tvNotData by
 * id and builds the binding only if both exist, so a returned binding never has a null field.
 */
package com.zennonor.lisha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zennonor.lisha.R;

public final class FragmentCouponExpiredBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvExpire;

  @NonNull
  public final TextView tvNotData;

  /**
   * Private; only bind creates instances, after both lookups.
   */
  private FragmentCouponExpiredBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvExpire, @NonNull TextView tvNotData) {
    this.rootView = rootView;
    this.rvExpire = rvExpire;
    this.tvNotData = tvNotData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponExpiredBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; add it to a parent yourself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, shapes layout params only; attaching is done below.
    View root = inflater.inflate(R.layout.fragment_coupon_expired, parent, false);
    // A null parent with this flag true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponExpiredBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to report it.
    int id;
    missingId: {
      id = R.id.rvExpire;
      RecyclerView rvExpire = rootView.findViewById(id);
      if (rvExpire == null) {
        break missingId;
      }

      id = R.id.tvNotData;
      TextView tvNotData = rootView.findViewById(id);
      if (tvNotData == null) {
        break missingId;
      }

      // Casts to RelativeLayout, which fails with ClassCastException for other root types.
      return new FragmentCouponExpiredBinding((RelativeLayout) rootView, rvExpire, tvNotData);
    }
    // If rvExpire is absent, tvNotData is never looked up and rvExpire's name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
