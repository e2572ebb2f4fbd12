/*
 * Binds the item_expenditure layout, a RelativeLayout root holding one ImageView and three
 * TextViews, to typed fields. inflate builds the tree, optionally adds it to a parent, and passes
 * it to bind. bind fetches the four children in field order and throws NullPointerException naming
 * the first ID not found.
 */
package com.zennonor.lisha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennonor.lisha.R;

public final class ItemExpenditureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivInComeIcon;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvExpenditureMonery;

  @NonNull
  public final TextView tvTitle;

  private ItemExpenditureBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivInComeIcon,
      @NonNull TextView tvDate, @NonNull TextView tvExpenditureMonery, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivInComeIcon = ivInComeIcon;
    this.tvDate = tvDate;
    this.tvExpenditureMonery = tvExpenditureMonery;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpenditureBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout attributes are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpenditureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_expenditure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpenditureBinding bind(@NonNull View rootView) {
    // The ID of the last looked-up view is kept so a missing one can be reported.
    int id;
    // Each failed lookup breaks out of this block with id still set to the missing view's ID. The
    // statements after the block run only on that path, because the block ends in a return.
    missingId: {
      id = R.id.ivInComeIcon;
      ImageView ivInComeIcon = (ImageView) rootView.findViewById(id);
      if (ivInComeIcon == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvExpenditureMonery;
      TextView tvExpenditureMonery = (TextView) rootView.findViewById(id);
      if (tvExpenditureMonery == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose top element is not a RelativeLayout
      // makes this throw ClassCastException.
      return new ItemExpenditureBinding((RelativeLayout) rootView, ivInComeIcon, tvDate,
          tvExpenditureMonery, tvTitle);
    }
    // getResourceName gives the full package:id/entry name, so with tvDate absent the message ends
    // in that ID's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
