/*
 * Parcelable city record used as an option, where getTargetValue returns the name and getTargetId
 * returns the id.
 */
package com.zennonor.lisha.entity

import android.os.Parcelable
import com.zennonor.lisha.ainterface.OptionInterface
import kotlinx.parcelize.Parcelize

@Parcelize
data class OpenCityEntity(
    val id: String,
    val name: String
) : Parcelable, OptionInterface {

    override fun getTargetValue(): String = name

    override fun getTargetId(): String = id
}
