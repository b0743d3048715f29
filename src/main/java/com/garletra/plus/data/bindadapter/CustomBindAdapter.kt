package com.garletra.plus.data.bindadapter

import android.os.SystemClock
import android.view.View
import androidx.databinding.BindingAdapter

object CustomBindAdapter {

    /**
     * Runs func on a click, ignoring further clicks within 500 ms of the last one handled.
     */
    @BindingAdapter(value = ["noRepeatClick"])
    @JvmStatic
    fun setOnClick(view: View, func: () -> Unit) {
        var lastClick: Long? = null
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (lastClick == null || now - lastClick!! >= 500) {
                lastClick = now
                func()
            }
        }
    }
}
