package ru.alneria.sdk

/**
 * Interface for controlling memory consumption for the entire GIS SDK
 */
class SystemMemoryManager internal constructor(
        nativePtr: Long
) : NativeObject(nativePtr) {

    /**
     * Releasing the memory caches from all components.
     */
    external fun reduceMemoryUsage(): Unit

    /**
     * Called by the garbage collector; delegates to close() so collection also closes this object.
     */
    fun finalize() {
        close()
    }

    companion object {
    }
}
