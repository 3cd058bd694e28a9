package ru.alneria.sdk.coordinates

/**
 * Инкапсулирует координаты заданного географического местоположения (широта и долгота).
 * Используется при работе с картой: при управлении камерой, для указания местоположения маркера,
 * объекта на карте и при работе с картой вообще.
 *
 * Методы используемые в extensions:
 * - `bearing(point: GeoPoint): Bearing`,
 * - `distance(point: GeoPoint): Meter`,
 * - `move(bearing: Bearing, meter: Meter): GeoPoint`,
 * - `withElevation(elevation: Elevation): GeoPointWithElevation`
 */
data class GeoPoint(val latitude: Latitude, val longitude: Longitude) {
    /**
     * Проверяет, является ли точка валидной.
     *
     * @return True, при валидном GeoPoint, false, при невалидном.
     */
    val isValid: Boolean
        get() = isValid(this)

    /**
     * Empty companion so extension functions can be declared on GeoPoint.Companion; isValid above
     * calls the native check on every read and caches nothing.
     */
    companion object
}
