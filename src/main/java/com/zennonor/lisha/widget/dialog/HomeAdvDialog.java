/*
 * Shows one banner image as a pop-up. Tapping the image opens the banner's link target, and
 * tapping close only dismisses. Each tap records its own analytics event before the dialog closes.
 * The banner arrives as a Parcelable argument from newInstance.
 */
package com.zennonor.lisha.widget.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zennonor.lisha.databinding.DialogHomeAdvBinding;
import com.zennonor.lisha.entity.BannersEntity;
import com.zennonor.lisha.net.UrlBase;
import com.zennonor.lisha.provider.AppLinkProvider;
import com.zennonor.lisha.utils.GlideUtil;
import com.umeng.analytics.MobclickAgent;

public class HomeAdvDialog extends BaseDialogFragment<DialogHomeAdvBinding> {
    public static final String TAG = "HomeAdvDialog";


    public static HomeAdvDialog newInstance(BannersEntity bannersEntity) {
        Bundle mData = new Bundle();
        mData.putParcelable("data", bannersEntity);
        HomeAdvDialog mDialog = new HomeAdvDialog();
        mDialog.setArguments(mData);
        return mDialog;
    }


    @Override
    protected DialogHomeAdvBinding getViewBind(LayoutInflater inflater, ViewGroup container) {
        return DialogHomeAdvBinding.inflate(inflater,container,false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        BannersEntity bannersEntity;
        // With no arguments or no banner, no image is loaded and neither view gets a click
        // handler.
        if (getArguments() == null) {
            return;
        }
        bannersEntity = getArguments().getParcelable("data");
        if (bannersEntity == null) {
            return;
        }
        mViewBinding.ivCloseDialog.setOnClickListener(v -> {
            // Close only logs and dismisses; it does not follow the link.
            MobclickAgent.onEvent(getContext(),"home_close_pdv");
            dismiss();
        });

        // UrlBase turns the stored image path into a full URL before the rounded load.
        String imageUrl = UrlBase.getImageUrl(bannersEntity.getImageUrl());
        GlideUtil.getInstance().loadRoundImage(mViewBinding.ivSrc, imageUrl);
        mViewBinding.ivSrc.setOnClickListener(v -> {
            AppLinkProvider.linkPage(getContext(), bannersEntity);
            MobclickAgent.onEvent(getContext(),"home_open_pdv");
            dismiss();
        });

    }
}
