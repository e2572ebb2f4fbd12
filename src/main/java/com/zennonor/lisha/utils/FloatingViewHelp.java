package com.zennonor.lisha.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zennonor.lisha.databinding.ViewFloatingLayoutBinding;

/**
 * Floating hint under the title's share icon; a tap removes it.
 */
public class FloatingViewHelp {

    /**
     * @param anchor the title's right icon
     * @param top    the title's top inside the content view
     */
    public static void attachedView(Activity activity, View anchor, int top) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        ViewFloatingLayoutBinding binding = ViewFloatingLayoutBinding.inflate(activity.getLayoutInflater(), content, false);
        int[] anchorPos = new int[2];
        int[] contentPos = new int[2];
        anchor.getLocationInWindow(anchorPos);
        content.getLocationInWindow(contentPos);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
        lp.topMargin = top + anchor.getBottom();
        lp.rightMargin = content.getWidth() - (anchorPos[0] - contentPos[0]) - anchor.getWidth();
        binding.getRoot().setOnClickListener(v -> content.removeView(v));
        content.addView(binding.getRoot(), lp);
    }
}
