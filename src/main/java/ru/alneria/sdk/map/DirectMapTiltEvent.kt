/*
 * Native event that changes tilt by a delta with a timestamp. It is built by native code from a
 * null pointer, and delta is read back from it.
 */
package ru.alneria.sdk.map

import ru.alneria.sdk.Duration

/**
 * Event that should change tilt.
 * @constructor
 */
class DirectMapTiltEvent internal constructor(
    nativePtr: NativePtr
) : InputEvent(nativePtr) {
    override fun finalize() {
        close()
    }

    constructor(delta: Float, timestamp: Duration) : this(nativeNullptr()) {
        _constructor(delta, timestamp)
    }

    external private fun _constructor(delta: Float, timestamp: Duration)

    val delta: Float
        get() = _delta()

    private external fun _delta(): Float

    companion object;
}
