package ru.alneria.sdk.map

/**
 * Creates an AttributeValue from an integer value.
 */
fun AttributeValue(value: Int): AttributeValue = AttributeValue(value.toLong())

/**
 * Creates an AttributeValue from a float value.
 */
fun AttributeValue(value: Float): AttributeValue = AttributeValue(value.toDouble())

/**
 * Creates an AttributeValue from a Color value.
 */
fun AttributeValue(value: Color): AttributeValue = AttributeValue(value.argb.toLong() and 0xffffffffL)
