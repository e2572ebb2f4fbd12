/*
 * Wraps Glide into fixed presets: plain loads, a placeholder or error drawable, rounded corners
 * after a center crop, and circle crops. Each call starts a request tied to the ImageView and its
 * host lifecycle. Instance and static methods do the same kind of work; the lazily created
 * singleton holds no state.
 */
package com.zennonor.lisha.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zennonor.lisha.R;

public class GlideUtil {
    private static GlideUtil instance;

    public static synchronized GlideUtil getInstance() {
        if (instance == null) {
            instance = new GlideUtil();
        }
        return instance;
    }

    private static RequestOptions round(ImageView iv, int radiusDp) {
        // Cropping runs before rounding, so the corners are cut from the cropped image. The radius
        // is converted from dp, e.g. 5 dp at density 2 gives 10 px.
        return new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ScreenUtil.dp2px(iv.getContext(), radiusDp)));
    }

    public void loadImage(ImageView iv, String url) {
        // Glide.with(iv) cancels any earlier request on iv and stops with the view's host.
        Glide.with(iv).load(url).into(iv);
    }

    public void loadDefaultImage(ImageView iv, String url) {
        // The same drawable shows while loading and on failure.
        Glide.with(iv).load(url).apply(new RequestOptions().placeholder(R.mipmap.img_load_fail).error(R.mipmap.img_load_fail)).into(iv);
    }

    public void loadItemRoundImage(ImageView iv, String url) {
        // Sets only an error drawable, so the view is blank while loading.
        Glide.with(iv).load(url).apply(round(iv, 5).error(R.mipmap.img_load_fail)).into(iv);
    }

    public void loadRoundedImage2(ImageView iv, String url) {
        // 8 dp corners, with no placeholder or error drawable.
        Glide.with(iv).load(url).apply(round(iv, 8)).into(iv);
    }

    public void loadRoundImage(ImageView iv, String url) {
        Glide.with(iv).load(url).apply(round(iv, 5)).into(iv);
    }

    public void loadRoundImage(ImageView iv, int resId) {
        // Loads a local drawable resource with the same 5 dp rounding.
        Glide.with(iv).load(resId).apply(round(iv, 5)).into(iv);
    }

    public void loadCircular(ImageView iv, String url) {
        Glide.with(iv).load(url).apply(RequestOptions.circleCropTransform()).into(iv);
    }

    public void loadCircularHead(ImageView iv, String url) {
        // The default user logo is used both while loading and on failure.
        loadCircularImage(iv, url, R.mipmap.my_default_user_logo);
    }

    public static void loadCircularImage(ImageView iv, String url, int placeholder) {
        Glide.with(iv).load(url).apply(RequestOptions.circleCropTransform().placeholder(placeholder).error(placeholder)).into(iv);
    }

    public static void loadRoundImage(ImageView iv, String url, int radiusDp, int errorRes) {
        Glide.with(iv).load(url).apply(round(iv, radiusDp).placeholder(errorRes).error(errorRes)).into(iv);
    }

    public static void loadRoundImage(ImageView iv, String url, int radiusDp, int widthDp, int heightDp, int errorRes) {
        // override sets the decode size, converted from dp to px, before the crop and rounding.
        Glide.with(iv).load(url).apply(round(iv, radiusDp).override(ScreenUtil.dp2px(iv.getContext(), widthDp),
                ScreenUtil.dp2px(iv.getContext(), heightDp)).placeholder(errorRes).error(errorRes)).into(iv);
    }

    public static void loadImg(ImageView iv, String url, int errorRes) {
        Glide.with(iv).load(url).apply(new RequestOptions().placeholder(errorRes).error(errorRes)).into(iv);
    }
}
