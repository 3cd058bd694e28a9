/*
 * Zoom range value that by default allows zoom from 0 to 20.
 */
package ru.alneria.sdk.map

/**
 * Map zoom limit.
 */
data class CameraZoomRestrictions(
    val minZoom: Zoom = Zoom(0f),
    val maxZoom: Zoom = Zoom(20f)
) {
    companion object
}
