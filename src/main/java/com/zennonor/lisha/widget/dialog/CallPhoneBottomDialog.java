/*
 * Bottom sheet that receives the phone number through newInstance's arguments, shows it in a view
 * binding and wires a dial tap and a cancel tap.
 */
package com.zennonor.lisha.widget.dialog;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zennonor.lisha.databinding.DialogCallPhoneLayoutBinding;

/**
 * Bottom sheet showing a phone number; tapping the number opens the dialer with it (no call
 * permission needed), cancel just closes.
 */
public class CallPhoneBottomDialog extends BottomSheetDialogFragment {
    private DialogCallPhoneLayoutBinding mViewBinding;

    public static CallPhoneBottomDialog newInstance(String phone) {
        Bundle args = new Bundle();
        // Kept in the fragment arguments under "phone", so the number survives the fragment being
        // recreated; onViewCreated reads it back from there.
        args.putString("phone", phone);
        CallPhoneBottomDialog dialog = new CallPhoneBottomDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mViewBinding = DialogCallPhoneLayoutBinding.inflate(inflater, container, false);
        return mViewBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments the phone is null, and setText(null) shows empty text.
        String phone = getArguments() == null ? null : getArguments().getString("phone");
        mViewBinding.tvShoePhone.setText(phone);
        // Without a number the tap only closes the sheet.
        mViewBinding.tvShoePhone.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(phone)) {
                // ACTION_DIAL only fills in the dialer; the user still places the call.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
            }
            dismiss();
        });
        mViewBinding.tvCancel.setOnClickListener(v -> dismiss());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding refers to views that no longer exist, so it is cleared here while the
        // fragment object lives on.
        mViewBinding = null;
    }
}
