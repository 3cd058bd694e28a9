package ru.alneria.sdk.map

/**
 * Source with [GeometryMapObject]
 *
 */
class GeometryMapObjectSource constructor(nativePtr: Long) : Source(nativePtr) {
    /**
     * Releases the native handle through close() when the garbage collector finalizes this
     * wrapper.
     */
    override fun finalize() = close()

    /**
     * List of objects in the source
     */
    public val objects: List<GeometryMapObject>
        get() = _objects()

    /**
     * This is a read-only List fetched from native code on each access. Change the contents
     * through addObject, removeObject or clear.
     */
    private external fun _objects(): List<GeometryMapObject>

    /**
     * Clustering objects according to camera position
     *
     * @param position camera position
     * @return list of [MapObject]
     */
    external public fun clusteringObjects(position: CameraPosition): List<MapObject>

    /**
     * Remove all objects from source.
     *
     */
    external public fun clear()

    /**
     * Adds single object to source.
     *
     * @param item map object for addition.
     */
    external public fun addObject(item: GeometryMapObject)

    /**
     * Adds objects to source.
     *
     * @param objects List of map objects to add.
     */
    external public fun addObjects(objects: List<GeometryMapObject>)

    /**
     * Remove single object from source.
     *
     * @param item map object for removal.
     */
    external public fun removeObject(item: GeometryMapObject)

    /**
     * Remove objects for list from source.
     *
     * @param objects map objects list for removal.
     */
    external public fun removeObjects(objects: List<GeometryMapObject>)

    /**
     * Remove objects from source and add new objects.
     *
     * @param objectsToRemove List of map objects to remove.
     * @param objectsToAdd    List of map objects to add.
     */
    external public fun removeAndAddObjects(objectsToRemove: List<GeometryMapObject>, objectsToAdd: List<GeometryMapObject>)

    /**
     * Return attributes for the data container.
     *
     * @return the attributes
     */
    public val sourceAttributes: Attributes
        get() = _sourceAttributes()

    /**
     * Read from native code on every access. These are set through GeometryMapObjectSourceBuilder.
     */
    private external fun _sourceAttributes(): Attributes

    internal companion object
}
