package ru.alneria.sdk.map

import ru.alneria.sdk.geometry.GeoPointWithElevation

/**
 * Information about the rendered object displayed on the map.
 *
 * @param closestViewportPoint Closest point to the rendering of [RenderedObject].
 * @param closestMapPoint Closest map point to [closestViewportPoint].
 * @param item Rendered object.
 */
data class RenderedObjectInfo(
    val closestViewportPoint: ScreenPoint,
    val closestMapPoint: GeoPointWithElevation,
    val item: RenderedObject
) {
    /**
     * closestMapPoint is derived from closestViewportPoint, so both refer to the same rendered
     * item.
     */
    companion object {}
}
