package ru.alneria.sdk.map

/**
 * Alter one attribute.
 *
 * @param name the name
 * @param value the value
 */
fun GeometryMapObjectBuilder.setObjectAttribute(name: String, value: Boolean): GeometryMapObjectBuilder = this.setObjectAttribute(name, AttributeValue(value))

/**
 * Alter one attribute.
 *
 * @param name the name
 * @param value the value
 */
fun GeometryMapObjectBuilder.setObjectAttribute(name: String, value: Long): GeometryMapObjectBuilder = this.setObjectAttribute(name, AttributeValue(value))

/**
 * Alter one attribute.
 *
 * @param name the name
 * @param value the value
 */
fun GeometryMapObjectBuilder.setObjectAttribute(name: String, value: Int): GeometryMapObjectBuilder = this.setObjectAttribute(name, AttributeValue(value))

/**
 * Alter one attribute.
 *
 * @param name the name
 * @param value the value
 */
fun GeometryMapObjectBuilder.setObjectAttribute(name: String, value: Double): GeometryMapObjectBuilder = this.setObjectAttribute(name, AttributeValue(value))

/**
 * Alter one attribute.
 *
 * @param name the name
 * @param value the value
 */
fun GeometryMapObjectBuilder.setObjectAttribute(name: String, value: Float): GeometryMapObjectBuilder = this.setObjectAttribute(name, AttributeValue(value))

/**
 * Alter one attribute.
 *
 * @param name the name
 * @param value the value
 */
fun GeometryMapObjectBuilder.setObjectAttribute(name: String, value: String): GeometryMapObjectBuilder = this.setObjectAttribute(name, AttributeValue(value))

/**
 * Alter one attribute.
 *
 * @param name the name
 * @param value the value
 */
fun GeometryMapObjectBuilder.setObjectAttribute(name: String, value: ByteArray): GeometryMapObjectBuilder = this.setObjectAttribute(name, AttributeValue(value))

/**
 * Alter one attribute.
 *
 * @param name the name
 * @param value the value
 */
fun GeometryMapObjectBuilder.setObjectAttribute(name: String, value: Color): GeometryMapObjectBuilder = this.setObjectAttribute(name, AttributeValue(value))
