// Stand-in for Google Maps (com.google.android.gms.maps); no map is drawn. The GoogleMap keeps the
// markers, lines and camera it is given so a run can read them.
package com.google.android.gms.maps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions

fun interface OnMapReadyCallback {
    fun onMapReady(googleMap: GoogleMap)
}

class CameraUpdate internal constructor(val bounds: LatLngBounds, val padding: Int)

object CameraUpdateFactory {
    fun newLatLngBounds(bounds: LatLngBounds, padding: Int) = CameraUpdate(bounds, padding)
}

class GoogleMap internal constructor() {
    val markers = mutableListOf<Marker>()
    val polylines = mutableListOf<Polyline>()
    var camera: CameraUpdate? = null
        private set

    fun addMarker(options: MarkerOptions): Marker = Marker(options).also { markers.add(it) }

    /** Snapshots the options' current points, as a drawn line would. */
    fun addPolyline(options: PolylineOptions): Polyline =
        Polyline(options.points.toList()).also { polylines.add(it) }

    fun animateCamera(update: CameraUpdate) {
        camera = update
    }

    fun clear() {
        markers.clear()
        polylines.clear()
    }
}

/** Hands its GoogleMap to getMapAsync callers once its view exists. */
class SupportMapFragment : Fragment() {
    private var map: GoogleMap? = null
    private val pending = mutableListOf<OnMapReadyCallback>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val created = GoogleMap()
        map = created
        pending.forEach { it.onMapReady(created) }
        pending.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        map = null
    }

    fun getMapAsync(callback: OnMapReadyCallback) {
        map?.let { callback.onMapReady(it) } ?: pending.add(callback)
    }
}
