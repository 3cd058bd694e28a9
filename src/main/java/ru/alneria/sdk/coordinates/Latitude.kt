package ru.alneria.sdk.coordinates

/**
 * Инкапсулирует широту.
 * @param value широта в градусах WGS 84. Укладывается в диапазон от -90.0 до 90.0 градусов.
 *
 * @see GeoPoint
 */
public data class Latitude(val value: Double = 0.0) {
    /**
     * Empty companion for extensions; the constructor accepts any Double, not only the documented
     * range.
     */
    companion object
}
