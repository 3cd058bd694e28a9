/*
 * Wraps a native polyline geometry; its points are never stored in Kotlin and are fetched through
 * a native call on every read.
 */
package ru.alneria.sdk.geometry

import ru.alneria.sdk.coordinates.GeoPoint

class PolylineGeometry: Geometry {
    constructor(ptr: Long): super(ptr)

    /**
     * Delegates with a zero pointer first, then calls the native _constructor to build the object
     * from the points.
     */
    constructor(points: List<GeoPoint>): this(0L) {
        _constructor(points)
    }

    override fun finalize() {
        close()
    }

    val points: List<GeoPoint>
        get() = _points()

    companion object {}
    private external fun _constructor(points: List<GeoPoint>)

    private external fun _points(): List<GeoPoint>
}
