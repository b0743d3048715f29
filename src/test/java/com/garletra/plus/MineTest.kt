/*
 * Checks the Mine page of a logged-in user, its user and expiry lines, the rows that open the web
 * or tutorial pages with the right url argument, and logout. It also checks the web and tutorial
 * pages on their own. The back helper clicks the page's header back button and asserts which
 * destination it returns to.
 */
package com.garletra.plus

import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import androidx.core.os.bundleOf
import com.garletra.plus.app.util.CacheUtil
import com.garletra.plus.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import server.BackendServer

class MineTest : UserScreenTest() {
    /**
     * Clicks headerBack on the visible page, lets the pop finish, then asserts the destination.
     */
    private fun MainActivity.back(to: Int) {
        page().requireView().findViewById<View>(R.id.headerBack).performClick()
        idle()
        assertEquals(to, nav().currentDestination?.id)
    }

    @Test
    fun mineShowsUserLinksAndLogout() {
        // The user is added before login so the server returns it; its empty expire_date is shown
        // as "Valid Until: Forever".
        server.users["5550008"] = BackendServer.User("80", "5550008", "MINE08", "")
        val main = openMine("5550008")
        val shown = texts(main.page().requireView())
        assertTrue(shown.toString(), "User：5550008" in shown && "Valid Until: Forever" in shown)
        // A null url stands for the Tutorial row, which opens tutorialFragment with no url
        // argument.
        for ((link, url) in listOf("User Agreement" to "https://docs.example/terms", "Privacy Policy" to "https://docs.example/privacy", "Tutorial" to null)) {
            main.tap(link)
            assertEquals(if (url == null) R.id.tutorialFragment else R.id.webFragment, main.nav().currentDestination?.id)
            assertEquals(url, main.page().arguments?.getString("url"))
            main.back(R.id.mineFragment)
        }
        main.tap("Log out")
        assertNull(CacheUtil.getUser())
        assertEquals("", CacheUtil.getToken())
        assertEquals(View.VISIBLE, main.view("Log in").visibility)
    }

    @Test
    fun webPageLoadsUrlAndGoesBack() {
        val main = openMine()
        // The garletra.server system property holds the base URL of the test backend.
        val url = System.getProperty("garletra.server") + "terms"
        main.nav().navigate(R.id.action_to_webFragment, bundleOf("url" to url))
        idle()
        val web = all(main.page().requireView()).filterIsInstance<WebView>().single()
        // The WebView shadow records the URL the page asked it to load.
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        main.back(R.id.mineFragment)
    }

    @Test
    fun tutorialShowsUnderHeaderAndGoesBack() {
        val main = openMine()
        main.nav().navigate(R.id.action_to_tutorialFragment)
        idle()
        val page = main.page().requireView()
        // The only text on the tutorial page is its header title.
        assertEquals(listOf("Tutorial"), texts(page))
        // The last ImageView in the page holds the tutorial image, and it must have a drawable
        // set.
        assertNotNull(all(page).filterIsInstance<ImageView>().last().drawable)
        main.back(R.id.mineFragment)
    }
}
