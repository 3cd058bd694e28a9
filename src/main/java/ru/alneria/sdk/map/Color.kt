package ru.alneria.sdk.map

/** Color in ARGB format. */
data class Color(val argb: Int = 0xff000000.toInt()) {
    /**
     * 0xff000000 is a Long literal; toInt() yields -16777216, which is opaque black.
     */
    companion object
}
