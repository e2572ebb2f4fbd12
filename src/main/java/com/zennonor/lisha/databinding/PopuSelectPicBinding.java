/*
 * Wraps the popu_select_pic layout, whose RelativeLayout root holds a LinearLayout container and
 * three text views. Both inflate overloads funnel into bind, which also serves views inflated
 * elsewhere. bind fills the four public fields from one pass of id lookups and returns a binding
 * whose getRoot is the RelativeLayout. If any of the four ids is absent, bind throws instead of
 * returning a binding with gaps.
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

public final class PopuSelectPicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutSelectSex;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSelectPic;

  @NonNull
  public final TextView tvTakePhoto;

  private PopuSelectPicBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutSelectSex, @NonNull TextView tvCancel,
      @NonNull TextView tvSelectPic, @NonNull TextView tvTakePhoto) {
    this.rootView = rootView;
    this.layoutSelectSex = layoutSelectSex;
    this.tvCancel = tvCancel;
    this.tvSelectPic = tvSelectPic;
    this.tvTakePhoto = tvTakePhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuSelectPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated unattached so it is always the layout root; it is added to parent
   * afterwards only if asked, and parent must then be non-null.
   */
  @NonNull
  public static PopuSelectPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popu_select_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout for the cast to succeed. The binding is built only after all
   * four lookups succeed.
   */
  @NonNull
  public static PopuSelectPicBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layoutSelectSex;
      LinearLayout layoutSelectSex = (LinearLayout) rootView.findViewById(id);
      if (layoutSelectSex == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSelectPic;
      TextView tvSelectPic = (TextView) rootView.findViewById(id);
      if (tvSelectPic == null) {
        break missingId;
      }

      id = R.id.tvTakePhoto;
      TextView tvTakePhoto = (TextView) rootView.findViewById(id);
      if (tvTakePhoto == null) {
        break missingId;
      }

      return new PopuSelectPicBinding((RelativeLayout) rootView, layoutSelectSex, tvCancel,
          tvSelectPic, tvTakePhoto);
    }
    // id holds the last id tried, which is the missing one; if only tvTakePhoto is absent, the
    // first three lookups pass and the message names tvTakePhoto.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
