/*
 * Wraps a native SDK context and calls close when finalized.
 */
package ru.alneria.sdk

/**
 * Контекст SDK.
 */
class Context internal constructor(nativePtr: Long) : NativeObject(nativePtr) {
    override fun finalize() {
        close()
    }

    companion object
}
