/*
 * Holds a latitude, a longitude and an elevation that defaults to zero when omitted.
 */
package ru.alneria.sdk.geometry

import ru.alneria.sdk.coordinates.Latitude
import ru.alneria.sdk.coordinates.Longitude

public data class GeoPointWithElevation(
  public val `latitude`: Latitude,
  public val `longitude`: Longitude,
  public val `elevation`: Elevation = Elevation(0.0f),
) {
  public companion object
}
