/*
 * Wraps a native attribute store: names and values are read and written through native calls, and
 * the changed channel emits lists of attribute names.
 */
package ru.alneria.sdk.map

import ru.alneria.sdk.Channel
import ru.alneria.sdk.NativeObject

class Attributes(ptr: Long): NativeObject(ptr) {
    override fun finalize() {
        close()
    }

    val attributeNames: List<String>
        get() = _attributeNames()

    external fun getAttributeValue(name: String): AttributeValue?

    external fun setAttributeValue(name: String, value: AttributeValue?)

    /**
     * attributesToRemove defaults to an empty list, so a call without it only sets values.
     */
    external fun setAttributeValues(values: Map<String, AttributeValue?>, attributesToRemove: List<String> = listOf())

    external fun removeAttribute(name: String)

    val changed: Channel<List<String>>
        get() = _changed()

    companion object {}
    private external fun _attributeNames(): List<String>

    private external fun _changed(): Channel<List<String>>
}
