package ru.alneria.sdk.map

import ru.alneria.sdk.NativeObject
import ru.alneria.sdk.StatefulChannel

/**
 * Класс управления изменением масштаба карты. Управление осуществляется кнопками + и -.
 */
internal class ZoomControlModel(nativePtr: Long) : NativeObject(nativePtr) {
  /**
   * Создать контроллер
   * 
   * @param map – карта
   */
  constructor(map: Map) : this(0L) {
    // The base gets a zero handle; _constructor binds the native object to map.
    _constructor(map)
  }

  private external fun _constructor(map: Map)

  /**
   * Emits whether the button can be used. ZoomControl mirrors it onto the button and closes the
   * subscription on detach.
   */
  external fun isEnabled(button: ZoomControlButton): StatefulChannel<Boolean>

  /**
   * Установить признак нажатия кнопки
   * 
   * @param button – кнопка
   * @param value – нажата ли кнопка
   */
  external fun setPressed(button: ZoomControlButton, value: Boolean)

  @Suppress("ProtectedInFinal", "Unused")
  protected fun finalize() {
    close()
  }

  companion object
}
