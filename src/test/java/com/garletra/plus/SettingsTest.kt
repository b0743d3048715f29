/*
 * Checks the values CacheUtil and SettingUtil give before anything is stored, how writes of the
 * token and the user decide isLogin, which colours SettingUtil.setColor lets through, and how
 * CommonUtil.countDownCoroutines ticks, starts and finishes. For the countdown, time is moved
 * forward by hand through Robolectric's shadow of the main looper, so every tick and callback runs
 * at a known point.
 */
package com.garletra.plus

import android.os.Looper
import androidx.core.content.ContextCompat
import com.garletra.plus.app.util.CacheUtil
import com.garletra.plus.app.util.CommonUtil
import com.garletra.plus.app.util.SettingUtil
import com.garletra.plus.data.model.bean.UserInfo
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The rules the comments of CacheUtil, SettingUtil and CommonUtil state. */
class SettingsTest : AppTest() {
    @Test
    fun cacheDefaultsAndNullHandling() {
        // These defaults hold only while nothing has been stored yet, so they must be checked
        // before the writes below.
        assertTrue(CacheUtil.isFirst())
        assertEquals(2, SettingUtil.getListMode())
        assertTrue(CacheUtil.neverShowLocationDialog())
        assertFalse(CacheUtil.isLogin())
        assertNull(CacheUtil.getUser())
        // An absent token reads back as an empty string, not as null.
        assertEquals("", CacheUtil.getToken())

        CacheUtil.setToken("t1")
        CacheUtil.setUser(UserInfo(id = "7", phone = "5550100"))
        assertTrue(CacheUtil.isLogin())
        assertEquals("7", CacheUtil.getUser()!!.id)
        // Clearing the user ends the login but keeps both the token ("t1") and the phone of the
        // last user set ("5550100").
        CacheUtil.setUser(null)
        assertNull(CacheUtil.getUser())
        assertFalse(CacheUtil.isLogin())
        assertEquals("t1", CacheUtil.getToken())
        assertEquals("5550100", CacheUtil.getLastLoginPhone())

        // A new token turns isLogin back on even though the user is still null, so isLogin follows
        // the last setUser or setToken call rather than needing both values.
        CacheUtil.setToken("t2")
        assertTrue(CacheUtil.isLogin())
        // A null token is read back as an empty string, and isLogin turns false.
        CacheUtil.setToken(null)
        assertEquals("", CacheUtil.getToken())
        assertFalse(CacheUtil.isLogin())
    }

    @Test
    fun colourRule() {
        val context = RuntimeEnvironment.getApplication()
        // With no colour stored, getColor gives the purple_200 resource colour.
        val purple = ContextCompat.getColor(context, R.color.purple_200)
        assertEquals(purple, SettingUtil.getColor(context))
        // A half-transparent colour (alpha 0x80) does not take effect, because getColor still
        // answers purple_200.
        SettingUtil.setColor(context, 0x80FF0000.toInt())
        assertEquals(purple, SettingUtil.getColor(context))
        // A fully opaque colour (alpha 0xFF) is returned exactly as it was set.
        SettingUtil.setColor(context, 0xFF00AA00.toInt())
        assertEquals(0xFF00AA00.toInt(), SettingUtil.getColor(context))
        // 0, whose alpha is 0x00, is returned as set, so the refusal of 0x80 does not reach it.
        SettingUtil.setColor(context, 0)
        assertEquals(0, SettingUtil.getColor(context))
    }

    @Test
    fun countdownTicksToZeroThenFinishesAlsoWhenCancelled() {
        val ticks = mutableListOf<Int>()
        var started = 0
        var finished = 0
        // Each call moves the main looper's clock one second forward and runs whatever fell due in
        // that second.
        val second = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        // Positional callbacks in order: onTick, onStart, onFinish.
        CommonUtil.countDownCoroutines(3, MainScope(), { ticks += it }, { started++ }, { finished++ })
        // Three seconds give four ticks: 3 at once, then one per second down to 0, with onFinish
        // not yet run.
        repeat(3) { second() }
        assertEquals(listOf(3, 2, 1, 0), ticks)
        assertEquals(0, finished)
        // onFinish runs only in the fourth second, and by then onStart has run exactly once.
        second()
        assertEquals(1 to 1, started to finished)

        ticks.clear()
        // This second countdown has no onStart and counts down from 5.
        val job = CommonUtil.countDownCoroutines(5, MainScope(), { ticks += it }, onFinish = { finished++ })
        second()
        // After one second the ticks are 5 and 4; idle() then runs what the cancel posted, and
        // onFinish still fires, which brings finished to 2.
        job.cancel()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(5, 4), ticks)
        assertEquals(2, finished)
    }
}
