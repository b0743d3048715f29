/*
 * Drives the first run of the app under Robolectric. WelcomeActivity is set up, and its join
 * button is tapped once on each of three guide pages while the banner's page index is checked and
 * each page's text is printed. The test then checks that the first-run flag is cleared, builds
 * MainActivity from the intent WelcomeActivity started, and waits until navigation reaches the
 * home destination.
 */
package com.garletra.plus

import android.os.Looper
import androidx.navigation.Navigation
import com.garletra.plus.app.util.CacheUtil
import com.garletra.plus.ui.activity.MainActivity
import com.garletra.plus.ui.activity.WelcomeActivity
import com.zhpan.bannerview.BannerViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The start command: the launcher through the first-run guide to the home screen. */
class StartApp : AppTest() {
    @Test
    fun launcherThroughGuideToHome() {
        // setup() takes the activity through create, start and resume, so its views exist before
        // they are looked up.
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        val join = welcome.findViewById<android.view.View>(R.id.welcomeJoin)!!
        val banner = welcome.findViewById<BannerViewPager<*, *>>(R.id.bannerView)!!
        // The banner must show page 0, then 1, then 2 before each tap; the third tap leaves the
        // guide.
        repeat(3) {
            assertEquals(it, banner.currentItem)
            println("Guide page ${it + 1}: " + texts(welcome.window.decorView))
            join.performClick()
            // Idling the main looper runs the work each click posted, before the next check reads
            // the banner.
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertFalse(CacheUtil.isFirst())
        // The intent WelcomeActivity passed to startActivity; MainActivity is built from it so any
        // extras it carries reach the activity.
        val next = shadowOf(welcome).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // The home destination may not be current right after setup, so waitFor is given a check
        // on host_fragment's current destination.
        waitFor("home") { Navigation.findNavController(main, R.id.host_fragment).currentDestination?.id == R.id.navigation_home }
        println("Home: " + texts(main.window.decorView))
    }
}
