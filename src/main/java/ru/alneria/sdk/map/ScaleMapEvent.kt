/*
 * Kotlin handle for a native map scale event, built from a zoom delta and an optional screen
 * point; each property read goes back to native code.
 */
package ru.alneria.sdk.map

class ScaleMapEvent internal constructor(nativePtr: Long) : Event(nativePtr) {

  /**
   * Passes pointer 0 to Event, then gives both arguments to the native _constructor.
   */
  constructor(zoomDelta: Float, scalingCenter: ScreenPoint? = null) : this(0) {
    _constructor(zoomDelta, scalingCenter)
  }

  override fun finalize() {
    close()
  }

  val zoomDelta: Float
    get() = _zoomDelta()

  val scalingCenter: ScreenPoint
    get() = _scalingCenter()

  private external fun _zoomDelta(): Float

  private external fun _scalingCenter(): ScreenPoint

  private external fun _constructor(zoomDelta: Float, scalingCenter: ScreenPoint?)

  companion object
}
