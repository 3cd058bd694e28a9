/*
 * Adds factory functions and geodesic helpers for GeoPointWithElevation. Bearing, distance and
 * move all go through the point property, which drops the elevation, and then call
 * CoordinatesGlobal with the plain GeoPoint. The move function puts the original elevation back on
 * its result with withElevation, so moving a point keeps its height.
 */
package ru.alneria.sdk.geometry

import ru.alneria.sdk.coordinates.Bearing
import ru.alneria.sdk.coordinates.CoordinatesGlobal
import ru.alneria.sdk.coordinates.GeoPoint
import ru.alneria.sdk.coordinates.Latitude
import ru.alneria.sdk.coordinates.Longitude
import ru.alneria.sdk.coordinates.withElevation
import ru.alneria.sdk.map.Meter

public fun GeoPointWithElevation(
  latitude: Double,
  longitude: Double,
  elevation: Elevation = Elevation(0f),
): GeoPointWithElevation = GeoPointWithElevation(Latitude(latitude), Longitude(longitude), elevation)

public fun GeoPointWithElevation.bearing(point: GeoPoint): Bearing =
  CoordinatesGlobal.`$calculateBearing`(this.point, point)

/**
 * The distance returned by CoordinatesGlobal is converted to Float before it is wrapped in a
 * Meter.
 */
public fun GeoPointWithElevation.distance(point: GeoPoint): Meter =
  Meter(CoordinatesGlobal.`$calculateDistance`(this.point, point).toFloat())

public inline val GeoPointWithElevation.point: GeoPoint
  get() = GeoPoint(latitude = this.latitude, longitude = this.longitude)

public fun GeoPointWithElevation.move(bearing: Bearing, meter: Meter): GeoPointWithElevation =
  CoordinatesGlobal.`$move`(this.point, bearing, meter.value).withElevation(this.elevation)

public fun GeoPointWithElevation(
  point: GeoPoint,
  elevation: Elevation = Elevation(0f),
): GeoPointWithElevation = GeoPointWithElevation(point.latitude, point.longitude, elevation)
