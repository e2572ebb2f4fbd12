/*
 * Binds the activity_web layout, exposing its title bar, WebView and ProgressBar as final fields.
 * Callers get an instance from one of the inflate overloads, or from bind when the view tree
 * already exists. bind checks the three ids in a fixed order and throws on the first that is
 * absent, so a returned binding never holds a null view. getRoot gives back the LinearLayout at
 * the top of the tree.
 */
package com.zennonor.lisha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennonor.lisha.R;
import com.zennonor.lisha.widget.view.CommonTitleView;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleView mCommonTitle;

  /**
   * Same WebView object found under R.id.mWebView; settings or page loads made on it act on the
   * view shown on screen.
   */
  @NonNull
  public final WebView mWebView;

  @NonNull
  public final ProgressBar mWebViewProgressBar;

  private ActivityWebBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleView mCommonTitle, @NonNull WebView mWebView,
      @NonNull ProgressBar mWebViewProgressBar) {
    this.rootView = rootView;
    this.mCommonTitle = mCommonTitle;
    this.mWebView = mWebView;
    this.mWebViewProgressBar = mWebViewProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a root that is neither given layout params from a container nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that fit that container; false keeps
    // the root detached until the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.mCommonTitle;
      CommonTitleView mCommonTitle = rootView.findViewById(id);
      if (mCommonTitle == null) {
        break missingId;
      }

      id = R.id.mWebView;
      WebView mWebView = rootView.findViewById(id);
      if (mWebView == null) {
        break missingId;
      }

      id = R.id.mWebViewProgressBar;
      ProgressBar mWebViewProgressBar = rootView.findViewById(id);
      if (mWebViewProgressBar == null) {
        break missingId;
      }

      // Constructor arguments follow the lookup order: title, web view, progress bar.
      return new ActivityWebBinding((LinearLayout) rootView, mCommonTitle, mWebView,
          mWebViewProgressBar);
    }
    // With title and web view present but no progress bar, id is R.id.mWebViewProgressBar when
    // control reaches here, and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
