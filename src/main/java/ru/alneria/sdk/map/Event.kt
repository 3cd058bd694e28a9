package ru.alneria.sdk.map

import ru.alneria.sdk.NativeObject

/**
 * Class that represents discrete or instant changes in camera's state.
 * @constructor
 */
open class Event internal constructor(
    nativePtr: NativePtr
) : NativeObject(nativePtr) {
    /**
     * Releases the native event when the wrapper is collected.
     */
    override fun finalize() {
        close()
    }

    companion object;
}
