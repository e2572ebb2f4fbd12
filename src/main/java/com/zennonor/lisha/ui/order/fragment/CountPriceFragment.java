/*
 * Displays a single total price passed in when the fragment is created. newInstance stores the
 * string in the arguments under "countPrice", and onActivityCreated reads it back and formats it
 * into tvOrderPrice. The fragment must therefore be built through newInstance, or getArguments
 * returns null.
 */
package com.zennonor.lisha.ui.order.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.zennonor.lisha.R;
import com.zennonor.lisha.base.CommonFragment;
import com.zennonor.lisha.databinding.FragmentCountPriceBinding;

public class CountPriceFragment extends CommonFragment<FragmentCountPriceBinding> {


    public static CountPriceFragment newInstance(String countPrice) {
        Bundle args = new Bundle();
        args.putString("countPrice",countPrice);
        CountPriceFragment fragment = new CountPriceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected FragmentCountPriceBinding getViewBind(LayoutInflater inflater, ViewGroup container) {
        return FragmentCountPriceBinding.inflate(inflater,container,false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A null price is still formatted, showing as the text "null".
        String countPrice = getArguments().getString("countPrice");
        mViewBinding.tvOrderPrice.setText(getString(R.string.string_count_price2,countPrice));
    }
}
