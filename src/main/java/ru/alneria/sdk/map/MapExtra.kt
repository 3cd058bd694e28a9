/*
 * Extensions that clone a Map through its native pointer and edit its attributes inside use
 * blocks.
 */
package ru.alneria.sdk.map

fun Map.clone() = Map(this.cloneNativePtr())
fun Map.removeAttribute(name: String) = attributes.use { it.removeAttribute(name) }
fun Map.setAttribute(name: String, value: AttributeValue) =
    attributes.use { it.setAttributeValue(name, value) }
