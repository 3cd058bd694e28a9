package ru.alneria.sdk.map

import ru.alneria.sdk.StatefulChannel
import ru.alneria.sdk.coordinates.GeoRect
import ru.alneria.sdk.geometry.Geometry

/**
 * Class that extends [MapObject] with geometry.
 *
 */
class GeometryMapObject constructor(nativePtr: Long) : MapObject(nativePtr) {
    /**
     * Releases the native handle through close() when the garbage collector finalizes this
     * wrapper.
     */
    override fun finalize() = close()

    /**
     * Geometry of the map object.
     */
    public var geometry: Geometry
        get() = _geometry()
        set(value) = _setGeometry(value)

    /**
     * The geometry property has no backing field, so each get and set goes straight to native
     * code.
     */
    private external fun _geometry(): Geometry

    private external fun _setGeometry(geometry: Geometry)

    /**
     * Return channel to subscribe for changes of the geometry.
     *
     * @return channel to subscribe for changes of the geometry
     */
    public val geometryChannel: StatefulChannel<Geometry>
        get() = _geometryChannel()

    private external fun _geometryChannel(): StatefulChannel<Geometry>

    /**
     * Return the geometry bounding rectangle.
     *
     * @return The bounds
     */
    public val bounds: GeoRect
        get() = _bounds()

    /**
     * Bounds are fetched from native code on every access, not computed from geometry in Kotlin.
     */
    private external fun _bounds(): GeoRect

    /**
     * Draggable flag.
     *
     * If it's true, then the object can be taken as a target for dragging.
     */
    public var isDraggable: Boolean
        get() = _isDraggable()
        set(value) = _setDraggable(value)

    /**
     * The isDraggable property has no backing field, so each get and set goes straight to native
     * code.
     */
    private external fun _isDraggable(): Boolean

    private external fun _setDraggable(draggable: Boolean)

    /**
     * Return channel to subscribe for changes of [isDraggable].
     *
     * @return channel to subscribe for changes
     */
    public val isDraggableChannel: StatefulChannel<Boolean>
        get() = _isDraggableChannel()

    private external fun _isDraggableChannel(): StatefulChannel<Boolean>

    /**
     * Visibility of map object.
     *
     * True if visible and false if invisible.
     */
    public var isVisible: Boolean
        get() = _isVisible()
        set(value) = _setVisible(value)

    private external fun _isVisible(): Boolean

    /**
     * The isVisible property has no backing field, so each get and set goes straight to native
     * code.
     */
    private external fun _setVisible(visible: Boolean)

    /**
     * An channel to subscribe for changes of [isVisible].
     *
     * @return channel to subscribe for changes
     */
    public val isVisibleChannel: StatefulChannel<Boolean>
        get() = _isVisibleChannel()

    private external fun _isVisibleChannel(): StatefulChannel<Boolean>

    /**
     * Attributes for the map object.
     *
     * @return the attributes
     */
    public val objectAttributes: Attributes
        get() = _objectAttributes()

    /**
     * These attributes are read-only here. Set them through GeometryMapObjectBuilder before
     * createObject().
     */
    private external fun _objectAttributes(): Attributes

    internal companion object
}
