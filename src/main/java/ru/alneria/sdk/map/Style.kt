/*
 * Wraps a native style handle; each read of styleAttributes fetches the attributes again from
 * native code.
 */
package ru.alneria.sdk.map

import ru.alneria.sdk.NativeObject

/**
 * Стиль.
 */
class Style
internal constructor(
    nativePtr: Long
) : NativeObject(nativePtr) {
    /**
     * Аттрибуты стиля.
     */
    val styleAttributes: Attributes
        get() = _styleAttributes()

    protected fun finalize() = close()

    private external fun _styleAttributes(): Attributes

    companion object
}
