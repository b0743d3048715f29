/*
 * Converts dp to pixels with rounding: 10 dp at density 2.75 gives 28.
 */
package me.hgj.jetpackmvvm.ext.util

import android.content.Context

fun Context.dp2px(dpValue: Int): Int = (dpValue * resources.displayMetrics.density + 0.5f).toInt()
