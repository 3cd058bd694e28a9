package ru.alneria.sdk.map

/**
 * Направление на карте.
 * @property value значение направления
 */
public data class MapDirection(val value: Double) {
    /**
     * The empty companion object lets extensions be declared on MapDirection itself.
     */
    companion object
}
