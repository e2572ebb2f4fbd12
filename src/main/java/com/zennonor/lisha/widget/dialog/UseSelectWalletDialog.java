/*
 * Bottom sheet that asks a yes/no question with two radio buttons and reports the choice once. The
 * factory stores an int flag in the arguments, and onActivityCreated reads it to preselect a
 * button. Tapping confirm reads the checked button, passes true (yes) or false to the listener if
 * one is set, then dismisses.
 */
package com.zennonor.lisha.widget.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zennonor.lisha.R;
import com.zennonor.lisha.databinding.DialogSelectWalletBinding;

public class UseSelectWalletDialog extends BottomSheetDialogFragment {
    public static final String TAG = "UseSelectWalletDialog";

    private DialogSelectWalletBinding mViewBinding;
    private SelectWalletListener mSelectWalletListener;

    /**
     * The flag only selects the initial radio button, and nothing else reads it.
     */
    public static UseSelectWalletDialog newInstance(int flag) {
        Bundle args = new Bundle();
        args.putInt("flag", flag);
        UseSelectWalletDialog fragment = new UseSelectWalletDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mViewBinding = DialogSelectWalletBinding.inflate(inflater, container, false);
        return mViewBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // If the key is missing, 1 is used. Flag 1 checks radioYes, and any other value (for
        // example 0 or 2) checks radioNo.
        int flag = getArguments().getInt("flag", 1);
        if (flag == 1) {
            mViewBinding.radioYes.setChecked(true);
        } else {
            mViewBinding.radioNo.setChecked(true);
        }

        mViewBinding.tvConfirm.setOnClickListener(v -> {
            int checkedRadioButtonId = mViewBinding.radioGroupType.getCheckedRadioButtonId();
            // Any checked id other than radioYes gives false, including -1 when no button is
            // checked.
            boolean checkType = checkedRadioButtonId == R.id.radioYes;
            if (mSelectWalletListener != null) {
                mSelectWalletListener.result(checkType);
            }
            // Dismisses even when no listener is set, so the choice is then dropped.
            dismiss();
        });
    }

    public void setSelectWalletListener(SelectWalletListener SelectWalletListener) {
        mSelectWalletListener = SelectWalletListener;
    }

    public interface SelectWalletListener {
        void result(boolean checkType);
    }

    @Override
    public void onDestroy() {
        // Clears the listener so the destroyed dialog no longer holds a reference to its caller.
        mSelectWalletListener = null;
        super.onDestroy();
    }
}
