package ru.alneria.sdk.map

/**
 * The class describes a length value in meters.
 *
 * @property value          Value
 */
data class Meter(val value: Float) {
    /**
     * Empty companion for extensions. The value is not range-checked.
     */
    companion object

}
