/*
 * Fragment version of the activity base: it inflates its view binding in onCreateView and offers a
 * toast and one loading dialog tied to the host activity. The dialog stays up until
 * stopProgressDialog is called.
 */
package com.zennonor.lisha.base;

import android.os.Bundle;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.viewbinding.ViewBinding;

import com.trello.rxlifecycle3.components.support.RxFragment;
import com.zennonor.lisha.widget.dialog.LoadingDialog;

public abstract class CommonFragment<VB extends ViewBinding> extends RxFragment {
    protected VB mViewBinding;
    private LoadingDialog loadingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getViewBind gets the inflater and container and must return a non-null binding, because
        // its root becomes the fragment's view.
        mViewBinding = getViewBind(inflater, container);
        return mViewBinding.getRoot();
    }

    protected abstract VB getViewBind(LayoutInflater inflater, ViewGroup container);

    public void showToast(String msg) {
        // A detached fragment has no context, so the toast is dropped.
        if (getContext() != null) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void startProgressDialog() {
        // Without a host activity there is nothing to attach the dialog to, so the call returns; a
        // dialog that is already showing is left alone.
        if (getActivity() == null || (loadingDialog != null && loadingDialog.isShowing())) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
        }
        loadingDialog.show();
    }

    public void stopProgressDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Cleared so that a later start creates a fresh dialog.
            loadingDialog = null;
        }
    }

    /**
     * 公用参数：登录时带 accessToken
     */
    public ArrayMap<String, Object> getArrayArgument() {
        return BasePresenter.getArrayArgument();
    }
}
