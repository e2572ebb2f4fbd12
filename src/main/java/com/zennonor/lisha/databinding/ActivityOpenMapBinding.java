/*
 * Binds the activity_open_map layout: a title view, a map view and a text view, resolved once by
 * bind and exposed as final fields. Both inflate overloads end in bind, which checks the three
 * children in declaration order and throws, naming the first absent id.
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
import com.zennonor.lisha.widget.view.CommonTitleView;
import com.tencent.tencentmap.mapsdk.maps.MapView;

public final class ActivityOpenMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonTitleView mCommonTitle;

  /**
   * The binding only stores this reference to the view inside the tree and makes no calls on it.
   */
  @NonNull
  public final MapView mMapView;

  @NonNull
  public final TextView openMap;

  private ActivityOpenMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTitleView mCommonTitle, @NonNull MapView mMapView,
      @NonNull TextView openMap) {
    this.rootView = rootView;
    this.mCommonTitle = mCommonTitle;
    this.mMapView = mMapView;
    this.openMap = openMap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to derive LayoutParams during inflation. Adding the root to it
    // happens separately and only when attachToParent is true, which then needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_open_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenMapBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.mCommonTitle;
      CommonTitleView mCommonTitle = rootView.findViewById(id);
      if (mCommonTitle == null) {
        break missingId;
      }

      id = R.id.mMapView;
      MapView mMapView = rootView.findViewById(id);
      if (mMapView == null) {
        break missingId;
      }

      id = R.id.openMap;
      TextView openMap = rootView.findViewById(id);
      if (openMap == null) {
        break missingId;
      }

      return new ActivityOpenMapBinding((ConstraintLayout) rootView, mCommonTitle, mMapView,
          openMap);
    }
    // Example: if mCommonTitle and mMapView resolve but openMap does not, id still holds
    // R.id.openMap at the break, and that resource's name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
