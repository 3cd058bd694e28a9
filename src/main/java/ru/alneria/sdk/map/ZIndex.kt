package ru.alneria.sdk.map

/**
 * Индекс по оси Z
 *
 * @property value – индекс
 */
data class ZIndex(val value: Int) {
  /**
   * This empty companion lets companion extensions be declared on ZIndex.
   */
  companion object
}
