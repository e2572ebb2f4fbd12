/*
 * Feeds a pager one page per image path, each page a ShowImageFragment built from the path at that
 * position.
 */
package com.zennonor.lisha.ui.function.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zennonor.lisha.ui.function.fragment.ShowImageFragment;

import java.util.ArrayList;

public class ImageFragmentAdapter extends FragmentPagerAdapter {

    private ArrayList<String> strings;

    public ImageFragmentAdapter(FragmentManager fm, ArrayList<String> strings) {
        // Only the page in view is resumed; the other pages stop at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.strings = strings;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return ShowImageFragment.newInstance(strings.get(position));
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of throwing.
        return strings == null ? 0 : strings.size();
    }
}
