package com.zennonor.lisha.widget.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBinding;

import com.zennonor.lisha.R;
import com.zennonor.lisha.utils.ScreenUtil;

/**
 * Centred dialog whose content is a view binding. The layouts draw their own background, so the
 * window is transparent and untitled; the width is the screen width less d26 on each side, the
 * height wraps. Subclasses may set another size after super.onStart().
 */
public abstract class BaseDialogFragment<VB extends ViewBinding> extends DialogFragment {
    protected VB mViewBinding;

    protected abstract VB getViewBind(LayoutInflater inflater, ViewGroup container);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mViewBinding = getViewBind(inflater, container);
        return mViewBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        int margin = getResources().getDimensionPixelOffset(R.dimen.d26);
        window.setLayout(ScreenUtil.getScreenWidthPix(requireContext()) - margin * 2, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
