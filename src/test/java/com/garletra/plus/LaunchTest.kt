/*
 * Checks the welcome screen for a returning user, where a countdown or an ad-loaded event opens
 * MainActivity once. Also checks MainActivity's back handling, its jump and contact events, its
 * location settings results, and the ENABLE and DISABLE service intents it sends on start and
 * destroy. Each check acts through the activity, an eventViewModel event or a recorded result,
 * then idles the main looper before reading toasts or started activities.
 */
package com.garletra.plus

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.navigation.Navigation
import com.garletra.plus.app.eventViewModel
import com.garletra.plus.app.util.CacheUtil
import com.garletra.plus.data.model.bean.JumpBean
import com.garletra.plus.ui.activity.MainActivity
import com.garletra.plus.ui.activity.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Returning launch and the main host (the first-run guide is StartApp). */
class LaunchTest : AppTest() {
    /** The phone's contacts: one row with a spaced number. */
    class Contacts : ContentProvider() {
        override fun onCreate() = true
        /**
         * Answers every query with the same single row, whatever uri or projection is asked for;
         * it is registered under the contacts authority before the pick.
         */
        override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(arrayOf(Phone.NUMBER, Phone.DISPLAY_NAME)).apply { addRow(arrayOf("138 0013 8000", "Ann")) }
        override fun getType(u: Uri): String? = null
        override fun insert(u: Uri, v: ContentValues?): Uri? = null
        override fun delete(u: Uri, s: String?, a: Array<String>?) = 0
        override fun update(u: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    /**
     * Advances the paused main looper's clock by time, running the tasks that come due.
     */
    private fun idle(time: Duration = Duration.ZERO) = shadowOf(Looper.getMainLooper()).idleFor(time)
    /**
     * Text of the latest toast, or null when none was shown.
     */
    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
    /**
     * Class name of the next recorded started activity, or null if there is none.
     */
    private fun started(activity: Activity) = shadowOf(activity).nextStartedActivity?.component?.className

    @Test
    fun returningLaunchOpensMainAtZeroOrOnAdLoaded() {
        // Marks a returning user, who sees the welcome image without the join button.
        CacheUtil.setFirst(false)
        val first = Robolectric.buildActivity(WelcomeActivity::class.java).setup()
        var welcome = first.get()
        assertEquals(View.VISIBLE, welcome.findViewById<View>(R.id.welcome_image).visibility)
        assertEquals(View.GONE, welcome.findViewById<View>(R.id.welcomeJoin).visibility)
        // Nothing has started after 4 seconds but MainActivity has after 5, so the countdown ends
        // between the two; the activity then finishes.
        idle(Duration.ofSeconds(4))
        assertNull(started(welcome))
        idle(Duration.ofSeconds(1))
        assertEquals(MainActivity::class.java.name, started(welcome))
        assertTrue(welcome.isFinishing)
        first.destroy()

        welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        // An ad-loaded event opens MainActivity at once, and idling 6 more seconds starts nothing
        // else, so the event cancelled the countdown.
        eventViewModel.adLoadedEvent.value = true
        assertEquals(MainActivity::class.java.name, started(welcome))
        idle(Duration.ofSeconds(6))
        assertNull("countdown cancelled", started(welcome))
    }

    @Test
    fun mainHostShowsHomeHandlesBackResultsAndEvents() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        val nav = Navigation.findNavController(main, R.id.host_fragment)
        waitFor("home") { nav.currentDestination?.id == R.id.navigation_home }
        // Setup starts the location service with the ENABLE action; destroy later sends DISABLE.
        assertEquals("com.garletra.plus.action.ENABLE", shadowOf(main.application).nextStartedService.action)

        nav.navigate(R.id.action_to_mineFragment)
        main.onBackPressedDispatcher.onBackPressed()
        assertEquals(R.id.navigation_home, nav.currentDestination?.id)

        // An unknown jump type gives the upgrade toast and clears the event to null.
        eventViewModel.jumpEvent.value = JumpBean("vip")
        idle()
        assertEquals("UnSupport Action Type: vip，Pls Upgrade App!", toast())
        assertNull(eventViewModel.jumpEvent.value)

        Robolectric.setupContentProvider(Contacts::class.java, ContactsContract.AUTHORITY)
        var picked = ""
        eventViewModel.chooseContactResult.observeForever { picked = it }
        // A contact request starts ACTION_PICK. The returned uri is read through the fake
        // provider, and the spaced number comes back with its spaces removed.
        eventViewModel.chooseContact.value = 1L
        val pick = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_PICK, pick.action)
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.withAppendedPath(Phone.CONTENT_URI, "1")))
        assertEquals("13800138000", picked)

        var asked = 0L
        eventViewModel.requestLocation.observeForever { asked = it }
        val settings = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        // Results for request code 99012 from the location settings: OK fires requestLocation with
        // a value above zero, and cancel shows a toast.
        main.startActivityForResult(settings, 99012)
        shadowOf(main).receiveResult(settings, Activity.RESULT_OK, null)
        assertTrue(asked > 0)
        shadowOf(main).receiveResult(settings, Activity.RESULT_CANCELED, null)
        idle()
        assertEquals("Location not enabled,user cancelled.", toast())

        // Back on home exits only on a second press: the first press shows a toast and keeps the
        // activity open.
        main.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals("Press back again to exit", toast())
        assertFalse(main.isFinishing)
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(main.isFinishing)
        controller.destroy()
        assertEquals("com.garletra.plus.action.DISABLE", shadowOf(main.application).nextStartedService.action)
    }
}
