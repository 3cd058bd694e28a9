package ru.alneria.sdk.coordinates

/**
 * Инкапсулирует угол (в градусах).
 *
 * Используется в extension-методе:
 * - `move(bearing: Bearing, meter: Meter): GeoPoint`.
 *
 * @see GeoPoint
 * @param value курс, угол, измеряемый в градусах.
 */
data class Bearing(val value: Double = 0.0) {
    /**
     * Empty companion so extension functions can be declared on Bearing.Companion.
     */
    companion object
}
