package ru.alneria.sdk.coordinates

import ru.alneria.sdk.geometry.Elevation
import ru.alneria.sdk.geometry.GeoPointWithElevation
import ru.alneria.sdk.map.Meter

/**
 * Точка на Земле, заданная широтой и долготой.
 * @param latitude широта в градусах WGS 84.
 * @param longitude долгота в градусах WGS 84.
 * @return географическая точка, заданная широтой и долготой.
 */
public fun GeoPoint(latitude: Double, longitude: Double): GeoPoint =
    GeoPoint(Latitude(latitude), Longitude(longitude))

/**
 * Вычисляет начальный угол между точками в градусах.
 *
 * @param point Точка до которой нужно вычислить угол.
 * @return [Bearing].
 */
public fun GeoPoint.bearing(point: GeoPoint): Bearing {
    // Argument order matters: this is the start and point is the target, so swapping them gives
    // the initial bearing of the reverse path.
    return calculateBearing(this, point)
}

/**
 * Вычисляет сферическое расстояние между двумя точками на поверхности эллипсоида с осью вращения.
 *
 * @param point Точка, от которой вычисляется расстояние.
 * @return [ru.alneria.sdk.map.Meter].
 */
public fun GeoPoint.distance(point: GeoPoint): Meter {
    // Narrowing Double to Float loses precision: at 20,000,000 m a Float can only step by 2 m,
    // because values between 2^24 and 2^25 have 2 m spacing.
    return Meter(calculateDistance(this, point).toFloat())
}

/**
 * Вычисляет координаты точки, до которой нужно дойти, движясь по заданному курсу на заданном расстоянии.
 *
 * @param bearing Курс.
 * @param meter Расстояние до вычисляемой точки.
 *
 * @return Точка, расположенная в заданном направлении от исходной точки на заданном расстоянии.
 */
public fun GeoPoint.move(bearing: Bearing, meter: Meter): GeoPoint {
    // Widening the Float meter value to Double is exact, so nothing is lost beyond what Meter
    // already holds.
    return move(this, bearing, meter.value.toDouble())
}

/**
 * Преобразует [GeoPoint] в [ru.alneria.sdk.geometry.GeoPointWithElevation].
 * @param elevation - Высота в метрах на которую поднимается точка над поверхностью относительно нулевого уровня.
 * Если не задан, по умолчанию равен 0.
 * @return возвращает [ru.alneria.sdk.geometry.GeoPointWithElevation]
 */
public fun GeoPoint.withElevation(elevation: Elevation = Elevation(0f)) =
    GeoPointWithElevation(this, elevation)
