/*
 * Base activity that builds its view binding and keeps itself registered with AppManager between
 * onCreate and onDestroy. It also offers a toast and one reusable loading dialog, which onDestroy
 * dismisses if it is still open.
 */
package com.zennonor.lisha.base;

import android.content.Context;
import android.os.Bundle;
import android.util.ArrayMap;
import android.widget.Toast;

import androidx.viewbinding.ViewBinding;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.zennonor.lisha.utils.AppManager;
import com.zennonor.lisha.widget.dialog.LoadingDialog;

public abstract class CommonActivity<VB extends ViewBinding> extends RxAppCompatActivity {
    protected VB mViewBinding;
    protected Context mContext;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        AppManager.getInstance().addActivity(this);
        // getViewBind runs after super.onCreate and must return a non-null binding, because
        // getRoot is called on it at once.
        mViewBinding = getViewBind();
        setContentView(mViewBinding.getRoot());
    }

    protected abstract VB getViewBind();

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void startProgressDialog() {
        // A finishing activity gets no dialog, and a call while the dialog is showing does
        // nothing, so repeated starts never stack dialogs.
        if (isFinishing() || (loadingDialog != null && loadingDialog.isShowing())) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    public void stopProgressDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Clearing the field makes the next start build a new dialog instead of reusing a
            // dismissed one.
            loadingDialog = null;
        }
    }

    /**
     * 公用参数：登录时带 accessToken
     */
    public ArrayMap<String, Object> getArrayArgument() {
        // Delegates on every call; the activity caches nothing.
        return BasePresenter.getArrayArgument();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so it does not outlive its window.
        stopProgressDialog();
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
