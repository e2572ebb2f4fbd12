/*
 * Abstract portrait-only activity that sets its content through data binding when getResId is
 * positive. It also manages one reusable loading dialog: startProgressDialog shows it,
 * stopProgressDialog dismisses and drops it. onDestroy dismisses the dialog and unbinds the
 * layout.
 */
package com.zennonor.lisha.base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennonor.lisha.widget.dialog.LoadingDialog;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

public abstract class BaseDataBindingActivity<T extends ViewDataBinding> extends RxAppCompatActivity {

    public T viewDataBinding;
    protected Context mContext;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the activity starts in portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        mContext = this;
        // A result of 0 or less skips setContentView and leaves viewDataBinding null.
        if (getResId() > 0) {
            viewDataBinding = DataBindingUtil.setContentView(this, getResId());
        }
    }

    public abstract int getResId();

    public void startProgressDialog() {
        // Calls from other threads are ignored, as is a repeat call while the dialog is already
        // showing.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return;
        }
        if (isFinishing()) {
            return;
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    public void stopProgressDialog() {
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            return;
        }
        loadingDialog.dismiss();
        // Dropped after dismissing, so the next start builds a fresh dialog.
        loadingDialog = null;
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so no dialog stays attached to the destroyed activity's
        // window.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        super.onDestroy();
        if (viewDataBinding != null) {
            viewDataBinding.unbind();
        }
        viewDataBinding = null;
    }

}
