/*
 * A map marker whose properties all read and write native state through external methods, with no
 * Kotlin backing fields, so each getter returns the native side's current value. The internal
 * constructor wraps an existing native pointer. The public constructor first passes 0 to
 * SimpleMapObject, then native code builds the marker from MarkerOptions. Once it is built, all
 * changes go through the setters.
 */
package ru.alneria.sdk.map

import ru.alneria.sdk.geometry.GeoPointWithElevation

class Marker internal constructor(nativePtr: Long) : SimpleMapObject(nativePtr) {

    var isDraggable: Boolean
        get() = _isDraggable()
        set(value) = _setDraggable(value)

    var position: GeoPointWithElevation
        get() = _position()
        set(value) = _setPosition(value)

    var icon: Image?
        get() = _icon()
        set(value) = _setIcon(value)

    var iconMapDirection: MapDirection?
        get() = _iconMapDirection()
        set(value) = _setIconMapDirection(value)

    var iconWidth: LogicalPixel
        get() = _iconWidth()
        set(value) = _setIconWidth(value)

    var anchor: Anchor
        get() = _anchor()
        set(value) = _setAnchor(value)

    var text: String
        get() = _text()
        set(value) = _setText(value)

    var textStyle: TextStyle
        get() = _textStyle()
        set(value) = _setTextStyle(value)

    var iconOpacity: Opacity
        get() = _iconOpacity()
        set(value) = _setIconOpacity(value)

    var animatedAppearance: Boolean
        get() = _animatedAppearance()
        set(value) = _setAnimatedAppearance(value)

    /**
     * Creates new marker on the MapModel with the passed `options`
     * @param options marker options
     */
    constructor(options: MarkerOptions) : this(0L) {
        // This runs after the superclass was given pointer 0, so the native marker for this
        // instance is created from the options here.
        _constructor(options)
    }

    override fun finalize() {
        // Delegating to close means native cleanup also runs when the marker is garbage-collected
        // without an explicit close call.
        close()
    }

    /**
     * An empty companion lets other code declare extension functions on Marker.Companion.
     */
    companion object

    /**
     * External functions resolve to a loaded native library; calling one before that library is
     * loaded throws UnsatisfiedLinkError.
     */
    private external fun _constructor(options: MarkerOptions)
    private external fun _icon(): Image?
    private external fun _setIcon(icon: Image?)
    private external fun _position(): GeoPointWithElevation
    private external fun _setPosition(position: GeoPointWithElevation)
    private external fun _iconMapDirection(): MapDirection?
    private external fun _setIconMapDirection(direction: MapDirection?)
    private external fun _isDraggable(): Boolean
    private external fun _setDraggable(draggable: Boolean)
    private external fun _iconWidth(): LogicalPixel
    private external fun _setIconWidth(iconWidth: LogicalPixel)
    private external fun _anchor(): Anchor
    private external fun _setAnchor(anchor: Anchor)
    private external fun _text(): String
    private external fun _setText(text: String)
    private external fun _textStyle(): TextStyle
    private external fun _setTextStyle(textStyle: TextStyle)
    private external fun _iconOpacity(): Opacity
    private external fun _setIconOpacity(iconOpacity: Opacity)
    private external fun _animatedAppearance(): Boolean
    private external fun _setAnimatedAppearance(animatedAppearance: Boolean)
}
