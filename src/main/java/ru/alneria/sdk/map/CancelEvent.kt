package ru.alneria.sdk.map

/**
 * Cancel event.
 */
class CancelEvent internal constructor(nativePtr: Long) : Event(nativePtr) {
    override fun finalize() = close()

    /**
     * Creates a new cancel event.
     */
    constructor() : this(0L) {
        // Starts from a zero handle, and _constructor then sets up the native event.
        _constructor()
    }

    @Suppress("FunctionName")
    private external fun _constructor()

    companion object
}
