package me.hgj.jetpackmvvm.ext.util

import android.util.Log

fun loge(msg: String, tag: String = "JetpackMvvm") {
    Log.e(tag, msg)
}
