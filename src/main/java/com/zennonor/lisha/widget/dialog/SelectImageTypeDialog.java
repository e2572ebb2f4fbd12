/*
 * Bottom sheet that lets the user choose the camera or a photo as an image source. Camera and
 * photo taps report to the optional listener and then dismiss; cancel only dismisses. The binding
 * is created in onCreateView, and both the binding and the listener are dropped in onDestroy.
 */
package com.zennonor.lisha.widget.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zennonor.lisha.databinding.DialogSelectImageTypeBinding;

public class SelectImageTypeDialog extends BottomSheetDialogFragment {
    public static final String TAG = "SelectImageTypeDialog";
    private DialogSelectImageTypeBinding mSelectImageTypeBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept in a field because onActivityCreated later wires clicks on its
        // views.
        mSelectImageTypeBinding = DialogSelectImageTypeBinding.inflate(inflater, container, false);
        return mSelectImageTypeBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The listener runs before dismiss is requested, and a missing listener still lets the
        // sheet close.
        mSelectImageTypeBinding.tvTypeCamera.setOnClickListener(v -> {
            if (mOnSelectImageTypeListener != null) {
                mOnSelectImageTypeListener.selectCamera();
            }
            dismiss();
        });
        mSelectImageTypeBinding.tvTypePhoto.setOnClickListener(v -> {
            if (mOnSelectImageTypeListener != null) {
                mOnSelectImageTypeListener.selectPhoto();
            }
            dismiss();
        });
        mSelectImageTypeBinding.tvTypeCancel.setOnClickListener(v -> {
            // Cancel reports nothing to the listener.
            dismiss();
        });
    }

    private OnSelectImageTypeListener mOnSelectImageTypeListener;

    public SelectImageTypeDialog setSelectImageTypeListener(OnSelectImageTypeListener selectImageTypeListener) {
        mOnSelectImageTypeListener = selectImageTypeListener;
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mSelectImageTypeBinding = null;
        // Clearing the listener stops the destroyed sheet from keeping the caller referenced.
        mOnSelectImageTypeListener = null;
    }

    public interface OnSelectImageTypeListener {
        void selectCamera();

        void selectPhoto();
    }
}
