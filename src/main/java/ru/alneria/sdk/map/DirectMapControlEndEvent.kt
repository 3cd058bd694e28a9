package ru.alneria.sdk.map

import ru.alneria.sdk.Duration

/**
 * Event that is emitted when something ended to control map from the user side.
 * @constructor
 */
class DirectMapControlEndEvent internal constructor(
    nativePtr: NativePtr
) : InputEvent(nativePtr) {
    override fun finalize() {
        close()
    }

    /**
     * Starts from a null pointer. The native constructor stores the timestamp. Unlike the begin
     * event, this is an InputEvent.
     */
    constructor(timestamp: Duration) : this(nativeNullptr()) {
        _constructor(timestamp)
    }

    external private fun _constructor(timestamp: Duration)

    companion object;
}
