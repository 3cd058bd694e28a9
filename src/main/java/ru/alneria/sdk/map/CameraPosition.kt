/*
 * Camera state value where tilt and bearing default to zero, so only point and zoom are required.
 */
package ru.alneria.sdk.map

import ru.alneria.sdk.coordinates.Bearing
import ru.alneria.sdk.coordinates.GeoPoint

/**
 * The camera position.
 */
data class CameraPosition(
    val point: GeoPoint,
    val zoom: Zoom,
    val tilt: Tilt = Tilt(0f),
    val bearing: Bearing = Bearing(0.0),
) {
    companion object
}
