package ru.alneria.sdk.map

import ru.alneria.sdk.coordinates.GeoPoint

/** Circle options. */
data class CircleOptions(
    /** The circle center coordinates within the map. */
    val position: GeoPoint,
    /** The circle radius in meters. */
    val radius: Meter,
    /** The circle fill color. */
    val color: Color = Color(),
    /** The line width in logical pixels. */
    val strokeWidth: LogicalPixel = LogicalPixel(0f),
    /** The color of the outline. */
    val strokeColor: Color = Color(),
    /** Visibility of the circle on the map. */
    val visible: Boolean = true,
    /** User data link */
    val userData: Any? = null,
    /** Circle's z-index. */
    val zIndex: ZIndex = ZIndex(0)
) {
    /**
     * Only position and radius are required. Color() defaults to opaque black, strokeWidth to 0,
     * visible to true and zIndex to 0.
     */
    companion object
}
