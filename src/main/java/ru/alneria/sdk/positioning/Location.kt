/*
 * Data class holding coordinates, nullable altitude, course and ground speed, plus source name and
 * timestamp.
 */
package ru.alneria.sdk.positioning

import ru.alneria.sdk.Duration

data class Location(
    val coordinates: LocationCoordinates,
    val altitude: LocationFuzzyDouble?,
    val course: LocationCourse?,
    val groundSpeed: LocationFuzzyDouble?,
    val source: String,
    val timestamp: Duration
) {
    companion object
}
