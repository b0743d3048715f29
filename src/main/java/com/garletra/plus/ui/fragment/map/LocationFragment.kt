/*
 * Shows a member's location track on a Google Map for a chosen time window. initView reads an
 * optional friendId, fills the two time labels and requests the map asynchronously, while
 * lazyLoadData asks RequestMemberViewModel for either the friend's route or the user's own route.
 * Drawing happens in addMarker, which is called both from the map-ready callback and from the
 * routeList observer, so whichever of map and data arrives second triggers the draw. The picker
 * rewrites startTime and endTime as "yyyy-MM-dd HH:mm" strings, and submit reloads the route with
 * them.
 */
package com.garletra.plus.ui.fragment.map

import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RoundCap
import com.garletra.plus.R
import com.garletra.plus.app.base.BaseFragment
import com.garletra.plus.app.weight.datetimepicker.DateTimePicker
import com.garletra.plus.databinding.FragmentMapLocationBinding
import com.garletra.plus.viewmodel.request.RequestMemberViewModel
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.util.dp2px
import java.util.Calendar
import java.util.Date

class LocationFragment : BaseFragment<BaseViewModel, FragmentMapLocationBinding>() {
    private val requestMemberViewModel by viewModels<RequestMemberViewModel>()
    /**
     * Assigned only inside the getMapAsync callback, so addMarker checks isInitialized before
     * touching it.
     */
    private lateinit var mMap: GoogleMap

    var startTime: String
    var endTime: String
    private var friendId: String? = null

    init {
        // Default range: the last 24 hours
        val current = Calendar.getInstance().timeInMillis
        // The offset is 86,400,000 ms, which fits in an Int before being subtracted from the Long;
        // at 10:30 now, the start becomes 10:30 on the previous day.
        startTime = TimeUtils.millis2String(current - 1000 * 60 * 60 * 24, "yyyy-MM-dd HH:mm")
        endTime = TimeUtils.millis2String(current, "yyyy-MM-dd HH:mm")
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A null friendId selects the user's own route in both lazyLoadData and submit.
        friendId = arguments?.getString("friendId")
        mDatabind.click = ProxyClick()
        mDatabind.includeHeader.headerBack.setOnClickListener { nav().navigateUp() }
        mDatabind.locationStartTime.text = startTime
        mDatabind.locationEndTime.text = endTime
        val mapFragment =
            childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync {
            mMap = it
            addMarker()
        }


    }

    override fun lazyLoadData() {
        if (friendId != null) {
            requestMemberViewModel.friendRoute(friendId!!, startTime, endTime)
        } else {
            requestMemberViewModel.myRoute(startTime, endTime)
        }


    }

    override fun createObserver() {
        requestMemberViewModel.routeList.observe(viewLifecycleOwner) {
            // A null or empty result only shows a toast; markers already on the map are left as
            // they are.
            if (it.isNullOrEmpty()) {
                ToastUtils.showLong("There are no track records for this time period")

            } else {
                addMarker()
            }
        }

    }

    private fun addMarker() {
        if (!::mMap.isInitialized) {
            return
        }
        // Returns early when the map is not ready yet or when no route has arrived, so either
        // caller may run first without failing.
        if (requestMemberViewModel.routeList.value.isNullOrEmpty()) {
            return
        }
        // Collects every drawn point so the camera can be fitted around the whole track.
        val builder = LatLngBounds.Builder()
        var options = PolylineOptions().color(Color.parseColor("#1FD08C")).startCap(RoundCap())
            .endCap(RoundCap())
        // Entries without a comma are dropped; the destructuring keeps the first two parts, so
        // "22.5,114.1" becomes LatLng(22.5, 114.1), and a non-numeric part throws
        // NumberFormatException.
        requestMemberViewModel.routeList.value?.filter { it.coordinate.contains(",") }
            ?.let { locationList ->
                locationList.forEachIndexed { index, routeLocation ->
                    val (lat, lng) = routeLocation.coordinate.split(",")
                    val point = LatLng(lat.toDouble(), lng.toDouble())
                    builder.include(point)
                    // The same options object keeps growing, so each polyline added in the loop
                    // holds every point up to the current one.
                    options.add(point)
                    //添加标记点
                    mMap.addMarker(
                        MarkerOptions()
                            .position(point)
                            .title(routeLocation.address)
                            .snippet(routeLocation.date)
                            .anchor(0.5f, 0.5f)
                            .icon(
                                BitmapDescriptorFactory.fromResource(
                                    if (index == 0) {
                                        // Index 0 gets the start icon even when the list has a
                                        // single point; with two points, index 1 equals size - 1
                                        // and gets the end icon.
                                        R.mipmap.start_dot
                                    } else if (index == locationList.size - 1) {
                                        R.mipmap.end_dot
                                    } else {
                                        R.mipmap.middle_dot
                                    }
                                )
                            )
                    )
                    //画线
                    mMap.addPolyline(options)
                    //调整地图可见范围
                    mMap.animateCamera(
                        CameraUpdateFactory.newLatLngBounds(
                            builder.build(),
                            mActivity.dp2px(20)
                        )
                    )
                }
            }
    }

    fun showDateTimePicker(type: Int) {
        // Any type other than 0 seeds the picker from endTime, but the listener below only writes
        // back for 0 or 1.
        val date: Date = if (type == 0) {
            TimeUtils.string2Date(startTime, "yyyy-MM-dd HH:mm")
        } else {
            TimeUtils.string2Date(endTime, "yyyy-MM-dd HH:mm")
        }

        val builder =
            DateTimePicker.Builder(mActivity).onDateTimeSetListener { year, month, day, hour, minute ->
                val calendar = Calendar.getInstance()
                // Seconds stay at the current time, but the "yyyy-MM-dd HH:mm" format drops them.
                calendar.set(year, month, day, hour, minute)
                if (type == 0) {
                    startTime = TimeUtils.date2String(calendar.time, "yyyy-MM-dd HH:mm")
                    mDatabind.locationStartTime.text = startTime
                }
                if (type == 1) {
                    endTime = TimeUtils.date2String(calendar.time, "yyyy-MM-dd HH:mm")
                    mDatabind.locationEndTime.text = endTime
                }
            }

        // Opens the picker on the currently stored value rather than on the present moment.
        val calendar: Calendar = Calendar.getInstance()
        calendar.time = date
        builder.initialValues(calendar).build().show()
    }

    inner class ProxyClick {

        fun start() {
            showDateTimePicker(0)
        }

        fun end() {
            showDateTimePicker(1)
        }

        fun submit() {
            val start = TimeUtils.string2Date(startTime, "yyyy-MM-dd HH:mm")
            val end = TimeUtils.string2Date(endTime, "yyyy-MM-dd HH:mm")
            // Equal times fail this check, so start and end must differ by at least a minute at
            // the shown precision.
            if (start.before(end)) {
                // Removes the old markers and lines before the reload; the routeList observer
                // draws the new result once it arrives.
                mMap.clear()
                if (friendId != null) {
                    requestMemberViewModel.friendRoute(friendId!!, startTime, endTime)
                } else {
                    requestMemberViewModel.myRoute(startTime, endTime)
                }

            } else {
                ToastUtils.showShort("From time must be earlier than to time")
            }

        }
    }

}
