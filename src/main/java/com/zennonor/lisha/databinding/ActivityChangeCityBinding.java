/*
 * Binds the activity_change_city layout, a LinearLayout holding a RecyclerView and a text view, to
 * typed fields. inflate produces the view tree and passes its root to bind, which throws if either
 * view is absent.
 */
package com.zennonor.lisha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zennonor.lisha.R;

public final class ActivityChangeCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mRecycleView;

  @NonNull
  public final TextView tvOpenCurrentCity;

  /**
   * Only called from bind, once both lookups have returned non-null views.
   */
  private ActivityChangeCityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mRecycleView, @NonNull TextView tvOpenCurrentCity) {
    this.rootView = rootView;
    this.mRecycleView = mRecycleView;
    this.tvOpenCurrentCity = tvOpenCurrentCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received and cast.
    return rootView;
  }

  @NonNull
  public static ActivityChangeCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_change_city, parent, false);
    if (attachToParent) {
      // Attaching by hand after a detached inflate keeps root as the layout's own root; parent
      // cannot be null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeCityBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn and reports the first one that is missing.
    int id;
    // Two lookups: a missing mRecycleView ends the block before tvOpenCurrentCity is searched.
    missingId: {
      id = R.id.mRecycleView;
      RecyclerView mRecycleView = rootView.findViewById(id);
      if (mRecycleView == null) {
        break missingId;
      }

      id = R.id.tvOpenCurrentCity;
      TextView tvOpenCurrentCity = rootView.findViewById(id);
      if (tvOpenCurrentCity == null) {
        break missingId;
      }

      return new ActivityChangeCityBinding((LinearLayout) rootView, mRecycleView,
          tvOpenCurrentCity);
    }
    // Only reached through a break, with id left at the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
