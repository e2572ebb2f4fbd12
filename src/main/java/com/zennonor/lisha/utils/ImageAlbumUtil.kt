/*
 * Saves a bitmap through BitmapUtil and shows a toast only when a file path comes back.
 */
package com.zennonor.lisha.utils

import android.content.Context
import android.graphics.Bitmap

import com.zennonor.lisha.common.toast

/**
 * 储存图片到相册
 * */
class ImageAlbumUtil{

    companion object {
        fun saveBitmap2Gallery(context: Context, bitmap: Bitmap) : Boolean {
            try {//保存图片
                val filePath = BitmapUtil.saveBitmap(context, bitmap)
                if (filePath != null) {
                    context.toast("保存成功")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Returns true on every path, even when saving yields null or throws.
            return true
        }
    }
}
