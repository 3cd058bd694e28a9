/*
 * Pairs a GeoPoint value with its required Double accuracy.
 */
package ru.alneria.sdk.positioning

import ru.alneria.sdk.coordinates.GeoPoint

data class LocationCoordinates(val value: GeoPoint, val accuracy: Double) {
    companion object
}
