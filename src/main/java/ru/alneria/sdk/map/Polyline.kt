package ru.alneria.sdk.map

import ru.alneria.sdk.coordinates.GeoPoint

/**
 * Wraps a native polyline; every property below reads or writes native state directly, with
 * nothing cached on the Kotlin side.
 */
class Polyline internal constructor(nativePtr: Long)
    : SimpleMapObject(nativePtr) {
    /**
     * Releases the native handle through close() if the wrapper is collected without being closed.
     */
    override fun finalize() = close()

    /**
     * Create a new polyline on the map.
     *
     * @param options Styling options for polyline.
     * @see [PolylineOptions]
     */
    constructor(options: PolylineOptions) : this(nativePtr = 0) {
        // The primary constructor gets a zero pointer; the native polyline is built only here,
        // from options.
        _constructor(options)
    }
    private external fun _constructor(options: PolylineOptions)

    companion object

    /**
     * Coordinates of points of a polyline on the map.
     */
    var points: List<GeoPoint>
        get() = _points()
        set(value) { _setPoints(value) }
    /**
     * Each read of points crosses into native code, so keep the list in a local rather than
     * reading it in a loop.
     */
    private external fun _points(): List<GeoPoint>
    private external fun _setPoints(points: List<GeoPoint>)

    /**
     * Line width.
     */
    var width: LogicalPixel
        get() = _width()
        set(value) { _setWidth(value) }
    private external fun _width(): LogicalPixel
    private external fun _setWidth(width: LogicalPixel)

    /**
     * Line color.
     */
    var color: Color
        get() = _color()
        set(value) { _setColor(value) }
    private external fun _color(): Color
    private external fun _setColor(color: Color)

    /**
     * Erased part of a line from its beginning.
     */
    var erasedPart: Double
        get() = _erasedPart()
        set(value) { _setErasedPart(value) }
    private external fun _erasedPart(): Double
    private external fun _setErasedPart(part: Double)

    /**
     * Parameters of dashed line.
     */
    var dashedPolylineOptions: DashedPolylineOptions?
        get() = _dashedPolylineOptions()
        set(options) { _setDashedPolylineOptions(options) }
    /**
     * Null is accepted both ways and is passed to native code as is.
     */
    private external fun _dashedPolylineOptions(): DashedPolylineOptions?
    private external fun _setDashedPolylineOptions(options: DashedPolylineOptions?)

    /**
     * Parameters settings for line gradient.
     */
    var gradientPolylineOptions: GradientPolylineOptions?
        get() = _gradientPolylineOptions()
        set(options) { _setGradientPolylineOptions(options) }
    private external fun _gradientPolylineOptions(): GradientPolylineOptions?
    private external fun _setGradientPolylineOptions(options: GradientPolylineOptions?)
}
