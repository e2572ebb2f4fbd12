/*
 * Shows a prompt for users without a bound phone number, and opens SetPhoneNoActivity when its
 * bind text is tapped. The fragment carries no arguments; newInstance only attaches an empty
 * Bundle. The click handler is wired in onActivityCreated, once the binding exists.
 */
package com.zennonor.lisha.ui.order.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.zennonor.lisha.base.CommonFragment;
import com.zennonor.lisha.databinding.FragmentOrderBindPhoneBinding;
import com.zennonor.lisha.ui.setting.SetPhoneNoActivity;

/**
 * 未绑定手机号的提示界面
 */
public class OrderBindPhoneFragment extends CommonFragment<FragmentOrderBindPhoneBinding>{


    public static OrderBindPhoneFragment newInstance() {
        Bundle args = new Bundle();
        OrderBindPhoneFragment fragment = new OrderBindPhoneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected FragmentOrderBindPhoneBinding getViewBind(LayoutInflater inflater, ViewGroup container) {
        return FragmentOrderBindPhoneBinding.inflate(inflater,container,false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mViewBinding.tvToBindPhone.setOnClickListener(v -> {
            // Starts the activity without waiting for a result, so this prompt does not itself
            // react when binding finishes.
            startActivity(new Intent(getContext(), SetPhoneNoActivity.class));
        });
    }
}
