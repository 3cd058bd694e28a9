package ru.alneria.sdk.map

import ru.alneria.sdk.Context
import ru.alneria.sdk.NativeObject

/**
 * Builder for [GeometryMapObjectSource]
 *
 */
class GeometryMapObjectSourceBuilder constructor(nativePtr: Long) : NativeObject(nativePtr) {
    /**
     * Releases the native handle through close() when the garbage collector finalizes this
     * wrapper.
     */
    override fun finalize() = close()

    /**
     * Create new [GeometryMapObjectSourceBuilder] with context.
     *
     * @param context Context
     */
    constructor(context: Context) : this(0L) {
        // The primary constructor receives handle 0, and _constructor(context) then does the
        // native setup using the given context.
        _constructor(context)
    }

    /**
     * The builder methods return a GeometryMapObjectSourceBuilder, so calls can be chained before
     * createSource().
     */
    private external fun _constructor(context: Context)

    /**
     * Create new [GeometryMapObjectSource] from builder state.
     *
     * @return new source
     */
    external public fun createSource(): GeometryMapObjectSource

    /**
     * Adds objects to source.
     *
     * @param objects List of map objects to add.
     */
    external public fun addObjects(objects: List<GeometryMapObject>): GeometryMapObjectSourceBuilder

    /**
     * Adds single object to source.
     *
     * @param item map objects for addition.
     */
    external public fun addObject(item: GeometryMapObject): GeometryMapObjectSourceBuilder

    /**
     * Provide full set of source attributes.
     *
     * @param values the attributes
     */
    external public fun setSourceAttributes(values: Map<String, AttributeValue?>): GeometryMapObjectSourceBuilder

    /**
     * Alter one attribute.
     *
     * @param name the name
     * @param value the value
     */
    external public fun setSourceAttribute(name: String, value: AttributeValue?): GeometryMapObjectSourceBuilder

    internal companion object
}
