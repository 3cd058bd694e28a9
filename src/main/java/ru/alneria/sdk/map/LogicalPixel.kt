package ru.alneria.sdk.map

/**
 * Тип описывающий одну логическую пиксель SDK
 *
 */
public data class LogicalPixel(
    public val value: Float
) {public companion object {}
}
