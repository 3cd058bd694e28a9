/*
 * Holds exactly one of two point forms, chosen by which public constructor is used: a GeoPoint
 * stored at index 0 or a GeoPointWithElevation stored at index 1. The is* flags test the index,
 * the as* getters return the value or null, and match runs only the lambda for the stored form.
 */
package ru.alneria.sdk.geometry

import ru.alneria.sdk.coordinates.GeoPoint

public class PointGeometryData private constructor(
  public val `value`: Any,
  private val index: Byte,
) {
  public val asGeoPoint: GeoPoint?
    get() = if (index == 0.toByte()) value as GeoPoint else null

  public val asGeoPointWithElevation: GeoPointWithElevation?
    get() = if (index == 1.toByte()) value as GeoPointWithElevation else null

  public val isGeoPoint: Boolean
    get() = index == (0).toByte()

  public val isGeoPointWithElevation: Boolean
    get() = index == (1).toByte()

  public override fun toString(): String = "PointGeometryData(${value.toString()})"

  public constructor(geoPoint: GeoPoint) : this(geoPoint, 0)

  public constructor(geoPointWithElevation: GeoPointWithElevation) : this(geoPointWithElevation, 1)

  public fun <T> match(
    geoPoint: (GeoPoint) -> T,
    geoPointWithElevation: (GeoPointWithElevation) -> T,
  ): T = when (index) {
    0.toByte() -> geoPoint(value as GeoPoint)
    1.toByte() -> geoPointWithElevation(value as GeoPointWithElevation)
    else -> throw RuntimeException("Invalid variant index")
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PointGeometryData) return false
    return index == other.index && value == other.value
  }

  /**
   * The index takes part in both equality and the hash, so the same value hash gives different
   * results per variant: a value hash of 5 gives 5 at index 0 and 36 at index 1.
   */
  public override fun hashCode(): Int = index * 31 + value.hashCode()

  public companion object
}
