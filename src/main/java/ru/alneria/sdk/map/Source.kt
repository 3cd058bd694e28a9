/*
 * Holds a native handle given to NativeObject, and calls close() on finalization.
 */
package ru.alneria.sdk.map

import ru.alneria.sdk.NativeObject

/**
 * Источник объекта.
 */

open class Source

internal constructor(
    nativePtr: Long
) : NativeObject(nativePtr) {

    protected fun finalize() = close()

    companion object
}
