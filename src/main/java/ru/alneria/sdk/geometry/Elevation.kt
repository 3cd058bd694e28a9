/*
 * Wraps a single float elevation value, and toString shows it by name.
 */
package ru.alneria.sdk.geometry

public data class Elevation(
  public val `value`: Float,
) {
  public override fun toString(): String = "Elevation(value=$value)"

  public companion object
}
