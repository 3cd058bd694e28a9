/*
 * Two scaling-center modes, each tied to a fixed integer code.
 */
package ru.alneria.sdk.map

enum class ScalingCenter constructor(val value: Int) {
  EVENT_CENTER(0),
  MAP_POSITION(1),
  ;

  companion object
}
