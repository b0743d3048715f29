/*
 * Starts MainActivity and logs in by calling the API through the app's request manager, then
 * caches the user the way the login screen does. Tests call start() before login(). MemberTest
 * drives the members list: first page, load-more by a finger drag, the footer at the end,
 * pull-to-refresh, a failing refresh with tap-to-retry, and row taps that open the route screen
 * with or without a friendId. The invite button is then checked while logged out, when the
 * subscription check fails, and in the phone dialog the check would open, for SMS sending and
 * contact picking.
 */
package com.garletra.plus

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garletra.plus.app.appViewModel
import com.garletra.plus.app.eventViewModel
import com.garletra.plus.app.network.apiService
import com.garletra.plus.app.util.CacheUtil
import com.garletra.plus.data.model.bean.RouteLocation
import com.garletra.plus.data.repository.httpRequestCoroutine
import com.garletra.plus.ui.activity.MainActivity
import com.garletra.plus.ui.adapter.MemberAdapter
import com.garletra.plus.ui.dialog.PhoneInputDialog
import com.garletra.plus.ui.fragment.memeber.MemberFragment
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Shared by MemberTest and RouteTest: the app started at home, logged in as the login screen does. */
abstract class ScreenTest : AppTest() {
    /**
     * Assigned by start(); nav and shown throw if they are read before it.
     */
    lateinit var main: MainActivity
    val nav get() = Navigation.findNavController(main, R.id.host_fragment)
    /**
     * A getter, so every read returns the page currently shown, including after a navigation.
     */
    val shown: Fragment get() = main.supportFragmentManager.findFragmentById(R.id.host_fragment)!!.childFragmentManager.fragments.last()

    fun start() {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor("home") { nav.currentDestination?.id == R.id.navigation_home }
    }

    /** Logs in as LoginFragment's success branch does, through the app's own request manager. */
    fun login(phone: String) {
        // sendCode must run first so that the server has issued the code that issuedCode returns;
        // !! fails the test if none was issued.
        val user = runBlocking {
            apiService.sendCode(phone, "1")
            httpRequestCoroutine.loginByCode(phone, server.issuedCode(phone)!!)
        }.data
        // Both the cache and the live user value are set, so screens reading either one see the
        // login.
        CacheUtil.setUser(user)
        appViewModel.userInfo.value = user
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    fun tap(root: View, text: String) {
        all(root).filter { it is TextView && it.text == text }.map { if (it.hasOnClickListeners()) it else it.parent as View }
            .first { it.hasOnClickListeners() }.performClick()
        idle()
    }

    /**
     * single() requires the latest toast's view to hold exactly one text.
     */
    fun toast() = texts(ShadowToast.getLatestToast().view).single()
}

/** Members list, invite behind the subscription check. */
class MemberTest : ScreenTest() {
    /** A finger drag from y0 to y1 over [v]. */
    private fun drag(v: View, y0: Float, y1: Float) {
        // All events share down time t; each of the ten moves is 10 ms later and covers a tenth of
        // the distance, e.g. from y0 = 990 to y1 = 10 the first move is at 990 + (10 − 990) / 10 =
        // 892.
        val t = SystemClock.uptimeMillis()
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50f, y0, 0))
        (1..10).forEach { v.dispatchTouchEvent(MotionEvent.obtain(t, t + it * 10, MotionEvent.ACTION_MOVE, 50f, y0 + (y1 - y0) * it / 10, 0)) }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 50f, y1, 0))
        idle()
    }

    @Test
    fun membersPageByPage() {
        val me = "5551100"
        (1..11).forEach { server.addFriend(me, "55512%02d".format(it)) }
        server.addPosition("5551201", "10.0,20.0", "Friend Street", "2024-05-01 10:00:00")
        start()
        login(me)
        CacheUtil.setLastLocation(RouteLocation("My Street", "1.0,2.0", "2024-05-02 11:00:00"))
        // Requests before this point are skipped by pages() below, so only this screen's list
        // requests are counted.
        val seen = server.requests.size
        nav.navigate(R.id.action_to_memberFragment)
        // Commits the navigation now, so the loading state can be seen before page 1 arrives.
        shown.parentFragmentManager.executePendingTransactions()
        val view = shown.requireView()
        assertEquals(listOf("Members", "Loading..."), texts(view))
        waitFor("page 1") { view.findViewById<View>(R.id.recyclerView) != null }
        val list = view.findViewById<SwipeRecyclerView>(R.id.recyclerView)
        val data = (list.originAdapter as MemberAdapter).data
        val friends = (1..11).map { "55512%02d".format(it) }
        // The own row "Me" comes first, followed by the first ten friends from page 1.
        assertEquals(listOf("Me") + friends.take(10), data.map { it.phone })
        // The own row shows the cached last location set above, and friend 5551201 shows the
        // position the server holds; the other friends have none, so only the first nine texts are
        // checked.
        assertEquals(listOf("Members", "Me", "2024-05-02 11:00:00", "Last location:", "My Street", "5551201", "2024-05-01 10:00:00", "Last location:", "Friend Street"), texts(view).take(9))
        val footer = { list.findViewById<TextView>(R.id.tv_message)?.text?.toString() }
        // Keeps each list request's first query parameter, its page number.
        val pages = { server.requests.drop(seen).filter { it.path == "api/user/friends" }.map { it.query!!.substringBefore('&') } }
        // Dragging from near the bottom to near the top scrolls to the end, which asks for the
        // next page.
        drag(list, list.height - 10f, 10f)
        // 12 is "Me" plus all eleven friends.
        waitFor("page 2") { data.size == 12 }
        assertEquals(friends, data.drop(1).map { it.phone })
        drag(list, list.height - 10f, 10f)
        // A second drag after the last page shows the footer without a third request, as pages()
        // confirms.
        assertEquals("No more data", footer())
        assertEquals(listOf("page=1", "page=2"), pages())
        // Robolectric draws no frames, so the pull's spinner never ends; call the listener it ends with.
        val refresh = (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(list.parent) as SwipeRefreshLayout.OnRefreshListener)
        // A refresh reloads from page 1 and replaces the list: "Me" plus ten friends is 11.
        refresh.onRefresh()
        waitFor("refresh") { data.size == 11 }
        assertEquals(listOf("page=1", "page=2", "page=1"), pages())
        // Makes the server fail requests; finally turns this off so later steps and tests get
        // normal answers.
        server.failing = true
        try {
            refresh.onRefresh()
            waitFor("error") { "Tap to retry" in texts(view) }
        } finally {
            server.failing = false
        }
        // Tapping the error view reloads and first shows the loading state again.
        view.findViewById<View>(R.id.ll_error).performClick()
        assertEquals(listOf("Members", "Loading..."), texts(view))
        waitFor("retry") { view.findViewById<View>(R.id.recyclerView) != null }
        assertEquals(listOf("Me") + friends.take(10), data.map { it.phone })
        assertEquals("page=1", pages().last())
        list.scrollToPosition(0)
        idle()
        // Row 0 is "Me", which opens the route screen with no friendId, i.e. the own route.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        assertEquals(R.id.locationFragment, nav.currentDestination?.id)
        assertNull(nav.currentBackStackEntry!!.arguments?.getString("friendId"))
        nav.navigateUp()
        // Going back recreates the members view, so the list is looked up again from shown rather
        // than reusing list.
        waitFor("members again") { shown.view?.findViewById<View>(R.id.recyclerView) != null }
        shown.requireView().findViewById<SwipeRecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        // Row 1 is friend 5551201, and the route screen receives that user's server id as
        // friendId.
        assertEquals(server.users["5551201"]!!.id, nav.currentBackStackEntry!!.arguments?.getString("friendId"))
    }

    @Test
    fun inviteBehindSubscription() {
        val phone = "5551300"
        start()
        nav.navigate(R.id.action_to_memberFragment)
        idle()
        val member = shown as MemberFragment
        // While logged out, the invite button leads to the login screen.
        member.requireView().findViewById<View>(R.id.floatBtn).performClick()
        idle()
        assertEquals(R.id.loginFragment, nav.currentDestination?.id)
        // The fields are empty, so they are found by hint.
        val field = { hint: String -> all(shown.requireView()).first { it is EditText && it.hint == hint } as EditText }
        field("Phone number").setText(phone)
        tap(shown.requireView(), "Get Code")
        waitFor("code") { server.issuedCode(phone) != null }
        field("Verification code").setText(server.issuedCode(phone))
        tap(shown.requireView(), "Login")
        // Login returns to the members page; the same MemberFragment instance is used again below.
        waitFor("login") { nav.currentDestination?.id == R.id.memberFragment }
        member.requireView().findViewById<View>(R.id.floatBtn).performClick()
        idle()
        // Every user of the replacement has an expire_date already passed.
        assertEquals(R.id.rechargeFragment, nav.currentDestination?.id)
        // A failed check opens no phone dialog and sends the user to recharge instead.
        assertNull(member.phoneDialog)
        assertFalse(ShadowDialog.getLatestDialog() is PhoneInputDialog)
        nav.navigateUp()
        idle()
        // The block behind the check, run as it runs there.
        val open = {
            member.phoneDialog = PhoneInputDialog(main)
            member.phoneDialog?.show()
            member.phoneDialog?.window?.decorView?.background = null
            idle()
            member.phoneDialog!!
        }
        // Each call builds a fresh dialog and stores it in member.phoneDialog as the fragment
        // would.
        var dialog = open()
        tap(dialog.window!!.decorView, "Send invitation")
        // With no phone entered, sending only toasts and the dialog stays open.
        assertEquals("Enter phone number first!", toast())
        assertTrue(dialog.isShowing)
        dialog.findViewById<EditText>(R.id.phoneEdit).setText("5557000")
        tap(dialog.window!!.decorView, "Send invitation")
        // nextStartedActivity returns the next intent the activity started and removes it from the
        // recorded list.
        val sms = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, sms.action)
        assertEquals("smsto:5557000", sms.dataString)
        val user = server.users[phone]!!
        // The SMS body ends with an invite link carrying the logged-in user's code and phone.
        assertTrue(sms.getStringExtra("sms_body")!!.endsWith("?code=${user.code}&phone=$phone"))
        assertFalse(dialog.isShowing)
        dialog = open()
        tap(dialog.window!!.decorView, "Choose from contacts")
        // Choosing from contacts starts a pick intent; its result arrives through
        // chooseContactResult below.
        assertEquals(Intent.ACTION_PICK, shadowOf(main).nextStartedActivity.action)
        // What MainActivity's contact-picker result posts.
        eventViewModel.chooseContactResult.value = "5557001"
        // The dialog observes chooseContactResult and copies the value into its phone field.
        idle()
        assertEquals("5557001", dialog.findViewById<EditText>(R.id.phoneEdit).text.toString())
    }
}
