/*
 * Binds view_vip_sign_item, a LinearLayout holding one image view and one text view, into public
 * final fields. The inflate overloads inflate the layout and pass its root to bind, which finds
 * both children and throws if either is absent.
 */
package com.zennonor.lisha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennonor.lisha.R;

public final class ViewVipSignItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView vipSignIcon;

  @NonNull
  public final TextView vipSignMonery;

  private ViewVipSignItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView vipSignIcon,
      @NonNull TextView vipSignMonery) {
    this.rootView = rootView;
    this.vipSignIcon = vipSignIcon;
    this.vipSignMonery = vipSignMonery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVipSignItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflated unattached so the result is the layout root; when attachToParent is true, parent must
   * be non-null for addView.
   */
  @NonNull
  public static ViewVipSignItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_vip_sign_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout for the cast; vipSignIcon is checked before vipSignMonery.
   */
  @NonNull
  public static ViewVipSignItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.vipSignIcon;
      ImageView vipSignIcon = (ImageView) rootView.findViewById(id);
      if (vipSignIcon == null) {
        break missingId;
      }

      id = R.id.vipSignMonery;
      TextView vipSignMonery = (TextView) rootView.findViewById(id);
      if (vipSignMonery == null) {
        break missingId;
      }

      return new ViewVipSignItemBinding((LinearLayout) rootView, vipSignIcon, vipSignMonery);
    }
    // id names the child that was missing; if both are absent, vipSignIcon is reported, since it
    // is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
