/*
 * Binds the address-selection layout to typed references for its root ConstraintLayout and nine
 * child views. inflate builds the view tree and hands it to bind. bind finds each required id
 * under the root and passes all of them to the private constructor. If any id is absent, bind
 * stops at the first one and throws a NullPointerException naming it, so it never returns a partly
 * filled binding.
 */
package com.zennonor.lisha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zennonor.lisha.R;
import com.zennonor.lisha.widget.view.ClearEditText;
import com.zennonor.lisha.widget.view.CommonTitleView;

public final class ActivitySelectAddressBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same view that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clInput;

  @NonNull
  public final ClearEditText edtSearch;

  @NonNull
  public final ImageView imgSearchRemove;

  @NonNull
  public final CommonTitleView mCommonTitle;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final RecyclerView rvPoiItem;

  @NonNull
  public final TextView tvChangeCity;

  @NonNull
  public final TextView tvCurrentLocation;

  @NonNull
  public final TextView tvRestLocation;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivitySelectAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clInput, @NonNull ClearEditText edtSearch,
      @NonNull ImageView imgSearchRemove, @NonNull CommonTitleView mCommonTitle,
      @NonNull RecyclerView rvHistory, @NonNull RecyclerView rvPoiItem,
      @NonNull TextView tvChangeCity, @NonNull TextView tvCurrentLocation,
      @NonNull TextView tvRestLocation) {
    this.rootView = rootView;
    this.clInput = clInput;
    this.edtSearch = edtSearch;
    this.imgSearchRemove = imgSearchRemove;
    this.mCommonTitle = mCommonTitle;
    this.rvHistory = rvHistory;
    this.rvPoiItem = rvPoiItem;
    this.tvChangeCity = tvChangeCity;
    this.tvCurrentLocation = tvCurrentLocation;
    this.tvRestLocation = tvRestLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater creates no layout parameters for the root, so its layout
    // width and height attributes apply only once something adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, so the call returns this
    // layout's own root rather than the parent; the parent is still used to build matching layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_select_address, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectAddressBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one leaves its id for the error below.
    int id;
    // Each lookup sets id before searching, so a break out of this labeled block leaves id naming
    // the view that was not found; the only other exit is the return below.
    missingId: {
      id = R.id.clInput;
      ConstraintLayout clInput = rootView.findViewById(id);
      if (clInput == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      ClearEditText edtSearch = rootView.findViewById(id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.imgSearchRemove;
      ImageView imgSearchRemove = rootView.findViewById(id);
      if (imgSearchRemove == null) {
        break missingId;
      }

      id = R.id.mCommonTitle;
      CommonTitleView mCommonTitle = rootView.findViewById(id);
      if (mCommonTitle == null) {
        break missingId;
      }

      id = R.id.rvHistory;
      RecyclerView rvHistory = rootView.findViewById(id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.rvPoiItem;
      RecyclerView rvPoiItem = rootView.findViewById(id);
      if (rvPoiItem == null) {
        break missingId;
      }

      id = R.id.tvChangeCity;
      TextView tvChangeCity = rootView.findViewById(id);
      if (tvChangeCity == null) {
        break missingId;
      }

      id = R.id.tvCurrentLocation;
      TextView tvCurrentLocation = rootView.findViewById(id);
      if (tvCurrentLocation == null) {
        break missingId;
      }

      id = R.id.tvRestLocation;
      TextView tvRestLocation = rootView.findViewById(id);
      if (tvRestLocation == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type makes it
      // throw ClassCastException.
      return new ActivitySelectAddressBinding((ConstraintLayout) rootView, clInput, edtSearch,
          imgSearchRemove, mCommonTitle, rvHistory, rvPoiItem, tvChangeCity, tvCurrentLocation,
          tvRestLocation);
    }
    // getResourceName turns the numeric id into its readable package:type/name form, so a missing
    // history list yields a message ending in id/rvHistory.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
