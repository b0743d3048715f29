/*
 * Writes error-level log lines under the shared JetpackMvvm tag.
 */
package me.hgj.jetpackmvvm.ext.util

import android.util.Log

fun loge(msg: String) {
    Log.e("JetpackMvvm", msg)
}
