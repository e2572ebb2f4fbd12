/*
 * Hosts the login-help flow as a stack of fragments, starting at phone binding when a userInfo
 * extra is present and at the default help page otherwise. Fragments move forward with
 * changeFragment and back with onFragmentBack through ChangeFragmentListener, and the back key
 * takes the same path.
 */
package com.zennonor.lisha.ui.login;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zennonor.lisha.R;
import com.zennonor.lisha.ainterface.ChangeFragmentListener;
import com.zennonor.lisha.base.CommonActivity;
import com.zennonor.lisha.databinding.ActivityLoginQuestionBinding;
import com.zennonor.lisha.entity.UserInfoEntity;
import com.zennonor.lisha.ui.login.fragment.QuestionDefaultFragment;
import com.zennonor.lisha.ui.login.fragment.SendInputCodeFragment;

/**
 * 登录遇到问题 / 微信登录后绑定手机号
 */
public class LoginQuestionActivity extends CommonActivity<ActivityLoginQuestionBinding> implements ChangeFragmentListener {

    @Override
    protected ActivityLoginQuestionBinding getViewBind() {
        return ActivityLoginQuestionBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With "userInfo" (WeChat login without a phone) the phone is bound first; SendInputCodeFragment sets RESULT_OK.
        UserInfoEntity userInfo = getIntent().getParcelableExtra("userInfo");
        // Skipped on recreation because the FragmentManager restores its fragments and back stack
        // itself; adding again would stack a second copy of the first screen.
        if (savedInstanceState == null) {
            changeFragment(userInfo != null ? SendInputCodeFragment.newInstance(userInfo) : QuestionDefaultFragment.newInstance());
        }
    }

    @Override
    public void changeFragment(Fragment fragment) {
        // Each replace, the first included, goes on the back stack, so the entry count equals the
        // number of screens opened. commitAllowingStateLoss avoids an exception if this runs after
        // state is saved, though such a change may not survive recreation.
        getSupportFragmentManager().beginTransaction()
                .addToBackStack(null)
                .setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out, R.anim.slide_left_in, R.anim.slide_right_out)
                .replace(R.id.content, fragment, fragment.getClass().getSimpleName())
                .commitAllowingStateLoss();
    }

    @Override
    public void onFragmentBack() {
        // The first fragment is the first back-stack entry; popping it would leave an empty screen.
        if (getSupportFragmentManager().getBackStackEntryCount() <= 1) {
            finish();
        } else {
            getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void onBackPressed() {
        onFragmentBack();
    }
}
