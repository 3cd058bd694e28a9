// Stand-in for the document recognition SDK's common types (com.smartengines.common): strings,
// images and the map iterators the results are read with. See ../id/IdEngine.kt.
package com.smartengines.common

import com.smartengines.id.IdDocument

class MutableString(private val value: String) {
    fun GetCStr(): String = value
}

/** A recognised string; the stand-in keeps one variant. */
class OcrString(private val value: String) {
    fun GetFirstString(): MutableString = MutableString(value)
}

/**
 * A picture (a camera frame or a document field), kept as Base64 of its encoded bytes. A frame a
 * run provides also names the document it shows (see com.smartengines.id.DocumentCamera).
 */
class Image @JvmOverloads constructor(private val base64: String, val document: IdDocument? = null) {
    fun GetBase64String(): MutableString = MutableString(base64)
}

/** Walks a map in order; runs from Begin() until it Equals the map's End(). */
open class MapIterator<V>(private val entries: List<Pair<String, V>>, private var position: Int) {
    fun Equals(other: MapIterator<V>): Boolean = entries === other.entries && position == other.position

    fun GetKey(): String = entries[position].first

    fun GetValue(): V = entries[position].second

    fun Advance() {
        position++
    }
}

class StringsMapIterator(entries: List<Pair<String, String>>, position: Int) : MapIterator<String>(entries, position)
