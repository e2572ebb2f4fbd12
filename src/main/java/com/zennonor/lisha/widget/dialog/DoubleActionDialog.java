/*
 * Shows a confirm/cancel dialog whose message comes from the "content" argument that newInstance
 * stores. Both buttons dismiss first and then notify the optional listener, which is held only
 * until onDestroy. The fluent setters return this, so a caller can chain them before showing the
 * dialog.
 */
package com.zennonor.lisha.widget.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zennonor.lisha.databinding.DialogDoubleActionBinding;

public class DoubleActionDialog extends BaseDialogFragment<DialogDoubleActionBinding> {
    public static final String TAG = "DoubleActionDialog";

    /**
     * Packs the text into the arguments bundle, which the system restores when it re-creates the
     * fragment; a constructor argument would not be restored.
     */
    public static DoubleActionDialog newInstance(String content) {
        Bundle mData = new Bundle();
        mData.putString("content", content);
        DoubleActionDialog mDialog = new DoubleActionDialog();
        mDialog.setArguments(mData);
        return mDialog;
    }

    @Override
    protected DialogDoubleActionBinding getViewBind(LayoutInflater inflater, ViewGroup container) {
        return DialogDoubleActionBinding.inflate(inflater, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without arguments the method returns before any clicks are wired, so neither button
        // responds.
        if (getArguments() == null) {
            return;
        }
        String content = getArguments().getString("content");
        mViewBinding.tvContent.setText(content);

        mViewBinding.tvCancel.setOnClickListener(v -> {
            dismiss();
            if (itemActionListener != null) {
                itemActionListener.cancel();
            }
        });

        mViewBinding.tvConfirm.setOnClickListener(v -> {
            dismiss();
            if (itemActionListener != null) {
                itemActionListener.confirm();
            }
        });
    }


    private DialogItemActionListener itemActionListener;

    public DoubleActionDialog setItemActionListener(DialogItemActionListener itemActionListener) {
        this.itemActionListener = itemActionListener;
        return this;
    }

    public DoubleActionDialog setMyCancelable(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the listener keeps a destroyed dialog from holding on to the caller it was
        // given.
        itemActionListener = null;
    }

    public interface DialogItemActionListener {
        /**
         * The empty default lets callers implement only confirm.
         */
        default void cancel() {
        }

        void confirm();
    }
}
