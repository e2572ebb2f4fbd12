/*
 * Pager adapter that shows a list of image paths as pages of the banner layout, with an
 * effectively endless page count mapped back onto the list by a modulo. Each page inflates the
 * layout, resolves its path through UrlBase and loads it with GlideUtil; pages carry no click
 * handling. The page view doubles as the pager's key and is removed on destroy.
 */
package com.zennonor.lisha.widget.bannerview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.zennonor.lisha.R;
import com.zennonor.lisha.net.UrlBase;
import com.zennonor.lisha.utils.GlideUtil;

import java.util.List;

public class ImageAdapter extends PagerAdapter {
    private final boolean isInfiniteLoop;
    private final LayoutInflater inflater;
    private final List<String> dataList;
    private final Context mContext;

    public ImageAdapter(List<String> urls, Context mContext) {
        this.isInfiniteLoop = true;
        this.dataList = urls;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // A non-empty list reports Integer.MAX_VALUE pages so swiping or auto-advancing never
        // reaches an end; null or empty reports none.
        return dataList != null && !dataList.isEmpty() ? Integer.MAX_VALUE : 0;

    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = inflater.inflate(R.layout.home_banner_layout, container, false);
        ImageView imageView = view.findViewById(R.id.img_viewpave_pic);
        // The large page index is reduced to a list index first.
        String pic = dataList.get(getPosition(position));
        if (TextUtils.isEmpty(pic)) {
            return view;
        }
        // Paths are turned into full URLs by UrlBase before loading.
        GlideUtil.getInstance().loadImage(imageView, UrlBase.getImageUrl(pic));
        container.addView(view);
        return view;
    }

    private int getPosition(int position) {
        // Example: with 4 paths, page 10 gives 10 % 4 = 2, the third path.
        return position % dataList.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the page view, so identity comparison matches
        // them.
        return view == object;
    }
}
