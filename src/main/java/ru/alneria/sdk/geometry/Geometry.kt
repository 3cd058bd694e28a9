/*
 * Base class for geometry objects backed by a native handle. The bounds, kind, minPoint and
 * maxPoint properties are each fetched from native code on every read, and intersects is also a
 * native call. When the instance is finalized, finalize calls close on the native object.
 */
package ru.alneria.sdk.geometry

import ru.alneria.sdk.NativeObject
import ru.alneria.sdk.coordinates.GeoPoint
import ru.alneria.sdk.coordinates.GeoRect

public open class Geometry(nativePtr: Long) : NativeObject(nativePtr) {
    public val bounds: GeoRect
  get() = _bounds()

  public val kind: GeometryKind
  get() = _kind()

  public val maxPoint: GeoPoint
  get() = _maxPoint()

  public val minPoint: GeoPoint
  get() = _minPoint()

  private external fun _bounds(): GeoRect

  private external fun _kind(): GeometryKind

  private external fun _maxPoint(): GeoPoint

  private external fun _minPoint(): GeoPoint

  public external fun intersects(geometry: Geometry): Boolean

  public open fun finalize() {
    close()
  }

  public companion object
}
