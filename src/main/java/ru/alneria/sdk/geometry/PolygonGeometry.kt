/*
 * A polygon geometry made of contours, each a list of GeoPoints. The list constructor starts the
 * base object with a zero handle and then hands the contours to native code. The contours property
 * reads them back from native code on each access.
 */
package ru.alneria.sdk.geometry

import ru.alneria.sdk.coordinates.GeoPoint

public class PolygonGeometry(nativePtr: Long) : Geometry(nativePtr) {
    public val contours: List<List<GeoPoint>>
  get() = _contours()

  public constructor(contours: List<List<GeoPoint>>) : this(
     0L) {
    _constructor(contours)
  }

  private external fun _constructor(contours: List<List<GeoPoint>>): Unit

  private external fun _contours(): List<List<GeoPoint>>

  public override fun finalize() {
    close()
  }

  public companion object
}
