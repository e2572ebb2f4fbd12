/*
 * Parcelable banner data exposed through ViewPageActionInterface. A null appid or id is returned
 * as the string "null", because toString is called on the nullable value.
 */
package com.zennonor.lisha.entity

import android.os.Parcelable
import com.zennonor.lisha.widget.bannerview.ViewPageActionInterface
import kotlinx.parcelize.Parcelize

@Parcelize
data class BannersEntity(var appid: String?, var id: String?, var image: String, var link: String, var type: Int) : ViewPageActionInterface,Parcelable{

    override fun getImageUrl() = image

    override fun getIAppId() = appid.toString()

    override fun getIId() = id.toString()

    override fun getILink() = link

    override fun getIType() = type
}
