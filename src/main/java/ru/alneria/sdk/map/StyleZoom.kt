package ru.alneria.sdk.map

/**
 * Величина зума карты в стилевых единицах.
 * @code
 * |------- STYLE UNITS -------|
 * |                           |
 * 0         0.5       1       1.5       2       2.5       3     ...
 * |z16|z16|z16|z15|z15|z15|z14|z14|z14|z13|z13|z13|z12|z12|z12| ...
 * |------------|------------|------------|------------|---------- TILE ZOOM
 * 16           15           14           13           12
 * @endcode
 */
data class StyleZoom(
    /**
     * Необработанное значение зума.
     */
    val value: Float
) {

    /**
     * The value is stored raw, with no range check. Larger style units map to smaller tile zooms,
     * as the diagram shows.
     */
    companion object
}
