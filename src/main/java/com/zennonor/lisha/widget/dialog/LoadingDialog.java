/*
 * A plain platform Dialog that shows a centered, wrap-content loading image with an optional
 * message. The message must be set through setMessage before show, because show copies it into the
 * text view right after the window is up. Dismiss clears the image's animation and drops the image
 * reference.
 */
package com.zennonor.lisha.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennonor.lisha.R;

public class LoadingDialog extends Dialog {
    private String mMessage;
    private ImageView imageView;

    public LoadingDialog(Context c) {
        // Taps outside the dialog do not close it; the back key is not blocked here.
        super(c, R.style.dialog);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loding_layout);
        // 设置window属性
        imageView = (ImageView) findViewById(R.id.loadImage);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER; // 设置重力
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        //加载动画
        if (imageView != null)
            imageView.setImageResource(R.drawable.progress_loding_bj);
    }

    public void setMessage(String message) {
        this.mMessage = message;
    }

    @Override
    public void show() {
        super.show();
        // The view is looked up after super.show because the layout is only set in onCreate, which
        // the first show triggers.
        TextView tvMessage = findViewById(R.id.tvMessage);
        if (tvMessage != null && mMessage != null) {
            tvMessage.setText(mMessage);
        }
    }

    @Override
    public void dismiss() {
        if (imageView != null) {
            imageView.clearAnimation();
            imageView = null;
        }
        super.dismiss();
    }
}
