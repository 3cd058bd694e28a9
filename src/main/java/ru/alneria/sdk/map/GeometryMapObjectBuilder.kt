package ru.alneria.sdk.map

import ru.alneria.sdk.NativeObject
import ru.alneria.sdk.geometry.Geometry

/**
 * Builder for [GeometryMapObject]
 *
 */
class GeometryMapObjectBuilder constructor(nativePtr: Long) : NativeObject(nativePtr) {
    /**
     * Releases the native handle through close() when the garbage collector finalizes this
     * wrapper.
     */
    override fun finalize() = close()

    /**
     * The primary constructor receives handle 0, and _constructor then does the native setup for a
     * new builder.
     */
    constructor() : this(0L) {
        _constructor()
    }

    /**
     * The setters below return a GeometryMapObjectBuilder, so calls can be chained before
     * createObject().
     */
    private external fun _constructor()

    /**
     * Create new [GeometryMapObject] from builder state.
     *
     * @return new map object
     */
    external public fun createObject(): GeometryMapObject

    /**
     * Associates an object that might be attached to the object by the using application.
     *
     * @param userData the user data
     */
    external public fun setUserData(userData: Any?): GeometryMapObjectBuilder

    /**
     * Set the geometry of the map object.
     *
     * @param geometry The geometry
     */
    external public fun setGeometry(geometry: Geometry): GeometryMapObjectBuilder

    /**
     * Update draggable flag.
     *
     * If it's true, then the object can be taken as a target for dragging.
     *
     * @param draggable the flag
     */
    external public fun setDraggable(draggable: Boolean): GeometryMapObjectBuilder

    /**
     * Update visibility of map object.
     *
     * @param visible Visibility value
     */
    external public fun setVisible(visible: Boolean): GeometryMapObjectBuilder

    /**
     * Provide full set of attributes
     *
     * @param values
     */
    external public fun setObjectAttributes(values: Map<String, AttributeValue?>): GeometryMapObjectBuilder

    /**
     * Alter one attribute.
     *
     * @param name the name
     * @param value the value
     */
    external public fun setObjectAttribute(name: String, value: AttributeValue?): GeometryMapObjectBuilder

    internal companion object
}
