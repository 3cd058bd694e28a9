/*
 * Wraps one float screen distance; as a data class it compares by value.
 */
package ru.alneria.sdk.map

data class ScreenDistance public constructor(val value: Float) {

  companion object
}
