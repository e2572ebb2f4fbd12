/*
 * Binds the fragment_new_home layout to a ConstraintLayout root and four child views: a
 * FrameLayout, an ImageView, a RecyclerView and a TextView. The inflate overloads create the tree
 * and hand its root to bind. bind resolves each child by id and builds the binding only when all
 * four are present; otherwise it throws with the missing view's name.
 */
package com.zennonor.lisha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zennonor.lisha.R;

public final class FragmentNewHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final ImageView ivHomeNotification;

  @NonNull
  public final RecyclerView mRecycleView;

  @NonNull
  public final TextView tvHomeLocation;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private FragmentNewHomeBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flTop,
      @NonNull ImageView ivHomeNotification, @NonNull RecyclerView mRecycleView,
      @NonNull TextView tvHomeLocation) {
    this.rootView = rootView;
    this.flTop = flTop;
    this.ivHomeNotification = ivHomeNotification;
    this.mRecycleView = mRecycleView;
    this.tvHomeLocation = tvHomeLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so that the returned view is the layout root, not parent. If
    // attachToParent is true with a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_new_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Views are searched in the order flTop, ivHomeNotification, mRecycleView, tvHomeLocation.
      // If, say, both flTop and tvHomeLocation are missing, only flTop is reported.
      id = R.id.flTop;
      FrameLayout flTop = rootView.findViewById(id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.ivHomeNotification;
      ImageView ivHomeNotification = rootView.findViewById(id);
      if (ivHomeNotification == null) {
        break missingId;
      }

      id = R.id.mRecycleView;
      RecyclerView mRecycleView = rootView.findViewById(id);
      if (mRecycleView == null) {
        break missingId;
      }

      id = R.id.tvHomeLocation;
      TextView tvHomeLocation = rootView.findViewById(id);
      if (tvHomeLocation == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout, even
      // when all four children were found.
      return new FragmentNewHomeBinding((ConstraintLayout) rootView, flTop, ivHomeNotification,
          mRecycleView, tvHomeLocation);
    }
    // Turns the failed id into its resource name for the message. This throws
    // Resources.NotFoundException instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
