/*
 * Drives the real MainActivity under Robolectric against the `server` backend inherited from
 * AppTest. UserScreenTest finds the page the nav host currently shows and looks up its TextViews
 * by text or hint. It clicks them and then advances the main looper, so that posted work and
 * navigation finish before the next step. LoginTest walks the login form through its validation
 * dialogs, the code countdown, a rejected code and a successful login, checking the cached user,
 * token and bearer headers. It then shows that a stale token ends in a logout event and a
 * logged-out Mine page.
 */
package com.garletra.plus

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.garletra.plus.app.appViewModel
import com.garletra.plus.app.eventViewModel
import com.garletra.plus.app.network.apiService
import com.garletra.plus.app.util.CacheUtil
import com.garletra.plus.ui.activity.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import kotlin.concurrent.thread

/** Helpers for the account screens: the Mine page, login and the pages Mine opens. */
abstract class UserScreenTest : AppTest() {

    /**
     * Advances the main looper's clock by ms and runs every message due in that window; the 600 ms
     * default gives posted navigation and short animations time to finish.
     */
    fun idle(ms: Long = 600) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    fun MainActivity.nav() = Navigation.findNavController(this, R.id.host_fragment)
    /**
     * The nav host's child fragment manager lists the visible destination last; !! fails the test
     * if no host fragment is attached.
     */
    fun MainActivity.page(): Fragment = supportFragmentManager.findFragmentById(R.id.host_fragment)!!.childFragmentManager.fragments.last()
    /**
     * Matches either the shown text or the hint, so an empty EditText can be found by its hint;
     * first throws NoSuchElementException when nothing matches.
     */
    fun MainActivity.view(text: String): TextView = all(page().requireView()).filterIsInstance<TextView>().first { it.text.toString() == text || it.hint == text }
    /**
     * When the matching TextView has no click listener itself, its parent is tried instead, which
     * covers labels inside clickable rows; the first candidate that has a listener is clicked.
     */
    fun MainActivity.tap(text: String) = all(page().requireView()).filter { it is TextView && it.text.toString() == text }
        .map { if (it.hasOnClickListeners()) it else it.parent as View }.first { it.hasOnClickListeners() }.performClick().also { idle() }
    /**
     * Because toString is applied after the safe calls, the result is the string "null" when no
     * dialog or message view exists, not a Kotlin null.
     */
    fun dialogText() = ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text.toString()

    /** Starts the app, opens Mine and, with [phone], logs in there through the login screen. */
    fun openMine(phone: String? = null): MainActivity {
        // setup() takes the activity through create, start, resume and visible, so the nav host
        // exists before the wait below.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor("home") { main.nav().currentDestination?.id == R.id.navigation_home }
        main.nav().navigate(R.id.action_to_mineFragment)
        idle()
        if (phone != null) {
            main.tap("Log in")
            main.view("Phone number").setText(phone)
            main.tap("Get Code")
            // The code can only be read once the Get Code request has reached the server, hence
            // the wait before filling the field.
            waitFor("code") { server.issuedCode(phone) != null }
            main.view("Verification code").setText(server.issuedCode(phone))
            main.tap("Login")
            // A successful login pops back to Mine, so reaching mineFragment is the success
            // signal.
            waitFor("login") { main.nav().currentDestination?.id == R.id.mineFragment }
            idle()
        }
        return main
    }
}

class LoginTest : UserScreenTest() {
    @Test
    fun loginFromMine() {
        val main = openMine()
        main.tap("Log in")
        assertEquals(R.id.loginFragment, main.nav().currentDestination?.id)
        main.tap("Get Code")
        // With an empty phone field the form shows this dialog instead of sending a request.
        assertEquals("Pls Input Phone Number", dialogText())
        main.view("Phone number").setText("5550006")
        main.tap("Get Code")
        // Each poll advances the clock by 1 ms so the countdown's posted steps run; the Get Code
        // button hides while the "60s" label takes its place.
        waitFor("countdown") { idle(1); main.view("Get Code").visibility == View.INVISIBLE }
        assertEquals(View.VISIBLE, main.view("60s").visibility)
        assertTrue(server.requests.last { it.path.endsWith("getVerifyCode") }.body.contains("phone=5550006&nation_code=1"))
        // 62 s outlasts the 60 s countdown, so the Get Code button must be visible again.
        idle(62_000)
        assertEquals(View.VISIBLE, main.view("Get Code").visibility)
        main.tap("Login")
        assertEquals("Pls Input Verification", dialogText())
        main.view("Verification code").setText("1")
        main.tap("Login")
        // The server rejects "1"; the assertions below show that a failed login caches neither
        // user nor token.
        waitFor("error") { dialogText() == "The verification code is invalid." }
        assertNull(CacheUtil.getUser())
        assertEquals("", CacheUtil.getToken())
        // A foreverId stored before login is sent after login as an iap order, and the order must
        // carry the new token.
        CacheUtil.setForeverId("location_lifelong_vip")
        main.view("Verification code").setText(server.issuedCode("5550006"))
        main.tap("Login")
        waitFor("back on Mine") { main.nav().currentDestination?.id == R.id.mineFragment }
        assertEquals("5550006", CacheUtil.getUser()!!.phone)
        assertEquals("5550006", appViewModel.userInfo.value!!.phone)
        val bearer = listOf("Bearer " + CacheUtil.getToken())
        assertEquals(bearer, server.requests.last { it.path == "api/orders/iap" }.headers["authorization"])
        assertEquals(bearer, server.requests.last { it.path == "api/user" }.headers["authorization"])
        assertTrue(server.orders.any { it["phone"] == "5550006" && it["product_id"] == "location_lifelong_vip" })
        idle()
        val shown = texts(main.page().requireView())
        // The label uses a full-width colon, so the text must match it exactly; the message lists
        // every shown text when the check fails.
        assertTrue(shown.toString(), "User：5550006" in shown && "Valid Until: " + server.users["5550006"]!!.expire_date in shown)
    }

    @Test
    fun staleTokenLogsOut() {
        val main = openMine("5550007")
        var event: Boolean? = null
        // observeForever needs no lifecycle owner, which this test does not have.
        eventViewModel.loginEvent.observeForever { event = it }
        CacheUtil.setToken("stale")
        // The call runs on a separate thread inside runBlocking, and join waits for its response;
        // the logout that the response triggers is then observed through the event below.
        thread { runBlocking { apiService.getUserInfo() } }.join()
        // A false loginEvent is the logout signal, followed by a cleared token and isLogin()
        // returning false.
        waitFor("logged out") { event == false }
        assertEquals("", CacheUtil.getToken())
        assertFalse(CacheUtil.isLogin())
        idle()
        assertEquals(View.VISIBLE, main.view("Log in").visibility)
    }
}
