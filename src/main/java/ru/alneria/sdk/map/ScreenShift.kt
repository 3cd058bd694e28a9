/*
 * Immutable screen offset; dx and dy default to zero, which means no shift.
 */
package ru.alneria.sdk.map

data class ScreenShift public constructor(val dx: Float = 0f, val dy: Float = 0f) {

  companion object
}
