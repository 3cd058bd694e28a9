package ru.alneria.sdk.map

/** Point on the map in relative coordinates from 0.0 to 1.0.
 *
 * The default is CameraPositionPoint(0.5f, 0.5f).
 */
data class CameraPositionPoint(val x: Float = 0.5f, val y: Float = 0.5f) {
    /**
     * Defaults (0.5, 0.5) place the point at the centre of the map.
     */
    companion object
}
