package com.zennonor.lisha.utils

class LogUtil {
    companion object {
        /**
         * This is the tag used when callers leave out the tag argument.
         */
        val TAG = "Mei-Yun"

        // Logging output is disabled; these calls are no-ops.
        fun i(tag: String = TAG, msg: String?) {
        }

        fun e(tag: String = TAG, msg: String?) {
        }
    }
}
