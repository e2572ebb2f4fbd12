/*
 * Start and end bounds of a text range to recolor.
 */
package com.zennonor.lisha.common

data class TextColorChange(val start:Int,val end:Int)
