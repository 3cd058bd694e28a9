/*
 * A geometry made of other geometries. The list constructor starts the base object with a zero
 * handle and then passes the list to native code. The elements property reads the parts back from
 * native code on each access.
 */
package ru.alneria.sdk.geometry

public class ComplexGeometry(nativePtr: Long) : Geometry(nativePtr) {
    public val elements: List<Geometry>
  get() = _elements()

  public constructor(geometries: List<Geometry>) : this(
     0L) {
    _constructor(geometries)
  }

  private external fun _constructor(geometries: List<Geometry>): Unit

  private external fun _elements(): List<Geometry>

  public override fun finalize() {
    close()
  }

  public companion object
}
