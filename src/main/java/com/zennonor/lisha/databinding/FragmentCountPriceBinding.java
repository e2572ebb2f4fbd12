/*
 * Wraps the fragment_count_price layout, exposing its one TextView and LinearLayout root. inflate
 * builds the tree and passes it to bind. bind requires tvOrderPrice to exist under the root and
 * throws otherwise.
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

import com.zennonor.lisha.R;

public final class FragmentCountPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOrderPrice;

  /**
   * Private, so bind is the only creator.
   */
  private FragmentCountPriceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvOrderPrice) {
    this.rootView = rootView;
    this.tvOrderPrice = tvOrderPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCountPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCountPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, and the branch below attaches the root.
    View root = inflater.inflate(R.layout.fragment_count_price, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCountPriceBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to report it.
    int id;
    missingId: {
      id = R.id.tvOrderPrice;
      TextView tvOrderPrice = rootView.findViewById(id);
      if (tvOrderPrice == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentCountPriceBinding((LinearLayout) rootView, tvOrderPrice);
    }
    // With a single lookup, id can only be R.id.tvOrderPrice here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
