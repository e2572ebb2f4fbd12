/*
 * Shows a message from the "content" argument with a single confirm button. Confirm notifies the
 * optional listener, which reuses the DoubleActionDialog listener type, and then dismisses; the
 * listener's cancel method is never called here.
 */
package com.zennonor.lisha.widget.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zennonor.lisha.databinding.DialogSingleActionFragmentBinding;

public class SingleActionDialogFragment extends BaseDialogFragment<DialogSingleActionFragmentBinding> {
    public static final String TAG = "SingleActionDialogFragm";

    /**
     * The text goes into the arguments bundle, where onActivityCreated reads it back.
     */
    public static SingleActionDialogFragment newInstance(String content) {
        Bundle mBundle = new Bundle();
        mBundle.putString("content", content);
        SingleActionDialogFragment mSingleActionDialogFragment = new SingleActionDialogFragment();
        mSingleActionDialogFragment.setArguments(mBundle);
        return mSingleActionDialogFragment;
    }


    @Override
    protected DialogSingleActionFragmentBinding getViewBind(LayoutInflater inflater, ViewGroup container) {
        return DialogSingleActionFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Missing arguments leave the layout's default text, but unlike DoubleActionDialog the
        // confirm button is still wired.
        if (getArguments() != null) {
            String content = getArguments().getString("content");
            mViewBinding.tvContent.setText(content);
        }

        mViewBinding.tvConfirm.setOnClickListener(v -> {
            // The listener runs before dismiss, the reverse of DoubleActionDialog's order.
            if (itemActionListener != null) {
                itemActionListener.confirm();
            }
            dismiss();
        });
    }

    private DoubleActionDialog.DialogItemActionListener itemActionListener;

    /**
     * Returns this so calls can chain; passing false stops back presses and outside touches from
     * closing the dialog.
     */
    public SingleActionDialogFragment setMyCancelable(boolean cancelable) {
        this.setCancelable(cancelable);
        return this;
    }

    public SingleActionDialogFragment setItemActionListener(DoubleActionDialog.DialogItemActionListener itemActionListener) {
        this.itemActionListener = itemActionListener;
        return this;
    }
}
