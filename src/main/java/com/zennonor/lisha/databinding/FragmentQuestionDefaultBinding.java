/*
 * Binds the fragment_question_default layout, which has a LinearLayout root holding two
 * LinearCellLayout rows and a CommonTitleView. inflate builds the tree, and bind resolves the
 * three views by id, in a fixed order. bind builds the binding only when all three are found;
 * otherwise it throws with the name of the missing view.
 */
package com.zennonor.lisha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennonor.lisha.R;
import com.zennonor.lisha.widget.view.CommonTitleView;
import com.zennonor.lisha.widget.view.LinearCellLayout;

public final class FragmentQuestionDefaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearCellLayout celKefu;

  /**
   * Has its own id, cellChangePwd, separate from celKefu's. The two rows share a type, so only the
   * ids tell them apart.
   */
  @NonNull
  public final LinearCellLayout cellChangePwd;

  @NonNull
  public final CommonTitleView mCommonTitle;

  private FragmentQuestionDefaultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearCellLayout celKefu, @NonNull LinearCellLayout cellChangePwd,
      @NonNull CommonTitleView mCommonTitle) {
    this.rootView = rootView;
    this.celKefu = celKefu;
    this.cellChangePwd = cellChangePwd;
    this.mCommonTitle = mCommonTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that bind receives the layout root. If attachToParent is true, parent
    // must not be null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_question_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionDefaultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Views are checked as celKefu, cellChangePwd, then mCommonTitle. For example, if
      // cellChangePwd and mCommonTitle are both missing, the message names cellChangePwd.
      id = R.id.celKefu;
      LinearCellLayout celKefu = rootView.findViewById(id);
      if (celKefu == null) {
        break missingId;
      }

      id = R.id.cellChangePwd;
      LinearCellLayout cellChangePwd = rootView.findViewById(id);
      if (cellChangePwd == null) {
        break missingId;
      }

      id = R.id.mCommonTitle;
      CommonTitleView mCommonTitle = rootView.findViewById(id);
      if (mCommonTitle == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentQuestionDefaultBinding((LinearLayout) rootView, celKefu, cellChangePwd,
          mCommonTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
