/*
 * Reads and writes UI settings: a theme color in the default SharedPreferences and a list mode in
 * the MMKV "app" instance. Helpers wrap a color in a single-state ColorStateList and apply it as
 * the tint of the loading view's progress bar.
 */
package com.garletra.plus.app.util

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.preference.PreferenceManager
import android.widget.ProgressBar
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.kingja.loadsir.core.LoadService
import com.garletra.plus.R
import com.garletra.plus.app.weight.loadCallBack.LoadingCallback
import com.tencent.mmkv.MMKV

object SettingUtil {

    fun getColor(context: Context): Int {
        val sp = PreferenceManager.getDefaultSharedPreferences(context)
        val defaultColor = ContextCompat.getColor(context, R.color.purple_200)
        val color = sp.getInt("color", defaultColor)
        // Only a stored 0 or a fully opaque color is kept. For example, a stored 0x80FF0000 has
        // alpha 128 and falls back to purple_200, which is also what an unset preference returns.
        return if (color == 0 || Color.alpha(color) == 255) {
            color
        } else defaultColor
    }

    fun setColor(
        context: Context,
        color: Int,
    ) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("color", color).apply()
    }

    fun getListMode(): Int {
        val mmkv = MMKV.mmkvWithID("app")
        return mmkv.decodeInt("mode", 2)
    }

    fun setListMode(mode: Int) {
        val mmkv = MMKV.mmkvWithID("app")
        mmkv.encode("mode", mode)
    }

    fun getOneColorStateList(@ColorInt color: Int): ColorStateList {
        val colors = intArrayOf(color)
        val states = arrayOfNulls<IntArray>(1)
        // An empty state set matches every state, so the list yields the one color whatever state
        // the view is in.
        states[0] = IntArray(0)
        return ColorStateList(states, colors)
    }

    fun getOneColorStateList(context: Context): ColorStateList {
        val colors = intArrayOf(getColor(context))
        val states = arrayOfNulls<IntArray>(1)
        states[0] = IntArray(0)
        return ColorStateList(states, colors)
    }

    fun setLoadingColor(
        color: Int,
        loadsir: LoadService<Any>,
    ) {
        // The tint is applied through LoadSir's callback hook on the LoadingCallback view, whose
        // layout must contain a ProgressBar with the id loading_progress.
        loadsir.setCallBack(LoadingCallback::class.java) { _, view ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                view.findViewById<ProgressBar>(R.id.loading_progress).indeterminateTintMode =
                    PorterDuff.Mode.SRC_ATOP
                view.findViewById<ProgressBar>(R.id.loading_progress).indeterminateTintList =
                    getOneColorStateList(color)
            }
        }
    }
}
