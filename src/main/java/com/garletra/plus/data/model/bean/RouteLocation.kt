/*
 * Holds one route point: address, coordinate and date strings, all defaulting empty.
 */
package com.garletra.plus.data.model.bean

data class RouteLocation(
    val address: String = "",
    val coordinate: String = "",
    val date: String = ""
)
