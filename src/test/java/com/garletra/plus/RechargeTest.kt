/*
 * Opens Recharge from the home banner and checks the product list, price formatting with trailing
 * zeros trimmed, and a struck-through original price. It also checks the selection state, the
 * rotating marquee line, the policy links and the agreement check that blocks Continue. A purchase
 * that is not completed leaves nothing stored, while a simulated purchase returns home, stores a
 * foreverId and logs buy_success. recharge() is called again after each return to the screen and
 * waits until three products are shown. The second test checks that event uploads go to the event
 * domain with their form fields.
 */
package com.garletra.plus

import android.graphics.Paint
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.Navigation
import com.android.billingclient.api.BillingClient
import com.garletra.plus.app.util.CacheUtil
import com.garletra.plus.app.weight.TextSwitcherView
import com.garletra.plus.data.model.bean.RechargeResponse
import com.garletra.plus.ui.activity.MainActivity
import com.garletra.plus.ui.adapter.RechargeAdapter
import com.garletra.plus.ui.fragment.pay.RechargeFragment
import com.garletra.plus.viewmodel.request.RequestPayViewModel
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.BackendServer
import java.math.BigDecimal
import java.time.Duration

/** The Recharge screen from the home banner (billing stand-in answers unpaid), event tracking. */
class RechargeTest : AppTest() {
    /**
     * A second backend started once for the class; it answers EventDomain in the second test.
     */
    companion object {
        val events = BackendServer()
        val eventsUrl = events.start()
    }

    /**
     * Valid only after main is assigned in the test.
     */
    private val nav get() = Navigation.findNavController(main, R.id.host_fragment)
    private lateinit var main: MainActivity

    private fun recharge(): RechargeFragment {
        waitFor("recharge") { nav.currentDestination?.id == R.id.rechargeFragment }
        val host = main.supportFragmentManager.findFragmentById(R.id.host_fragment)!!
        // The nav host's primaryNavigationFragment is its current destination, here the Recharge
        // page.
        val f = host.childFragmentManager.primaryNavigationFragment as RechargeFragment
        // Three item views mean the product list has loaded.
        waitFor("products") { f.mDatabind.rechargeRecycler.childCount == 3 }
        return f
    }

    private fun item(f: RechargeFragment, i: Int) = f.mDatabind.rechargeRecycler.getChildAt(i)

    /** The marquee line shown after [seconds] more seconds. */
    private fun line(switcher: TextSwitcherView, seconds: Long): String {
        // Advances the clock by seconds, then joins the texts of the switcher's visible view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        return texts(switcher.currentView).joinToString()
    }

    @Test
    fun rechargeFromHomeBanner() {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor("home") { nav.currentDestination?.id == R.id.navigation_home }
        main.findViewById<View>(R.id.homeBanner).performClick()
        // Events before this point are skipped by the checks below, so only this screen's events
        // count.
        val seen = server.events.size
        var f = recharge()
        println("Recharge: " + texts(f.mDatabind.root))
        val adapter = f.mDatabind.rechargeRecycler.originAdapter as RechargeAdapter
        // A copy, so the list can be restored after setList replaces it.
        val products = ArrayList(adapter.data)
        // Item 0 shows its title, price and original price.
        assertEquals(listOf("1 Month", "$ 9.99", "$ 19.99"), texts(item(f, 0)))
        val origin = item(f, 2).findViewById<TextView>(R.id.recharge_item_origin)
        assertEquals("$ 99.99", origin.text.toString())
        assertTrue(origin.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
        // Trailing zeros are trimmed: 10.50 shows as "$ 10.5" and "20.00" as "$ 20".
        adapter.setList(listOf(RechargeResponse(price = BigDecimal("10.50"), delete_price = "20.00")))
        waitFor("zeros trimmed") { texts(item(f, 0)).containsAll(listOf("$ 10.5", "$ 20")) }
        adapter.setList(products)
        waitFor("products back") { f.mDatabind.rechargeRecycler.childCount == 3 }
        // "selected = false" marks the chosen product
        assertEquals(listOf(false, true, true), (0..2).map { item(f, it).isSelected })
        item(f, 1).performClick()
        // After clicking item 1, it becomes the chosen one and item 0 is no longer chosen.
        waitFor("second chosen") { (0..2).map { item(f, it).isSelected } == listOf(true, false, true) }
        val switcher = f.mDatabind.textSwitcherView
        // One read at 0 s, then ten more 3 s apart: eleven lines over 30 s.
        val lines = (0..10).map { line(switcher, if (it == 0) 0 else 3) }
        println("Marquee: $lines")
        // Each line masks the phone except its last three digits and names one of the three plans.
        assertTrue(lines.all { Regex("\\*\\*\\*-\\*\\*\\*\\*-\\d{3} Just Start a (1 Month|3 Months|Lifelong) VIP").matches(it) })
        assertEquals(lines[0], lines[10])
        assertTrue(lines.subList(0, 10).toSet().size >= 8)
        // Opening the screen logs a sellpage event.
        assertTrue(server.events.drop(seen).any { it["key"] == "sellpage" })

        for ((id, url) in listOf(R.id.login_user_agreement to "terms", R.id.login_secrecy_agreement to "privacy")) {
            f.mDatabind.root.findViewById<View>(id).performClick()
            waitFor("web") { nav.currentDestination?.id == R.id.webFragment }
            assertEquals("https://docs.example/$url", nav.currentBackStackEntry!!.arguments!!.getString("url"))
            nav.navigateUp()
            // The page is looked up again after coming back, so f is never a stale fragment.
            f = recharge()
        }

        // findViewsWithText fills the list; the first match is the Continue button.
        val submit = arrayListOf<View>().also { f.mDatabind.root.findViewsWithText(it, "Continue", View.FIND_VIEWS_WITH_TEXT) }[0]
        submit.performClick()
        // Runs the work the click posted without moving the clock.
        shadowOf(Looper.getMainLooper()).idle()
        // Continue without the agreement check shows this toast.
        assertEquals(listOf("Please read and agree the policy"), texts(ShadowToast.getLatestToast().view))
        f.mDatabind.rechargeCheck.performClick()
        // Passes once no dialog is showing, which also holds when none was opened.
        waitFor("billing") { ShadowDialog.getLatestDialog()?.isShowing != true }
        submit.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // A purchase that is not completed stores no foreverId, logs no buy_success and stays on
        // Recharge.
        assertEquals("", CacheUtil.getForeverId())
        assertFalse(server.events.drop(seen).any { it["key"] == "buy_success" })
        assertEquals(R.id.rechargeFragment, nav.currentDestination?.id)

        // Completing the lifelong purchase returns home, toasts "success" and stores "3" as the
        // foreverId.
        BillingClient.simulatePurchase("location_lifelong_vip")
        waitFor("bought") { nav.currentDestination?.id == R.id.navigation_home }
        assertEquals(listOf("success"), texts(ShadowToast.getLatestToast().view))
        assertEquals("3", CacheUtil.getForeverId())
        // buy_success may arrive after the navigation, hence the wait.
        waitFor("buy_success") { server.events.drop(seen).any { it["key"] == "buy_success" } }
    }

    @Test
    fun eventGoesToEventDomain() {
        // Points EventDomain at the second backend; finally restores the main server for later
        // tests.
        RetrofitUrlManager.getInstance().putDomain("EventDomain", eventsUrl)
        try {
            val before = server.requests.size
            // updateEvent sends its request asynchronously, hence the wait for the event.
            RequestPayViewModel().updateEvent("x")
            waitFor("event") { events.events.isNotEmpty() }
            val body = events.requests.single().body
            // The form fields come in a fixed order; "/" is encoded as %2F, and event_time is a
            // ten-character date, an encoded space and an HH:mm:ss time with encoded colons.
            assertTrue(body, Regex("app=LocationTrackerPlus&sub_type=LocationTrackerPlus&remark=%2F&source=android&uid=%2F&version=1.0.1&event_time=[-\\d]{10}%20\\d\\d%3A\\d\\d%3A\\d\\d&key=x").matches(body))
            // The main server must receive no request from this event.
            assertEquals(before, server.requests.size)
        } finally {
            RetrofitUrlManager.getInstance().putDomain("EventDomain", System.getProperty("garletra.server")!!)
        }
    }
}
