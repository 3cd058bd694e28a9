package ru.alneria.sdk

/**
 * Cache manager is designed for controlling SDK cache.
 */
class HttpCacheManager internal constructor(nativePtr: NativePtr)
    : NativeObject(nativePtr) {

    /**
     * Releases the native handle when the garbage collector finalizes this wrapper.
     */
    fun finalize() {
        close()
    }

    /**
     * Clear all the caches which are responsibilities of this manager.
     */
    external fun clear()

    /**
     * Current size of caches which are responsibilities of this manager.
     */
    val currentSize: Long
        get() = _getCurrentSize()

    /**
     * Maximum size of caches which are responsibilities of this manager.
     */
    var maxSize: Long
        get() = _getMaxSize()
        set(value) = _setMaxSize(value)

    /**
     * Every property read or write goes straight to native code; no value is kept on the Kotlin
     * side.
     */
    private external fun _getCurrentSize(): Long

    private external fun _getMaxSize(): Long

    private external fun _setMaxSize(size: Long)

    companion object
}
