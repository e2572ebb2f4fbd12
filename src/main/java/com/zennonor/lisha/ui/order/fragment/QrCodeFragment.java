/*
 * Shows a QR-code image with a caption made from the code and a time, all three taken from the
 * fragment arguments. Tapping the image opens it enlarged. newInstance packs the strings into the
 * argument bundle and onActivityCreated reads them back under the same keys, so the keys in both
 * methods must stay in step.
 */
package com.zennonor.lisha.ui.order.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zennonor.lisha.R;
import com.zennonor.lisha.base.CommonFragment;
import com.zennonor.lisha.databinding.FragmentQrcodeBinding;
import com.zennonor.lisha.net.UrlBase;
import com.zennonor.lisha.ui.function.ImageActivity;
import com.zennonor.lisha.utils.GlideUtil;

/**
 * 二维码
 *
 */
public class QrCodeFragment extends CommonFragment<FragmentQrcodeBinding> {

    /**
     * The values go into the argument Bundle rather than fields, so they are still there when the
     * framework rebuilds the fragment through its no-argument constructor.
     */
    public static QrCodeFragment newInstance(String qrImage, String qrCode, String time) {

        Bundle bundle = new Bundle();
        bundle.putString("qrImage", qrImage);
        bundle.putString("time", time);
        bundle.putString("qrCode", qrCode);

        QrCodeFragment fragment = new QrCodeFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected FragmentQrcodeBinding getViewBind(LayoutInflater inflater, ViewGroup container) {
        return FragmentQrcodeBinding.inflate(inflater, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The arguments are read here, after the view binding has been inflated. The image path is
        // turned into a full URL by UrlBase.getImageUrl, once for display and once for the
        // enlarged view.
        String qrImage = getArguments().getString("qrImage");
        String qrCode = getArguments().getString("qrCode");
        String time = getArguments().getString("time");
        GlideUtil.getInstance().loadRoundImage(mViewBinding.ivQrCode, UrlBase.getImageUrl(qrImage));
        //点击放大
        mViewBinding.ivQrCode.setOnClickListener(
                v -> ImageActivity.startAct(getContext(), UrlBase.getImageUrl(qrImage)));

        // The format string gets the code as its first argument and the time as its second.
        mViewBinding.tvQrTime.setText(getString(R.string.string_q_code_info, qrCode, time));
    }

}
