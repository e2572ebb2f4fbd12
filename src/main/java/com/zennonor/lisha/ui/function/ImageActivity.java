/*
 * Shows one image loaded from a URL passed in the "url" extra; startAct opens it with that key,
 * and tapping the image closes the screen.
 */
package com.zennonor.lisha.ui.function;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zennonor.lisha.base.CommonActivity;
import com.zennonor.lisha.databinding.ActivityImageBinding;
import com.zennonor.lisha.utils.GlideUtil;

public class ImageActivity extends CommonActivity<ActivityImageBinding> {

    public static void startAct(Context mContext, String url) {
        Intent intent = new Intent(mContext, ImageActivity.class);
        // This key must match the one read in onCreate.
        intent.putExtra("url", url);
        mContext.startActivity(intent);
    }

    @Override
    protected ActivityImageBinding getViewBind() {
        return ActivityImageBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra yields null, which is passed straight to the image loader.
        GlideUtil.getInstance().loadImage(mViewBinding.ivImage, getIntent().getStringExtra("url"));
        mViewBinding.ivImage.setOnClickListener(v -> finish());
    }
}
