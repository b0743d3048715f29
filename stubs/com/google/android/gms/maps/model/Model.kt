// Stand-in for Google Maps' model classes (com.google.android.gms.maps.model): plain values.
package com.google.android.gms.maps.model

/**
 * Stores the values unchanged; Google's LatLng clamps latitude to ±90 and wraps longitude.
 */
data class LatLng(val latitude: Double, val longitude: Double)

/**
 * No check on corner order, unlike Google's constructor, which rejects a southwest corner above
 * the northeast one.
 */
class LatLngBounds(val southwest: LatLng, val northeast: LatLng) {
    class Builder {
        private val points = mutableListOf<LatLng>()

        fun include(point: LatLng) = apply { points.add(point) }

        /**
         * Plain longitude min and max; Google's builder may wrap across the 180th meridian
         * instead.
         */
        fun build(): LatLngBounds {
            check(points.isNotEmpty()) { "no included points" }
            return LatLngBounds(
                LatLng(points.minOf { it.latitude }, points.minOf { it.longitude }),
                LatLng(points.maxOf { it.latitude }, points.maxOf { it.longitude })
            )
        }
    }
}

class BitmapDescriptor internal constructor(val resourceId: Int)

object BitmapDescriptorFactory {
    fun fromResource(resourceId: Int) = BitmapDescriptor(resourceId)
}

open class Cap

class RoundCap : Cap()

class MarkerOptions {
    var position: LatLng? = null
        private set
    var title: String? = null
        private set
    var snippet: String? = null
        private set
    var anchorU = 0.5f
        private set
    var anchorV = 1f
        private set
    var icon: BitmapDescriptor? = null
        private set

    fun position(latLng: LatLng) = apply { position = latLng }
    fun title(title: String?) = apply { this.title = title }
    fun snippet(snippet: String?) = apply { this.snippet = snippet }
    fun anchor(u: Float, v: Float) = apply { anchorU = u; anchorV = v }
    fun icon(icon: BitmapDescriptor?) = apply { this.icon = icon }
}

class Marker internal constructor(val options: MarkerOptions) {
    val title get() = options.title
}

class PolylineOptions {
    val points = mutableListOf<LatLng>()
    var color = 0xff000000.toInt()
        private set
    var startCap: Cap? = null
        private set
    var endCap: Cap? = null
        private set

    fun color(color: Int) = apply { this.color = color }
    fun startCap(cap: Cap) = apply { startCap = cap }
    fun endCap(cap: Cap) = apply { endCap = cap }
    fun add(point: LatLng) = apply { points.add(point) }
}

class Polyline internal constructor(val points: List<LatLng>)
