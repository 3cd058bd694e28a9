/*
 * Wraps a native polygon map object created from PolygonOptions. Its contours, fill color, stroke
 * color and stroke width are properties whose getters and setters each call a private native
 * function. As a result, every read and every write goes to native code.
 */
package ru.alneria.sdk.map

import ru.alneria.sdk.coordinates.GeoPoint

public class Polygon(nativePtr: Long) : SimpleMapObject(nativePtr) {

    /**
     * Passes 0 to the primary constructor, then gives the options to the native _constructor.
     */
    public constructor(options: PolygonOptions) : this(0) {
        _constructor(options)
    }

    private external fun _constructor(options: PolygonOptions)

    public var contours: List<List<GeoPoint>>
        get() = _contours()
        set(value) = _setContours(value)

    public var color: Color
        get() = _color()
        set(value) = _setColor(value)

    public var strokeColor: Color
        get() = _strokeColor()
        set(value) = _setStrokeColor(value)

    public var strokeWidth: LogicalPixel
        get() = _strokeWidth()
        set(value) = _setStrokeWidth(value)

    private external fun _contours(): List<List<GeoPoint>>
    private external fun _setContours(contours: List<List<GeoPoint>>)

    private external fun _color(): Color
    private external fun _setColor(color: Color)

    private external fun _strokeColor(): Color
    private external fun _setStrokeColor(color: Color)


    private external fun _strokeWidth(): LogicalPixel
    private external fun _setStrokeWidth(width: LogicalPixel)

    public override fun finalize() {
        close()
    }

    public companion object {

    }
}
