/*
 * Binds the activity_consumtion_records layout, which holds an included title bar, a RecyclerView
 * and a text view under a LinearLayout root. inflate creates the tree and calls bind. bind turns
 * the title bar into a nested binding, then finds the list and the text view, and throws naming
 * the first view it cannot find.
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

public final class ActivityConsumtionRecordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included title bar, made from the view with id consumationRecords.
   */
  @NonNull
  public final ViewCustomTitlebarBinding consumationRecords;

  @NonNull
  public final RecyclerView recyclerViewConsumationRecords;

  /**
   * A required TextView; like every other field here, bind fails if the layout lacks it.
   */
  @NonNull
  public final TextView tvNotData;

  private ActivityConsumtionRecordsBinding(@NonNull LinearLayout rootView,
      @NonNull ViewCustomTitlebarBinding consumationRecords,
      @NonNull RecyclerView recyclerViewConsumationRecords, @NonNull TextView tvNotData) {
    this.rootView = rootView;
    this.consumationRecords = consumationRecords;
    this.recyclerViewConsumationRecords = recyclerViewConsumationRecords;
    this.tvNotData = tvNotData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConsumtionRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsumtionRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so that root is the layout's own top view, which bind
    // casts to LinearLayout.
    View root = inflater.inflate(R.layout.activity_consumtion_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsumtionRecordsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn and reports the first one that is missing.
    int id;
    missingId: {
      id = R.id.consumationRecords;
      View consumationRecords = rootView.findViewById(id);
      if (consumationRecords == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so it executes even when
      // recyclerViewConsumationRecords is absent.
      ViewCustomTitlebarBinding binding_consumationRecords = ViewCustomTitlebarBinding.bind(consumationRecords);

      id = R.id.recyclerViewConsumationRecords;
      RecyclerView recyclerViewConsumationRecords = rootView.findViewById(id);
      if (recyclerViewConsumationRecords == null) {
        break missingId;
      }

      id = R.id.tvNotData;
      TextView tvNotData = rootView.findViewById(id);
      if (tvNotData == null) {
        break missingId;
      }

      return new ActivityConsumtionRecordsBinding((LinearLayout) rootView,
          binding_consumationRecords, recyclerViewConsumationRecords, tvNotData);
    }
    // The message names the failing id; if only tvNotData is missing, for example, its name
    // appears.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
