package ru.alneria.sdk.map

import ru.alneria.sdk.NativeObject
import ru.alneria.sdk.coordinates.GeoPoint
import ru.alneria.sdk.geometry.GeoPointWithElevation

/**
 * Projection class for the current state of the map.
 * Operates geographic coordinates (GeoPointWithElevation) and x-y viewport coordinates (ScreenPoint).
 */
class Projection
/**
 * Internal: instances only wrap a pointer supplied inside the SDK. The GeoPoint overload of
 * mapToScreen works on Mercator coordinates; the GeoPointWithElevation overload also takes ground
 * elevation into account.
 */
internal constructor(
    nativePtr: Long
) : NativeObject(nativePtr) {
    // Releases the native projection through close() when the wrapper is collected.
    override fun finalize() = close()

    companion object {}

    /**
     * Converts Mercator map coordinates to a viewport coordinate.
     *
     * @param point Map coordinate to convert.
     * @return Point in the screen coordinate system.
     */
    external fun mapToScreen(point: GeoPoint): ScreenPoint;

    /**
     * Converts ground coordinates (including ground elevation) to a screen coordinate.
     *
     * @param point Ground point to convert.
     * @return Point in the screen coordinate system.
     */
    external fun mapToScreen(point: GeoPointWithElevation): ScreenPoint;

    /**
     * Converts viewport coordinates to Mercator coordinates.
     *
     * @param point Viewport point coordinates to convert.
     * @return Point in the Mercator projection.
     */
    external fun screenToMap(point: ScreenPoint): GeoPoint;
}
