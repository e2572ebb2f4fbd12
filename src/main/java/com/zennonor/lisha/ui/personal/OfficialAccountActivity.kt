/*
 * Shows a QR code for either the official account or customer service, chosen by a required
 * boolean intent extra, and lets the user save it to the gallery. Each time the screen resumes it
 * asks the server for IP-location data, takes the matching image path from it and loads that image
 * with Glide into the view. When the bitmap is ready it is put in the shared LRU cache under "GZH"
 * or "KF". Saving first requests storage permissions, then reads that same cache key, so it
 * depends on a bitmap already being cached.
 */
package com.zennonor.lisha.ui.personal

import android.Manifest
import android.graphics.Bitmap
import android.os.Bundle
import android.util.ArrayMap
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.zennonor.lisha.R
import com.zennonor.lisha.base.CommonActivity
import com.zennonor.lisha.common.toast
import com.zennonor.lisha.databinding.ActivityOfficialAccountBinding
import com.zennonor.lisha.entity.IPLocationEntity
import com.zennonor.lisha.net.HttpApiService
import com.zennonor.lisha.net.HttpRequest
import com.zennonor.lisha.net.UrlBase
import com.zennonor.lisha.utils.ImageAlbumUtil
import com.zennonor.lisha.utils.LruCacheUtil
import com.permissionx.guolindev.PermissionX
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 描述:
 * 公众号、客服二维码
 */
class OfficialAccountActivity : CommonActivity<ActivityOfficialAccountBinding>() {

    /**
     * Obtained from the singleton in onCreate through an unchecked cast; shared with any other
     * user of that instance.
     */
    lateinit var lruCacheUtil: LruCacheUtil<Bitmap>
    /**
     * Chooses the title, which image path is used and which cache key is written and read.
     */
    var IsOfficialAccount = true

    override fun getViewBind(): ActivityOfficialAccountBinding {
        return ActivityOfficialAccountBinding.inflate(layoutInflater)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the image is requested again when returning from another screen
        // such as the settings page.
        getData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lruCacheUtil = LruCacheUtil.getInstance() as LruCacheUtil<Bitmap>
        // Callers must put IS_Official_Account in the intent; without it the activity throws
        // during creation.
        if (!intent.hasExtra(IS_Official_Account)) {
            throw IllegalAccessException("未传递参数TYPE-")
        }
        // The default of true is never reached, because the check above guarantees the extra
        // exists.
        IsOfficialAccount = intent.getBooleanExtra(IS_Official_Account, true)
        mViewBinding.run {
            titleBarOfficialAccount.run {
                ivTitleBarBack.apply {
                    setOnClickListener {
                        finish()
                    }
                }
                tvTitleBarTitle.text = if (IsOfficialAccount) "公众号" else "客服"
            }
            tvSave.setOnClickListener {
                savePicture()
            }
        }
    }

    /**
     * The save runs only when every requested permission is granted; a partial grant does nothing.
     */
    fun savePicture() {
        PermissionX.init(this)
            .permissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
            )
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(
                    deniedList,
                    getString(R.string.string_permission_message),
                    "确定",
                    "取消"
                )
            }
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(
                    deniedList,
                    getString(R.string.string_permission_message2),
                    "确定",
                    "取消"
                )
            }
            .request { allGranted, _, _ ->
                if (allGranted) {
                    // An exception from reading the cache or writing to the gallery, such as no
                    // bitmap being cached yet, is caught, logged and reported with a failure
                    // toast.
                    try {
                        val bitmap: Bitmap =
                            if (IsOfficialAccount) {
                                lruCacheUtil["GZH"]
                            } else {
                                lruCacheUtil["KF"]
                            }
                        ImageAlbumUtil.saveBitmap2Gallery(mContext, bitmap)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        mContext.toast("保存失败")
                    }
                }
            }
    }


    /**
     * Sends an empty parameter map. Results arrive on the main thread and are tied to the
     * lifecycle, and the error consumer is empty, so network failures show nothing.
     */
    private fun getData() {
        HttpRequest.request(HttpApiService::class.java)
            .ipLocation(ArrayMap<String, Any>())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe({ response ->
                if (response.state == 0) {
                    // Null data leaves the image view unchanged.
                    val data: IPLocationEntity? = response.data
                    if (data != null) {
                        // Example: when the flag is false, the customerService path is turned into
                        // the full URL.
                        val imageUrl = UrlBase.getImageUrl(
                            if (IsOfficialAccount) data.officialAccount else data.customerService
                        )

                            Glide.with(mViewBinding.ivOfficialAccount)
                                .asBitmap()
                                .load(imageUrl)
                                .listener(object : RequestListener<Bitmap> {
                                    override fun onLoadFailed(
                                        e: GlideException?,
                                        model: Any?,
                                        target: Target<Bitmap>?,
                                        isFirstResource: Boolean
                                    ): Boolean {
                                        // Returning false lets Glide handle the failure in its
                                        // usual way.
                                        return false
                                    }

                                    override fun onResourceReady(
                                        resource: Bitmap?,
                                        model: Any?,
                                        target: Target<Bitmap>?,
                                        dataSource: DataSource?,
                                        isFirstResource: Boolean
                                    ): Boolean {
                                        // Cache the loaded QR code so it can be saved to the gallery later
                                        lruCacheUtil.put(if (IsOfficialAccount) "GZH" else "KF", resource)
                                        // Returning false lets Glide still set the bitmap into the
                                        // image view after caching it.
                                        return false
                                    }
                                })
                                .into(mViewBinding.ivOfficialAccount)
                    }
                } else {
                    // Any nonzero state is treated as failure, and the server's message is shown.
                    val msg = response.msg
                    mContext.toast(msg)
                }
            }) {}
    }

    companion object {
        /**
         * The intent extra key; launching without it makes onCreate throw.
         */
        const val IS_Official_Account = "IS_Official_Account_TAG"
    }
}
