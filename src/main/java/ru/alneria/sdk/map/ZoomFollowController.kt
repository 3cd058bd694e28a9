package ru.alneria.sdk.map

import ru.alneria.sdk.Duration

/**
 * Контроллер следования камеры за объектом с заданным значением zoom
 */
class ZoomFollowController(nativePtr: Long) : FollowController(nativePtr) {
  /**
   * The zero handle passed to the base is replaced by the native object that _constructor creates.
   */
  constructor() : this(0L) {
    _constructor()
  }

  private external fun _constructor()

  /**
   * Устанавливает необходимое значение [zoom] для следования
   */
  external fun setZoom(zoom: Zoom)

  /**
   * Устанавливает длительность анимации следования
   */
  external fun setAnimationDuration(duration: Duration)

  @Suppress("ProtectedInFinal", "Unused")
  protected fun finalize() {
    close()
  }

  companion object
}
