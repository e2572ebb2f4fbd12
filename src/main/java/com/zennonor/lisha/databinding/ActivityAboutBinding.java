/*
 * Holds typed references to the views of the activity_about layout. Both inflate methods end in
 * bind, which finds each required view under the root and wraps the included title bar in its own
 * binding. Only then does it build the holder, and a missing view makes bind throw rather than
 * return a partial object.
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

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView defaultIconLogo;

  /**
   * Binding for the included title bar, created by ViewCustomTitlebarBinding.bind on the view
   * found with id layoutAbout.
   */
  @NonNull
  public final ViewCustomTitlebarBinding layoutAbout;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvCheckAppVersion;

  @NonNull
  public final TextView tvLs;

  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull ImageView defaultIconLogo,
      @NonNull ViewCustomTitlebarBinding layoutAbout, @NonNull TextView tvAppVersion,
      @NonNull TextView tvCheckAppVersion, @NonNull TextView tvLs) {
    this.rootView = rootView;
    this.defaultIconLogo = defaultIconLogo;
    this.layoutAbout = layoutAbout;
    this.tvAppVersion = tvAppVersion;
    this.tvCheckAppVersion = tvCheckAppVersion;
    this.tvLs = tvLs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build matching layout params, and false so that
    // inflate returns this layout's own root rather than the parent. Attaching is then done by
    // hand, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn and reports the first one that is missing.
    int id;
    missingId: {
      id = R.id.defaultIconLogo;
      ImageView defaultIconLogo = rootView.findViewById(id);
      if (defaultIconLogo == null) {
        break missingId;
      }

      id = R.id.layoutAbout;
      View layoutAbout = rootView.findViewById(id);
      if (layoutAbout == null) {
        break missingId;
      }
      ViewCustomTitlebarBinding binding_layoutAbout = ViewCustomTitlebarBinding.bind(layoutAbout);

      id = R.id.tvAppVersion;
      TextView tvAppVersion = rootView.findViewById(id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tvCheckAppVersion;
      TextView tvCheckAppVersion = rootView.findViewById(id);
      if (tvCheckAppVersion == null) {
        break missingId;
      }

      id = R.id.tvLs;
      TextView tvLs = rootView.findViewById(id);
      if (tvLs == null) {
        break missingId;
      }

      return new ActivityAboutBinding((LinearLayout) rootView, defaultIconLogo, binding_layoutAbout,
          tvAppVersion, tvCheckAppVersion, tvLs);
    }
    // id still holds the identifier that failed: if tvAppVersion is absent, the block breaks right
    // after id was set to R.id.tvAppVersion, so getResourceName turns that number into the view's
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
