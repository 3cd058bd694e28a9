package ru.alneria.sdk.map

/**
 * Зум
 *
 * @property value – зум
 */
data class Zoom(val value: Float) {
  /**
   * This empty companion lets companion extensions be declared on Zoom.
   */
  companion object
}
