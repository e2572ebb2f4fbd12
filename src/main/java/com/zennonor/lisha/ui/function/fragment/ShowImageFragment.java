/*
 * Shows one image in a pinch view that fills the layout, and closes the host activity when the
 * image is tapped. newInstance stores the path under "path". Once the view exists,
 * onActivityCreated reads the path back, turns it into a full URL and loads it.
 */
package com.zennonor.lisha.ui.function.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.zennonor.lisha.base.CommonFragment;
import com.zennonor.lisha.databinding.FragmentShowImageBinding;
import com.zennonor.lisha.net.UrlBase;
import com.zennonor.lisha.utils.GlideUtil;
import com.zennonor.lisha.widget.view.PinchImageView;

public class ShowImageFragment extends CommonFragment<FragmentShowImageBinding> {

    public static ShowImageFragment newInstance(String path) {
        Bundle bundle = new Bundle();
        bundle.putString("path", path);
        ShowImageFragment showImageFragment = new ShowImageFragment();
        showImageFragment.setArguments(bundle);
        return showImageFragment;
    }

    @Override
    protected FragmentShowImageBinding getViewBind(LayoutInflater inflater, ViewGroup container) {
        return FragmentShowImageBinding.inflate(inflater, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Without arguments the view stays empty and gets no click handler.
        if (getArguments() == null)  return;

        String path = getArguments().getString("path");
        // The layout's root is itself the PinchImageView, so no child lookup is needed.
        PinchImageView imageView = mViewBinding.getRoot();
        GlideUtil.getInstance().loadImage(imageView, UrlBase.getImageUrl(path));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
    }
}
