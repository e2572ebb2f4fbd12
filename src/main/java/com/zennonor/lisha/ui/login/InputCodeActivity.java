/*
 * Logs in with an SMS code. The screen reads the phone number from the launching intent and waits
 * for the code widget to report a complete code. It then passes phone and code to
 * LoginPresenter.codeLogin, and on success returns RESULT_OK to the caller and closes.
 */
package com.zennonor.lisha.ui.login;

import android.os.Bundle;
import android.text.TextUtils;

import com.zennonor.lisha.base.BaseActivity;
import com.zennonor.lisha.databinding.ActivityInputCodeBinding;
import com.zennonor.lisha.entity.UserInfoEntity;
import com.zennonor.lisha.ui.login.iview.ILoginView;
import com.zennonor.lisha.ui.login.presenter.LoginPresenter;
import com.zennonor.lisha.widget.view.PassWordInputWidget;

/**
 * 输入验证码登录
 */
public class InputCodeActivity extends BaseActivity<ILoginView, LoginPresenter, ActivityInputCodeBinding> implements ILoginView {
    @Override
    protected LoginPresenter getPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected ActivityInputCodeBinding getViewBind() {
        return ActivityInputCodeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String phone = getIntent().getStringExtra("phone");

        // Without a phone number there is nothing to log in with, so the screen closes at once.
        // The return skips the widget setup.
        if (TextUtils.isEmpty(phone)) {
            finish();
            return;
        }
        mViewBinding.etInputPassWord.setFocusable();
        mViewBinding.etInputPassWord.setInputSuccessCallback(new PassWordInputWidget.InputSuccessCallback() {
            @Override
            public void onTextChange() {

            }

            @Override
            public void inputSuccess(String code) {
                mPresenter.codeLogin(phone, code);
            }
        });
    }

    @Override
    public void codeLoginSuccess(UserInfoEntity infoEntity) {
        // The caller sees only RESULT_OK; infoEntity itself is not passed back.
        setResult(RESULT_OK);
        finish();
    }
}
