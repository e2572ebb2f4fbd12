/*
 * Abstract fragment that creates its view binding and presenter in onCreateView. The presenter is
 * attached with this fragment as both view and lifecycle owner. BaseView calls go to the inherited
 * toast and progress helpers, and onDestroy drops the binding and presenter.
 */
package com.zennonor.lisha.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.zennonor.lisha.net.entity.ApiResponse;

/**
 * 功能：ViewBinding实现
 */
public abstract class BaseFragment<V extends BaseView, T extends BasePresenter<V>, VB extends ViewBinding>
        extends CommonFragment<VB> implements BaseView {

    public T mPresenter;
    protected VB mViewBinding;

    @Override
    protected abstract VB getViewBind(LayoutInflater inflater, ViewGroup container);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mViewBinding = getViewBind(inflater, container);
        mPresenter = getPresenter();
        // Uses the fragment's own lifecycle, not its view's, so the presenter stays attached until
        // the fragment is destroyed.
        mPresenter.onAttach((V) this, this);
        return mViewBinding.getRoot();
    }

    @Override
    public void showError(ApiResponse response) {
        // Routed through showMessage, so overriding showMessage also changes how errors appear.
        showMessage(response.msg);
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void loading() {
        startProgressDialog();
    }

    @Override
    public void dismissLoading() {
        stopProgressDialog();
    }

    protected abstract T getPresenter();

    @Override
    public void onDestroy() {
        super.onDestroy();
        mViewBinding = null;
        mPresenter = null;
    }
}
