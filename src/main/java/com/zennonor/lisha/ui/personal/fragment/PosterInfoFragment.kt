/*
 * Shows a promotion poster looked up by id, and lets the user copy its link or save the poster as
 * an image. newInstance puts the id into the arguments, onActivityCreated reads it and asks the
 * presenter to load the poster, and the presenter answers through resultPosterInfo, which fills
 * the views and shows the two action buttons. Saving runs requestPermission, then viewToBitmap,
 * then saveBitMap. The save button is disabled when tapped and enabled again when permission is
 * denied or after the gallery call.
 */
package com.zennonor.lisha.ui.personal.fragment

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zennonor.lisha.R
import com.zennonor.lisha.base.BaseFragment
import com.zennonor.lisha.databinding.FragmentExtensionInfoBinding
import com.zennonor.lisha.entity.PromotionDetailEntity
import com.zennonor.lisha.net.UrlBase
import com.zennonor.lisha.ui.personal.iview.IPosterInfoView
import com.zennonor.lisha.ui.personal.presenter.PosterInfoPresenter
import com.zennonor.lisha.utils.GlideUtil
import com.zennonor.lisha.utils.ImageAlbumUtil
import com.permissionx.guolindev.PermissionX

class PosterInfoFragment : BaseFragment<IPosterInfoView, PosterInfoPresenter, FragmentExtensionInfoBinding>(), IPosterInfoView {
    companion object {
        /**
         * Stores the id under the "posterId" key, which is the key onActivityCreated reads back.
         */
        fun newInstance(posterId: Int): PosterInfoFragment {
            val fragment = PosterInfoFragment()
            val bundle = Bundle()
            bundle.putInt("posterId", posterId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * 0 means no poster: a missing argument also reads as 0, and in that case nothing is loaded.
     */
    var posterId = 0
    override fun getViewBind(inflater: LayoutInflater?, container: ViewGroup?): FragmentExtensionInfoBinding {
        // The inflater is force-unwrapped, so the caller must pass a non-null one.
        return FragmentExtensionInfoBinding.inflate(inflater!!, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        arguments?.let {
            posterId = it.getInt("posterId", 0)
            // This return leaves onActivityCreated itself, so no request is sent for id 0.
            if (posterId == 0) return
            mPresenter.poster(posterId.toString())
        }
    }

    override fun getPresenter(): PosterInfoPresenter {
        return PosterInfoPresenter()
    }

    /**
     * The copy and save buttons are made visible only here, once a poster has loaded. Both click
     * listeners capture this entity, so a later result replaces what they act on.
     */
    override fun resultPosterInfo(entity: PromotionDetailEntity) {
        GlideUtil.getInstance().loadRoundImage(mViewBinding.ivQr, UrlBase.getImageUrl(entity.qrcode))
        GlideUtil.getInstance().loadCircular(mViewBinding.ivAvg, UrlBase.getImageUrl(entity.promoterHeadImg))
        mViewBinding.tvCouponName.text = entity.couponName
        mViewBinding.tvCouponText.text = entity.couponText
        mViewBinding.tvEndTime.text = entity.endTime
        mViewBinding.tvCopyLink.visibility = View.VISIBLE
        mViewBinding.tvSaveBitmap.visibility = View.VISIBLE
        mViewBinding.tvCopyLink.setOnClickListener {
            // A null or empty link shows a message and leaves the clipboard unchanged.
            if (entity.h5url.isNullOrEmpty()) {
                showMessage("链接不能为空")
                return@setOnClickListener
            }
            val cmB = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // 将文本内容放到系统剪贴板里。
            cmB.setPrimaryClip(ClipData.newPlainText(null, entity.h5url))
            showMessage("复制成功")
        }

        mViewBinding.tvSaveBitmap.setOnClickListener {
            // Disabled to block repeated taps while the permission request and save run. It is
            // enabled again on denial in requestPermission or in saveBitMap.
            it.isEnabled = false
            requestPermission()
        }
    }

    private fun requestPermission() {
        // Asks for storage read and write. PermissionX shows the reason dialog or the settings
        // dialog as needed. The result callback saves only when every requested permission is
        // granted.
        PermissionX.init(this)
                .permissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onExplainRequestReason { scope, deniedList ->
                    scope.showRequestReasonDialog(deniedList, getString(R.string.string_permission_message), "确定", "取消")
                }
                .onForwardToSettings { scope, deniedList ->
                    scope.showForwardToSettingsDialog(deniedList, getString(R.string.string_permission_message2), "确定", "取消")
                }
                .request { allGranted, grantedList, deniedList ->
                    if (allGranted) {
                        viewToBitmap()
                    } else {
                        mViewBinding.tvSaveBitmap.isEnabled = true
                    }
                }
    }

    /**
     * Draws clHaiBao at its current laid-out size into an ARGB_8888 bitmap, so the view must
     * already have a non-zero width and height. For example, a 720 by 1280 view takes 720 × 1280 ×
     * 4 = 3,686,400 bytes.
     */
    private fun viewToBitmap() {
        startProgressDialog()
        val layout: View = mViewBinding.clHaiBao
        layout.clearFocus()
        val bitmap = Bitmap.createBitmap(layout.width, layout.height,
                Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        layout.draw(canvas)
        // Detaches the bitmap from the canvas; the bitmap keeps its pixels and is passed on for
        // saving.
        canvas.setBitmap(null)
        saveBitMap(bitmap)
    }

    private fun saveBitMap(bitmap: Bitmap) {
        // The progress dialog is closed before the gallery call rather than after it.
        stopProgressDialog()
        // If the fragment has no context, nothing is saved and the save button stays disabled.
        context?.let {
            ImageAlbumUtil.saveBitmap2Gallery(it, bitmap)
            mViewBinding.tvSaveBitmap.isEnabled = true
        }
    }
}
