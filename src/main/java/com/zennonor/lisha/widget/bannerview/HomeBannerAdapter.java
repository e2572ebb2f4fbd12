/*
 * Feeds banner pages to a ViewPager, reporting a huge page count whenever items exist so the pager
 * can keep moving forward. Each page position is folded back onto the item list with a modulo, a
 * page layout is inflated, its image is loaded through GlideUtil, and a tap opens the item's link
 * through AppLinkProvider and records a "home_banner" analytics event. Pages are keyed by their
 * own view, which is removed when the pager destroys it.
 */
package com.zennonor.lisha.widget.bannerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.zennonor.lisha.R;
import com.zennonor.lisha.net.UrlBase;
import com.zennonor.lisha.provider.AppLinkProvider;
import com.zennonor.lisha.utils.GlideUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class HomeBannerAdapter extends PagerAdapter {
    private static final String TAG = "ViewpageAdapter";
    private final boolean isInfiniteLoop;
    private final LayoutInflater inflater;
    private final ArrayList<? extends ViewPageActionInterface> dataList;
    private final Context mContext;

    public HomeBannerAdapter(ArrayList<? extends ViewPageActionInterface> urls, Context mContext) {
        this.isInfiniteLoop = true;
        this.dataList = urls;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // Integer.MAX_VALUE pages let the pager advance indefinitely; getPosition maps each page
        // to a real item, and an empty or null list yields no pages.
        return dataList != null && !dataList.isEmpty() ? Integer.MAX_VALUE : 0;

    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = inflater.inflate(R.layout.home_banner_layout, container, false);
        ImageView imageView = view.findViewById(R.id.img_viewpave_pic);
        // The page index can be far past the list length, so it is mapped back to an item before
        // lookup.
        final ViewPageActionInterface vpai = dataList.get(getPosition(position));
        if (vpai == null) {
            return view;
        }
        imageView.setOnClickListener(v -> {
            // The tapped item is passed whole, so the link handler reads its type, ids and link
            // itself.
            AppLinkProvider.linkPage(mContext, vpai);
            MobclickAgent.onEvent(mContext, "home_banner");
        });
        // The item's image path goes through UrlBase before loading.
        GlideUtil.getInstance().loadImage(imageView, UrlBase.getImageUrl(vpai.getImageUrl()));
        container.addView(view);
        return view;
    }

    private int getPosition(int position) {
        // Example: with 3 items, page 1000 gives 1000 % 3 = 1, the second item.
        return position % dataList.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so identity comparison is
        // enough.
        return view == object;
    }
}
