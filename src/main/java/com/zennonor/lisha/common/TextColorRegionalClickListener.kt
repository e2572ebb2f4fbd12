/*
 * Callback receiving the index of a clicked text region.
 */
package com.zennonor.lisha.common

interface TextColorRegionalClickListener {

    fun click(index: Int)
}
