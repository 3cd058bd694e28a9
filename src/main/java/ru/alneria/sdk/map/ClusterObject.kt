package ru.alneria.sdk.map

import ru.alneria.sdk.geometry.GeoPointWithElevation

/**
 * An object representing the cluster container on a map.
 */
class ClusterObject internal constructor(nativePtr: Long) : MapObject(nativePtr) {
    /**
     * Closes the native object on garbage collection if it was not closed earlier.
     */
    override fun finalize() = close()

    /** Cluster position. */
    val position: GeoPointWithElevation
        get() = _position()

    /** First cluster object. */
    val geometryObject: GeometryMapObject
        get() = _geometryObject()

    /** Number of objects in a cluster. */
    val objectCount: Int
        get() = _objectCount()

    /** Objects in the cluster. */
    val objects: List<GeometryMapObject>
        get() = _objects()

    /**
     * Every property read calls into native code, and nothing is cached on the Kotlin side.
     */
    private external fun _position(): GeoPointWithElevation

    /**
     * Returns the first object in the cluster.
     */
    private external fun _geometryObject(): GeometryMapObject

    private external fun _objectCount(): Int

    private external fun _objects(): List<GeometryMapObject>

    companion object
}
