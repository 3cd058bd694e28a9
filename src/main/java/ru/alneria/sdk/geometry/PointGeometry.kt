/*
 * A point geometry built from either a plain GeoPoint or a GeoPointWithElevation. Both
 * constructors start the base object with a zero handle and then pass the point to the matching
 * native overload. Reading point returns a PointGeometryData from native code.
 */
package ru.alneria.sdk.geometry

import ru.alneria.sdk.coordinates.GeoPoint

public class PointGeometry(nativePtr: Long) : Geometry(nativePtr) {
    public val point: PointGeometryData
  get() = _point()

  public constructor(point: GeoPoint) : this(
     0L) {
    _constructor(point)
  }

  public constructor(point: GeoPointWithElevation) : this(
     0L) {
    _constructor(point)
  }

  private external fun _constructor(point: GeoPoint): Unit

  private external fun _constructor(point: GeoPointWithElevation): Unit

  private external fun _point(): PointGeometryData

  public override fun finalize() {
    close()
  }

  public companion object
}
