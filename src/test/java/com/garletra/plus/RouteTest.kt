/*
 * Drives the route screen for the own history and for a friend's. It opens on the last 24 hours,
 * shown as markers and a polyline on the GoogleMap taken from the page's SupportMapFragment. It
 * then picks ranges through a date dialog followed by a time dialog and searches. lastQuery
 * decodes the latest positions GET so that its start and end dates can be compared with the labels
 * at minute precision.
 */
package com.garletra.plus

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.widget.TextView
import androidx.core.os.bundleOf
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import java.net.URLDecoder
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Route history: own or a friend's, over a range picked with DateTimePicker. */
class RouteTest : ScreenTest() {
    /**
     * Labels and queries carry minutes but no seconds.
     */
    private val minutes = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")

    /** The last route query: path and its start/end dates. */
    private fun lastQuery() = server.requests.last { it.method == "GET" && it.path.endsWith("positions") }.let { r ->
        listOf(r.path) + URLDecoder.decode(r.query, "UTF-8").split('&').filter { it.startsWith("start_date") || it.startsWith("end_date") }
    }

    private fun label(id: Int) = shown.requireView().findViewById<TextView>(id).text.toString()

    /** The labels show the 24 h up to now, and the last query asked [path] for them. */
    private fun assertLastDay(now: LocalDateTime, path: String) {
        val to = label(R.id.locationEndTime)
        // now is taken before the screen opens, so the label may already be one minute later; both
        // values are accepted.
        assertTrue(to == now.format(minutes) || to == now.plusMinutes(1).format(minutes))
        // The start is derived from the end label minus one day, so both come from the same
        // minute.
        val from = LocalDateTime.parse(to, minutes).minusDays(1).format(minutes)
        assertEquals(from, label(R.id.locationStartTime))
        assertEquals(listOf(path, "start_date=$from", "end_date=$to"), lastQuery())
    }

    /**
     * Returns the map only if getMapAsync runs its callback before returning; otherwise !! throws.
     */
    private fun map(): GoogleMap {
        var map: GoogleMap? = null
        (shown.childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { map = it }
        return map!!
    }

    /**
     * Taps the row, sets the date (DatePickerDialog months count from 0, hence the −1) and
     * confirms, then sets and confirms the time in the dialog that follows.
     */
    private fun pick(row: String, at: LocalDateTime) {
        tap(shown.requireView(), row)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(at.year, at.monthValue - 1, at.dayOfMonth) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(at.hour, at.minute) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    @Test
    fun routeOfLastDayAndPickedRange() {
        val me = "5551400"
        val friend = "5551401"
        val now = LocalDateTime.now()
        val seconds = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        (3 downTo 1).forEach { server.addPosition(me, "1.$it,2.$it", "Place $it", now.minusHours(it.toLong()).format(seconds)) }
        // Three days back, outside the default 24 hours, so only the range search below finds it.
        server.addPosition(me, "9.0,9.0", "Old place", now.minusDays(3).format(seconds))
        server.addFriend(me, friend)
        server.addPosition(friend, "5.0,6.0", "Friend place", now.minusHours(5).format(seconds))
        start()
        login(me)
        nav.navigate(R.id.action_to_locationFragment)
        waitFor("route") { map().markers.isNotEmpty() }
        assertLastDay(now, "api/user/positions")
        assertEquals(listOf("From: ", label(R.id.locationStartTime), "To: ", label(R.id.locationEndTime), "Search"), texts(shown.requireView()))
        assertEquals(listOf("Place 3", "Place 2", "Place 1"), map().markers.map { it.title })
        // Markers follow time order: the oldest gets the start icon, the middle one the middle
        // icon, the newest the end icon.
        assertEquals(listOf(R.mipmap.start_dot, R.mipmap.middle_dot, R.mipmap.end_dot), map().markers.map { it.options.icon!!.resourceId })
        // The polyline runs from the oldest point to the newest.
        assertEquals(listOf(1.3, 1.2, 1.1), map().polylines.last().points.map { it.latitude })

        // A start one hour after the end label must be refused when searching.
        val later = now.plusHours(1)
        pick("From: ", later)
        assertEquals(later.format(minutes), label(R.id.locationStartTime))
        tap(shown.requireView(), "Search")
        assertEquals("From time must be earlier than to time", toast())
        // The range from four days to two days ago contains only Old place.
        val start = now.minusDays(4)
        val end = now.minusDays(2)
        pick("From: ", start)
        pick("To: ", end)
        tap(shown.requireView(), "Search")
        waitFor("old route") { map().markers.size == 1 }
        assertEquals(listOf("api/user/positions", "start_date=${start.format(minutes)}", "end_date=${end.format(minutes)}"), lastQuery())
        assertEquals("Old place", map().markers.single().title)

        nav.navigateUp()
        idle()
        val id = server.users[friend]!!.id
        // Passing friendId switches the query to that friend's positions path.
        nav.navigate(R.id.action_to_locationFragment, bundleOf("friendId" to id))
        waitFor("friend route") { map().markers.isNotEmpty() }
        assertLastDay(now, "api/friends/$id/positions")
        assertEquals(listOf("Friend place"), map().markers.map { it.title })
        pick("From: ", now.minusMinutes(30))
        tap(shown.requireView(), "Search")
        // The second toast overall, after the earlier range error, is the empty-result message:
        // the friend's only position is 5 h old, outside the last 30 minutes.
        waitFor("empty") { ShadowToast.shownToastCount() == 2 }
        assertEquals("start_date=${now.minusMinutes(30).format(minutes)}", lastQuery()[1])
        assertEquals("There are no track records for this time period", toast())
        // An empty result clears the markers from the map.
        assertEquals(0, map().markers.size)
    }
}
