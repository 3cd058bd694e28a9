package ru.alneria.sdk.map

/**
 * Options of dashed polyline.
 */
data class DashedPolylineOptions(
    /**
     * Length of a single dash in logical pixels.
     */
    val dashLength: LogicalPixel = LogicalPixel(5f),
    /**
     * The interval between two consecutive dashes in logical pixels.
     */
    val dashSpaceLength: LogicalPixel = LogicalPixel(2f),
) {
    /**
     * An empty internal companion that can serve as the receiver for module-internal extensions.
     */
    internal companion object {
    }
}
