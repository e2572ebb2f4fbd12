/*
 * Help menu fragment with a back button, a change-password entry and a customer-service entry.
 * Back and change-password go through the host's ChangeFragmentListener: back calls
 * onFragmentBack, and change-password swaps in SendInputCodeFragment in password mode. Customer
 * service opens OfficialAccountActivity directly.
 */
package com.zennonor.lisha.ui.login.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zennonor.lisha.ainterface.ChangeFragmentListener;
import com.zennonor.lisha.base.CommonFragment;
import com.zennonor.lisha.databinding.FragmentQuestionDefaultBinding;
import com.zennonor.lisha.ui.personal.OfficialAccountActivity;

public class QuestionDefaultFragment extends CommonFragment<FragmentQuestionDefaultBinding> {
    /**
     * Set only when the host activity implements ChangeFragmentListener. Otherwise it stays null,
     * and taps on back and change-password do nothing.
     */
    private ChangeFragmentListener mChangeFragmentListener;

    public static QuestionDefaultFragment newInstance() {
        Bundle args = new Bundle();
        QuestionDefaultFragment fragment = new QuestionDefaultFragment();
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
    protected FragmentQuestionDefaultBinding getViewBind(LayoutInflater inflater, ViewGroup container) {
        return FragmentQuestionDefaultBinding.inflate(inflater, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mViewBinding.mCommonTitle.setBtnLeftOnclickListener(v -> {
            if (mChangeFragmentListener != null) {
                mChangeFragmentListener.onFragmentBack();
            }
        });
        mViewBinding.cellChangePwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mChangeFragmentListener != null) {
                    // The no-argument newInstance carries no userInfo, which puts
                    // SendInputCodeFragment in change-password mode rather than bind-phone mode.
                    mChangeFragmentListener.changeFragment(SendInputCodeFragment.newInstance());
                }
            }
        });
        //联系客服
        mViewBinding.celKefu.setOnClickListener(v -> {
            // This entry opens OfficialAccountActivity with IS_Official_Account_TAG set to false.
            startActivity(new Intent(getContext(), OfficialAccountActivity.class)
                    .putExtra("IS_Official_Account_TAG", false));
        });
    }
}
