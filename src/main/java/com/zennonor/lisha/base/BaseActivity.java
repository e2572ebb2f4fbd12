/*
 * Abstract activity that pairs the ViewBinding-based CommonActivity with a presenter. onCreate
 * builds the presenter through getPresenter and attaches this activity as both view and lifecycle
 * owner. BaseView callbacks map to the inherited toast and progress-dialog helpers. changeStyle
 * recolors the status bar and sets the shade of its text.
 */
package com.zennonor.lisha.base;

import android.os.Build;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.viewbinding.ViewBinding;

import com.zennonor.lisha.R;
import com.zennonor.lisha.net.entity.ApiResponse;

public abstract class BaseActivity<V extends BaseView, P extends BasePresenter<V>, VB extends ViewBinding>
        extends CommonActivity<VB> implements BaseView {
    public P mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = getPresenter();
        // The cast is unchecked, so subclasses must implement V, and getPresenter must return a
        // non-null presenter.
        mPresenter.onAttach((V) this, this);
    }

    protected abstract P getPresenter();

    @Override
    public void showError(ApiResponse response) {
        showToast(response.msg);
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

    /**
     * @param type 0、2 白色字体，其他 黑色字体
     */
    public void changeStyle(int type) {
        // Type 0 uses colorPrimary, 2 uses colorFD5048, and any other value uses white with dark
        // status-bar text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (type == 0) {
                darkModeForM(false);
                getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
            } else if (type == 2) {
                darkModeForM(false);
                getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorFD5048));
            } else {
                darkModeForM(true);
                getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
            }
        }
    }

    private void darkModeForM(boolean dark) {
        // Without a binding there is no root view to get an insets controller from, so only the
        // bar color changes.
        if (mViewBinding == null) {
            return;
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // setAppearanceLightStatusBars(true) gives dark icons for light bars, so dark=true
                // pairs with the white color above.
                WindowInsetsControllerCompat controller = ViewCompat.getWindowInsetsController(mViewBinding.getRoot());
                if (controller != null) {
                    //设置深色状态栏文字显示
                    controller.setAppearanceLightStatusBars(dark);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter separately clears its own view when it receives ON_DESTROY.
        mPresenter = null;
    }
}
