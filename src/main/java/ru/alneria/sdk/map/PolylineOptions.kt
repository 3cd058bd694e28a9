package ru.alneria.sdk.map

import ru.alneria.sdk.coordinates.GeoPoint

/**
 * Styling options for [Polyline].
 *
 * @property points polyline coordinates on the map.
 * @property width line width.
 * @property color line color.
 * @property erasedPart part of a line from its beginning that should be erased.
 * @property dashedPolylineOptions params for dashed lines.
 * @property gradientPolylineOptions params for line gradient.
 * @property visible object visibility.
 * @property userData custom user data.
 * @property zIndex object elevation relative to other map objects.
 */
data class PolylineOptions(
    val points: List<GeoPoint>,
    val width: LogicalPixel = LogicalPixel(1f),
    val color: Color = Color(),
    val erasedPart: Double = 0.0,
    val dashedPolylineOptions: DashedPolylineOptions? = null,
    val gradientPolylineOptions: GradientPolylineOptions? = null,
    val visible: Boolean = true,
    val userData: Any? = null,
    val zIndex: ZIndex = ZIndex(0)
) {
    /**
     * Only points has no default, so it must always be supplied. Otherwise width is 1 logical
     * pixel, erasedPart is 0.0, visible is true and zIndex is 0.
     */
    companion object {}
}
