/*
 * Pages through a list of image URLs using ImageFragmentAdapter. It opens at a chosen index and
 * keeps a one-based position and the total count in the title as the user swipes.
 */
package com.zennonor.lisha.ui.function;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.zennonor.lisha.R;
import com.zennonor.lisha.base.CommonActivity;
import com.zennonor.lisha.databinding.ActivityGalleryBinding;
import com.zennonor.lisha.ui.function.adapter.ImageFragmentAdapter;

import java.util.ArrayList;

public class GalleryActivity extends CommonActivity<ActivityGalleryBinding> {

    public static void startAct(Context mContext, ArrayList<String> urls, int position) {
        Intent intent = new Intent(mContext, GalleryActivity.class);
        intent.putExtra("urls", urls);
        intent.putExtra("position", position);
        mContext.startActivity(intent);
    }

    @Override
    protected ActivityGalleryBinding getViewBind() {
        return ActivityGalleryBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> urls = getIntent().getStringArrayListExtra("urls");
        int position = getIntent().getIntExtra("position", 0);
        // With no images there is nothing to show, so the screen closes at once.
        if (null == urls || urls.isEmpty()){
            finish();
            return;
        }
        // An out-of-range index restarts at the first page: position 5 with 3 URLs becomes 0, and
        // the title then gets 1 and 3.
        if (position <0 || position >= urls.size())position=0;
        mViewBinding.mCommonTitle.setTitleText(getString(R.string.string_gallery_position,position+1,urls.size()));
        mViewBinding.mViewPage.setAdapter(new ImageFragmentAdapter(getSupportFragmentManager(),urls));
        mViewBinding.mViewPage.setCurrentItem(position);
        // The listener is added after setCurrentItem, so the opening title comes from the explicit
        // call above and each later page change rewrites it here.
        mViewBinding.mViewPage.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                mViewBinding.mCommonTitle.setTitleText(getString(R.string.string_gallery_position,position+1,urls.size()));
            }
        });
    }
}
