/*
 * Extension helpers for showing toasts, starting an activity by its type, and reading login state
 * and the access token from the MMKVTools singleton. The top-level overloads forward to the
 * Context extensions for callers outside Kotlin.
 */
package com.zennonor.lisha.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.zennonor.lisha.utils.MMKVTools

/**
 * A null receiver makes this do nothing and return null.
 */
fun Context?.toast(text: CharSequence, duration: Int = Toast.LENGTH_SHORT) =
    this?.let {
        Toast.makeText(it, text, duration).show()
    }

inline fun <reified T : Activity> Context?.startActivity() = this?.let {
    it.startActivity(Intent(it, T::class.java))
}

/**
 * Logged in only means a stored userInfo exists; the token is not checked.
 */
fun Context.islogin(): Boolean = MMKVTools.getInstance().userInfo != null

fun FragmentActivity.islogin(): Boolean = MMKVTools.getInstance().userInfo != null

fun Fragment.islogin(): Boolean = MMKVTools.getInstance().userInfo != null

fun Context.getAccessToken(): String = MMKVTools.getInstance().token

fun FragmentActivity.getAccessToken(): String = MMKVTools.getInstance().token

fun Fragment.getAccessToken(): String = MMKVTools.getInstance().token

fun toast(context: Context?, text: CharSequence?) = context.toast(text ?: "")

/**
 * JvmName avoids a clash with the Context.islogin extension, which compiles to the same static
 * signature.
 */
@JvmName("isloginOf")
fun islogin(context: Context): Boolean = context.islogin()

@JvmName("getAccessTokenOf")
fun getAccessToken(context: Context): String = context.getAccessToken()
