/*
 * Placeholder screen for a user who is not logged in. Its one button opens LoginActivity.
 */
package com.zennonor.lisha.ui.login.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zennonor.lisha.base.CommonFragment;
import com.zennonor.lisha.databinding.IncludeNoLoginLayoutBinding;
import com.zennonor.lisha.ui.login.LoginActivity;

public class NoLoginFragment extends CommonFragment<IncludeNoLoginLayoutBinding> {
    public static final String TAG = "NoLoginFragment";


    /**
     * The arguments are an empty Bundle, and the fragment reads none of them.
     */
    public static NoLoginFragment newInstance() {
        Bundle args = new Bundle();
        NoLoginFragment fragment = new NoLoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected IncludeNoLoginLayoutBinding getViewBind(LayoutInflater inflater, ViewGroup container) {
        return IncludeNoLoginLayoutBinding.inflate(inflater, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // LoginActivity is started without asking for a result, so this fragment is not told when
        // login completes.
        mViewBinding.tvChangeLogin.setOnClickListener(v -> startActivity(new Intent(getContext(), LoginActivity.class)));
    }
}
