package ru.alneria.sdk.map

import ru.alneria.sdk.coordinates.GeoPoint

/**
 * A circle object on the map.
 */
class Circle internal constructor(nativePtr: Long) : SimpleMapObject(nativePtr) {
    /**
     * Closes the native object on garbage collection if it was not closed earlier.
     */
    override fun finalize() = close()

    /**
     * Creates circle with given options.
     *
     * @param options Circle options.
     */
    constructor(options: CircleOptions) : this(0L) {
        // Starts from a zero handle, and _constructor then builds the native circle from options.
        _constructor(options)
    }

    /** The circle center coordinates within the map. */
    var position: GeoPoint
        get() = _position()
        set(value) {
            // No Kotlin backing field exists, so every getter and setter goes to native state.
            _setPosition(value)
        }

    /** The circle radius in meters. */
    var radius: Meter
        get() = _radius()
        set(value) {
            // The radius is in meters, while strokeWidth is in logical pixels.
            _setRadius(value)
        }

    /** The circle fill color. */
    var color: Color
        get() = _color()
        set(value) {
            _setColor(value)
        }

    /** The border width in logical pixel. */
    var strokeWidth: LogicalPixel
        get() = _strokeWidth()
        set(value) {
            _setStrokeWidth(value)
        }

    /** The circle stroke color. */
    var strokeColor: Color
        get() = _strokeColor()
        set(value) {
            _setStrokeColor(value)
        }

    /**
     * The underscore name would otherwise trigger a naming-style warning.
     */
    @Suppress("FunctionName")
    private external fun _constructor(options: CircleOptions)

    private external fun _position(): GeoPoint

    private external fun _setPosition(position: GeoPoint)

    private external fun _radius(): Meter

    private external fun _setRadius(radius: Meter)

    private external fun _color(): Color

    private external fun _setColor(color: Color)

    private external fun _strokeWidth(): LogicalPixel

    private external fun _setStrokeWidth(width: LogicalPixel)

    private external fun _strokeColor(): Color

    private external fun _setStrokeColor(color: Color)

    companion object
}
