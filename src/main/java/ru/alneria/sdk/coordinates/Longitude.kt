package ru.alneria.sdk.coordinates

/**
 * Инкапсулирует долготу.
 * @param value долгота в градусах WGS 84. Укладывается в диапазон от -180.0 до 180.0 градусов.
 *
 * @see GeoPoint
 */
public data class Longitude(val value: Double = 0.0) {
    /**
     * Empty companion for extensions; the constructor accepts any Double, not only the documented
     * range.
     */
    companion object
}
