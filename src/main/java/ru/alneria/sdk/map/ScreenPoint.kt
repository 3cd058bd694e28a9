/*
 * Immutable screen coordinate pair; x and y default to zero.
 */
package ru.alneria.sdk.map

data class ScreenPoint public constructor(val x: Float = 0f, val y: Float = 0f) {

  companion object
}
