/*
 * Binds popu_select_sex, a RelativeLayout containing a LinearLayout and four text views for the
 * two choices plus cancel and confirm. The inflate overloads inflate the layout and pass its root
 * to bind, which does every findViewById once and stores the results in public final fields.
 * Callers then read those fields directly. bind throws with the resource name of the first child
 * it cannot find, so a layout and this class drifting apart fail at once.
 */
package com.zennonor.lisha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennonor.lisha.R;

public final class PopuSelectSexBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutSelectSex;

  @NonNull
  public final TextView tvSelectGirl;

  @NonNull
  public final TextView tvSelectMale;

  @NonNull
  public final TextView tvSelectSexCancel;

  @NonNull
  public final TextView tvSelectSexOk;

  private PopuSelectSexBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutSelectSex, @NonNull TextView tvSelectGirl,
      @NonNull TextView tvSelectMale, @NonNull TextView tvSelectSexCancel,
      @NonNull TextView tvSelectSexOk) {
    this.rootView = rootView;
    this.layoutSelectSex = layoutSelectSex;
    this.tvSelectGirl = tvSelectGirl;
    this.tvSelectMale = tvSelectMale;
    this.tvSelectSexCancel = tvSelectSexCancel;
    this.tvSelectSexOk = tvSelectSexOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuSelectSexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent but attachToRoot false, so the parent only shapes layout params
   * and the returned root is the layout's own; addView then attaches it when attachToParent is
   * true, which needs a non-null parent.
   */
  @NonNull
  public static PopuSelectSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popu_select_sex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout, as it is cast to one. The five lookups run in field order.
   */
  @NonNull
  public static PopuSelectSexBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layoutSelectSex;
      LinearLayout layoutSelectSex = (LinearLayout) rootView.findViewById(id);
      if (layoutSelectSex == null) {
        break missingId;
      }

      id = R.id.tvSelectGirl;
      TextView tvSelectGirl = (TextView) rootView.findViewById(id);
      if (tvSelectGirl == null) {
        break missingId;
      }

      id = R.id.tvSelectMale;
      TextView tvSelectMale = (TextView) rootView.findViewById(id);
      if (tvSelectMale == null) {
        break missingId;
      }

      id = R.id.tvSelectSexCancel;
      TextView tvSelectSexCancel = (TextView) rootView.findViewById(id);
      if (tvSelectSexCancel == null) {
        break missingId;
      }

      id = R.id.tvSelectSexOk;
      TextView tvSelectSexOk = (TextView) rootView.findViewById(id);
      if (tvSelectSexOk == null) {
        break missingId;
      }

      return new PopuSelectSexBinding((RelativeLayout) rootView, layoutSelectSex, tvSelectGirl,
          tvSelectMale, tvSelectSexCancel, tvSelectSexOk);
    }
    // id is the first child not found; if tvSelectGirl is missing, the search stops there and
    // tvSelectMale is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
