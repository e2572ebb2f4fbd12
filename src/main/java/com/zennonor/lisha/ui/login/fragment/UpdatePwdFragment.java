/*
 * Collects a new password twice, checks it locally, and asks LoginPresenter to reset it for the
 * phone number and code passed in through newInstance. The phone and code travel in the fragment
 * arguments, are read in onActivityCreated and captured by the submit click handler. The presenter
 * answers through resetPassWorSuccess, which closes the host activity, while the title's back
 * button goes through the host's ChangeFragmentListener when the host implements one. Two toggles
 * switch each field between masked and plain text.
 */
package com.zennonor.lisha.ui.login.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennonor.lisha.R;
import com.zennonor.lisha.ainterface.ChangeFragmentListener;
import com.zennonor.lisha.base.BaseFragment;
import com.zennonor.lisha.databinding.FragmentUpdatePwdBinding;
import com.zennonor.lisha.ui.login.iview.ILoginView;
import com.zennonor.lisha.ui.login.presenter.LoginPresenter;
import com.zennonor.lisha.utils.StringUtils;

public class UpdatePwdFragment extends BaseFragment<ILoginView, LoginPresenter, FragmentUpdatePwdBinding> implements ILoginView {
    private static final String TAG = "UpdatePwdFragment";
    /**
     * Arguments are how the phone and code reach the fragment; onActivityCreated reads them back
     * under the same "phone" and "code" keys, so a renamed key must be renamed in both places.
     */
    public static UpdatePwdFragment newInstance(String phone, String code) {
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        bundle.putString("code", code);
        UpdatePwdFragment fragment = new UpdatePwdFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected LoginPresenter getPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected FragmentUpdatePwdBinding getViewBind(LayoutInflater inflater, ViewGroup container) {
        return FragmentUpdatePwdBinding.inflate(inflater,container,false);
    }

    /**
     * Set only when the host context implements ChangeFragmentListener; otherwise it stays null
     * and the back button does nothing.
     */
    private ChangeFragmentListener mChangeFragmentListener;
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if(context instanceof ChangeFragmentListener){
            mChangeFragmentListener = (ChangeFragmentListener) context;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without arguments the method stops before any listener is attached, so the back button,
        // submit button and show-password toggles all stay inert.
        if(getArguments()==null){
            return;
        }
        mViewBinding.mCommonTitle.setBtnLeftOnclickListener(v -> {
                if (mChangeFragmentListener != null) {
                    mChangeFragmentListener.onFragmentBack();
                }
        });
        String phone = getArguments().getString("phone");
        String code = getArguments().getString("code");
        mViewBinding.tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String pwd1 = mViewBinding.edtPwd1.getText().toString();
                String pwd2 = mViewBinding.edtPwd2.getText().toString();
                // Checks run in a fixed order and stop at the first failure, so only one message
                // shows: "abc" passes the empty check but fails the under-8 length check, and an
                // 8-character password accepted by StringUtils.checkPwd still fails if the
                // confirmation differs.
                if(TextUtils.isEmpty(pwd1)){
                    showMessage(getString(R.string.string_pwd_empty));
                    return;
                }
                if (pwd1.length()<8){
                    showMessage(getString(R.string.string_pwd_inconsistent3));
                    return;
                }
                if(!StringUtils.checkPwd(pwd1)){
                    showMessage(getString(R.string.string_pwd_inconsistent));
                    return;
                }
                if(!TextUtils.equals(pwd1,pwd2)){
                    showMessage(getString(R.string.string_pwd_inconsistent2));
                    return;
                }
                // The phone and code are the values captured from the arguments when this listener
                // was set; success comes back through resetPassWorSuccess.
                mPresenter.resetPassword(phone,code,pwd1);
            }
        });
        initView();
    }


    private void initView() {
        // Checked shows the first field's characters and unchecked masks them again; the second
        // toggle does the same for the confirmation field.
        mViewBinding.lookPwd1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // 显示密码
                    mViewBinding.edtPwd1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    // 隐藏密码
                    mViewBinding.edtPwd1.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
        mViewBinding.lookPwd2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // 显示密码
                    mViewBinding.edtPwd2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    // 隐藏密码
                    mViewBinding.edtPwd2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
    }

    @Override
    public void resetPassWorSuccess() {
        if(getActivity()!=null) {
            getActivity().finish();
        }
    }
}
