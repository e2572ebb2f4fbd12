/*
 * Binds activity_my_comment to typed fields for its recycler view, nested title bar and tvNotData
 * text view. bind resolves rvMyComment, then titleBarMyComment, then tvNotData. This order only
 * decides which id is reported when several are missing at once. inflate is a thin wrapper that
 * creates the tree and then calls bind on its root.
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

public final class ActivityMyCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMyComment;

  @NonNull
  public final ViewCustomTitlebarBinding titleBarMyComment;

  @NonNull
  public final TextView tvNotData;

  private ActivityMyCommentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMyComment, @NonNull ViewCustomTitlebarBinding titleBarMyComment,
      @NonNull TextView tvNotData) {
    this.rootView = rootView;
    this.rvMyComment = rvMyComment;
    this.titleBarMyComment = titleBarMyComment;
    this.tvNotData = tvNotData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // This convenience overload uses no parent and no attachment, so the caller is responsible for
    // putting getRoot() into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false and the add is done by hand, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_my_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCommentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.rvMyComment;
      RecyclerView rvMyComment = (RecyclerView) rootView.findViewById(id);
      if (rvMyComment == null) {
        break missingId;
      }

      id = R.id.titleBarMyComment;
      // A failure inside ViewCustomTitlebarBinding.bind escapes directly, not through the
      // missingId label.
      View titleBarMyComment = rootView.findViewById(id);
      if (titleBarMyComment == null) {
        break missingId;
      }
      ViewCustomTitlebarBinding binding_titleBarMyComment = ViewCustomTitlebarBinding.bind(titleBarMyComment);

      id = R.id.tvNotData;
      TextView tvNotData = (TextView) rootView.findViewById(id);
      if (tvNotData == null) {
        break missingId;
      }

      return new ActivityMyCommentBinding((LinearLayout) rootView, rvMyComment,
          binding_titleBarMyComment, tvNotData);
    }
    // id still holds the lookup that failed, because each step assigns it before searching, so the
    // reported name always matches the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
