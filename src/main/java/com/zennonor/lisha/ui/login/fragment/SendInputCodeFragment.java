/*
 * Collects a phone number and SMS code, then either binds the phone to a given user or moves on to
 * changing the password. The "userInfo" argument picks the mode: present means bind, absent means
 * change password. tvGetCode validates the number and calls getLoginCode, and getCodeSuccess then
 * starts the countdown. tvNext validates and calls verifyCode, and verifyCodeSuccess calls
 * bindPhone or swaps in UpdatePwdFragment through the host's listener. bindPhoneSuccess finishes
 * the host activity with RESULT_OK.
 */
package com.zennonor.lisha.ui.login.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zennonor.lisha.ainterface.ChangeFragmentListener;
import com.zennonor.lisha.base.BaseFragment;
import com.zennonor.lisha.databinding.FragmentSendInputCodeBinding;
import com.zennonor.lisha.entity.UserInfoEntity;
import com.zennonor.lisha.net.entity.ApiResponse;
import com.zennonor.lisha.ui.login.iview.ILoginView;
import com.zennonor.lisha.ui.login.presenter.LoginPresenter;
import com.zennonor.lisha.utils.StringUtils;
import com.zennonor.lisha.widget.view.CountDownTextTimer;
import com.zennonor.lisha.widget.view.MeiTextWatcher;

/**
 * 发送验证码或者输入验证码
 */
public class SendInputCodeFragment extends BaseFragment<ILoginView, LoginPresenter, FragmentSendInputCodeBinding> implements ILoginView {
    /**
     * Null when the host does not implement ChangeFragmentListener. Back and the password-change
     * hand-off are then skipped.
     */
    private ChangeFragmentListener mChangeFragmentListener;
    /**
     * Created on the first successful code request and reused after that; dropped in
     * onDestroyView.
     */
    private CountDownTextTimer mCountDownTextTimer;

    /**
     * Non-null only in bind mode; it is read from the arguments in onActivityCreated.
     */
    private UserInfoEntity userInfoEntity;


    public static SendInputCodeFragment newInstance(UserInfoEntity userInfoEntity) {
        Bundle args = new Bundle();
        //控制是绑定手机号，还是修改登录密码
        args.putParcelable("userInfo", userInfoEntity);
        SendInputCodeFragment fragment = new SendInputCodeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Passes no userInfo argument, so the fragment runs in change-password mode.
     */
    public static SendInputCodeFragment newInstance() {
        Bundle args = new Bundle();
        SendInputCodeFragment fragment = new SendInputCodeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ChangeFragmentListener) {
            mChangeFragmentListener = (ChangeFragmentListener) context;
        }
    }

    @Override
    protected LoginPresenter getPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected FragmentSendInputCodeBinding getViewBind(LayoutInflater inflater, ViewGroup container) {
        return FragmentSendInputCodeBinding.inflate(inflater, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        // Only bind mode changes the title and button text; in password mode the layout's own
        // texts stay.
        if (getArguments() != null) {
            userInfoEntity = getArguments().getParcelable("userInfo");
            if (userInfoEntity != null) {
                mViewBinding.mCommonTitle.setTitleText("绑定手机号码");
                mViewBinding.tvNext.setText("确定绑定");
            }
        }
    }

    private void initView() {
        mViewBinding.mCommonTitle.setBtnLeftOnclickListener(v -> {
            if (mChangeFragmentListener != null) {
                mChangeFragmentListener.onFragmentBack();
            }
        });

        mViewBinding.edtLoginPhone.addTextChangedListener(new MeiTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Both buttons unlock at 11 or more characters, while full validation happens on
                // click through StringUtils.isPhone. For example, typing 10 digits keeps both
                // disabled.
                mViewBinding.tvGetCode.setEnabled(s.length() >= 11);
                mViewBinding.tvNext.setEnabled(s.length() >= 11);
            }
        });

        mViewBinding.tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = mViewBinding.edtLoginPhone.getText().toString();
                if (TextUtils.isEmpty(s)) {
                    showMessage("请输入手机号码");
                    return;
                }
                if (!StringUtils.isPhone(s)) {
                    showMessage("手机号码格式不正确");
                    return;
                }
                // The button is disabled before the request so repeated taps send nothing more.
                // showError enables it again, and on success getCodeSuccess starts the countdown
                // on it.
                mViewBinding.tvGetCode.setEnabled(false);
                mPresenter.getLoginCode(s);
            }
        });

        mViewBinding.tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = mViewBinding.edtLoginPhone.getText().toString();
                String code = mViewBinding.edtLoginCode.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    showMessage("请输入手机号码");
                    return;
                }
                if (!StringUtils.isPhone(phone)) {
                    showMessage("手机号码格式不正确");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    showMessage("请输入验证码");
                    return;
                }
                // A successful check comes back through verifyCodeSuccess with the same phone and
                // code.
                mPresenter.verifyCode(phone, code);
            }
        });
    }

    @Override
    public void verifyCodeSuccess(String phone, String code) {
        // In bind mode, phone, code and the user go to bindPhone. Otherwise the verified phone and
        // code are handed to UpdatePwdFragment.
        if (userInfoEntity != null) {
            //绑定手机号
            mPresenter.bindPhone(phone, code, userInfoEntity);
        } else {
            //修改登录密码
            if (mChangeFragmentListener != null) {
                mChangeFragmentListener.changeFragment(UpdatePwdFragment.newInstance(phone, code));
            }
        }
    }

    @Override
    public void showError(ApiResponse response) {
        // Any error, including a failed verify or bind, enables the get-code button again before
        // response.msg is shown.
        mViewBinding.tvGetCode.setEnabled(true);
        showMessage(response.msg);
    }

    @Override
    public void getCodeSuccess(String phone) {
        // The timer is built lazily on the current tvGetCode view and is restarted on each
        // successful code request.
        if (mCountDownTextTimer == null) {
            mCountDownTextTimer = new CountDownTextTimer(mViewBinding.tvGetCode);
        }
        mCountDownTextTimer.start();
    }

    @Override
    public void bindPhoneSuccess() {
        // Ends the host activity with RESULT_OK, so whoever started it learns that the phone was
        // bound.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling stops the timer from updating a view that is gone. Setting it to null makes
        // getCodeSuccess build a new timer on the recreated binding.
        if (mCountDownTextTimer != null) {
            mCountDownTextTimer.cancel();
            mCountDownTextTimer = null;
        }
    }
}
