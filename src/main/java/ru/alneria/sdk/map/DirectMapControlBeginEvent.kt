package ru.alneria.sdk.map

/**
 * Event that is emitted when something begins to control map from the user side.
 * @constructor
 */
class DirectMapControlBeginEvent internal constructor(
    nativePtr: NativePtr
) : Event(nativePtr) {
    override fun finalize() {
        close()
    }

    /**
     * Starts from a null pointer that the native constructor then fills in.
     */
    constructor() : this(nativeNullptr()) {
        _constructor()
    }

    external private fun _constructor()

    companion object;
}
