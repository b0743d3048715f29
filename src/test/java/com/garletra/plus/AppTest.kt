package com.garletra.plus

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.BackendServer

/** Runs each test under Robolectric with the app pointed at the backend replacement. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    companion object {
        val server = BackendServer().also { System.setProperty("garletra.server", it.start()) }

        /** Robolectric starts the app before it builds the test: the server must be known first. */
        @JvmStatic @BeforeClass fun startServer() { server }
    }

    /** Runs the main looper until [done] holds, while background calls finish. */
    fun waitFor(what: String = "condition", done: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        fail("timed out waiting for $what")
    }

    /** [v] and every view below it. */
    fun all(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()

    /** The texts a user sees in [view], in layout order. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
