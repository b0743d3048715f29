/*
 * Drives MainActivity under Robolectric against the test server; home() waits for the home
 * destination and dismisses the dialog that explains location. One test signs in through the API,
 * grants location, simulates a GPS fix and waits for the server to record it. The others cover the
 * foreground service, a refused permission together with the home links, and the settings request
 * when location is off.
 */
package com.garletra.plus

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Notification
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.Navigation
import com.garletra.plus.app.appViewModel
import com.garletra.plus.app.network.apiService
import com.garletra.plus.app.util.CacheUtil
import com.garletra.plus.app.util.LocationForegroundService
import com.garletra.plus.data.repository.httpRequestCoroutine
import com.garletra.plus.ui.activity.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The location service and the home screen with my location. */
class HomeTest : AppTest() {
    /**
     * Getters, so each use reads the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val locations get() = shadowOf(app.getSystemService(LocationManager::class.java))
    /**
     * Both permissions, in the order the refused-permission test expects the app to request them.
     */
    private val location = arrayOf(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)

    /** Home on first use, past the dialog that says why location is needed. */
    private fun home(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor("home") { Navigation.findNavController(main, R.id.host_fragment).currentDestination?.id == R.id.navigation_home }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.understand).performClick()
        // Runs what the click queued, such as the permission request the refused-permission test
        // reads, before returning.
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    private fun dialogMessage() = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()

    @Test
    fun serviceRunsInForegroundUntilStopped() {
        LocationForegroundService.startService(app)
        // Robolectric only records startService, so the service is built from that recorded intent
        // and given start id 1 by hand.
        val controller = Robolectric.buildService(LocationForegroundService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        val service = shadowOf(controller.get())
        val notification = service.lastForegroundNotification
        assertEquals("Geolocation detection running.", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals(app.packageName, notification.channelId)
        // Stopping is also sent as a start intent, delivered here as start id 2; after it the
        // service must have left the foreground.
        LocationForegroundService.stopService(app)
        controller.withIntent(shadowOf(app).nextStartedService).startCommand(0, 2)
        assertTrue(service.isForegroundStopped)
    }

    @Test
    fun fixIsGeocodedCachedUploadedAndShownOnMe() {
        val phone = "15500000005"
        // Signs in before opening home, so that CacheUtil.isLogin() holds and saveLocation uploads
        // the fix. issuedCode is the code the test server sent.
        runBlocking {
            apiService.sendCode(phone, "86")
            val user = httpRequestCoroutine.loginByCode(phone, server.issuedCode(phone)!!).responseData
            CacheUtil.setUser(user)
            appViewModel.userInfo.value = user
        }
        shadowOf(app).grantPermissions(*location)
        val main = home()
        // This fix becomes the latlng "12.34,56.78", which the test server's geocoder is expected
        // to name "12.3400 N, 56.7800 E".
        locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 12.34; longitude = 56.78 })
        // Geocoding and upload run on IO threads, so the test polls for the server's record.
        waitFor("upload") { server.users[phone]!!.positions.isNotEmpty() }
        val last = CacheUtil.getLastLocation()!!
        assertEquals("12.3400 N, 56.7800 E", last.address)
        assertEquals("12.3400 N, 56.7800 E" to "12.34,56.78", server.users[phone]!!.positions[0].let { it.address to it.coordinate })
        // Expects the phone, the address and the date stamped by saveLocation, in layout order.
        assertEquals(listOf(phone, last.address, last.date), texts(main.findViewById(R.id.homeMemberLayout)))
    }

    @Test
    fun refusedPermissionShowsDeniedAndHomeLinksOpenScreens() {
        val main = home()
        val asked = shadowOf(main).lastRequestedPermission
        assertEquals(location.toList(), asked.requestedPermissions.toList())
        // Both permissions are then refused with the rationale flag on for fine location, the case
        // expected to show the denied message.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(ACCESS_FINE_LOCATION, true)
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PERMISSION_DENIED, PERMISSION_DENIED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(main.getString(R.string.location_permission_denied), dialogMessage())

        val nav = Navigation.findNavController(main, R.id.host_fragment)
        // The i-th clickable opens the i-th screen: the header opens mine, the banner opens
        // recharge, and the first and second bottom children open member and location.
        listOf(R.id.mineFragment, R.id.rechargeFragment, R.id.memberFragment, R.id.locationFragment).forEachIndexed { i, screen ->
            val bottom = main.findViewById<ViewGroup>(R.id.homeBottomLayout)
            listOf(main.findViewById(R.id.homeHeaderLayout), main.findViewById(R.id.homeBanner), bottom.getChildAt(0), bottom.getChildAt(1))[i].performClick()
            waitFor("screen $i") { nav.currentDestination?.id == screen }
            nav.navigateUp()
            waitFor("home again") { main.findViewById<View>(R.id.homeBottomLayout) != null }
        }
    }

    @Test
    fun locationOffAsksForTheSettings() {
        shadowOf(app).grantPermissions(*location)
        // Permission granted but location off should lead home to the settings dialog instead of a
        // fix.
        locations.setLocationEnabled(false)
        val main = home()
        assertEquals("Location services are off. Please turn them on to share your location.", dialogMessage())
        // button1 is the dialog's positive button. It should start the location settings for a
        // result with request code 99012, the same code LaunchTest feeds back.
        ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.button1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS to 99012, request.intent.action to request.requestCode)
    }
}
