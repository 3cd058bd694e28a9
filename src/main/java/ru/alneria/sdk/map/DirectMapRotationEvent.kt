/*
 * Native event that turns the map bearing by a delta, optionally around a screen point. The public
 * constructor starts from a null native pointer, and native code builds the object. The getters
 * read the values back from native memory.
 */
package ru.alneria.sdk.map

import ru.alneria.sdk.Duration
import ru.alneria.sdk.coordinates.Bearing

/**
 * Event that should update bearing.
 * @constructor
 */
class DirectMapRotationEvent internal constructor(
    nativePtr: NativePtr,
) : InputEvent(nativePtr) {
    override fun finalize() {
        close()
    }

    /**
     * Leaving out rotationCenter passes null.
     */
    constructor(bearingDelta: Bearing, timestamp: Duration, rotationCenter: ScreenPoint? = null) : this(nativeNullptr()) {
        _constructor(bearingDelta, timestamp, rotationCenter)
    }

    external private fun _constructor(bearingDelta: Bearing, timestamp: Duration, rotationCenter: ScreenPoint?)

    val bearingDelta: Bearing
        get() = _bearingDelta()

    private external fun _bearingDelta(): Bearing

    val rotationCenter: ScreenPoint?
        get() = _rotationCenter()

    private external fun _rotationCenter(): ScreenPoint?

    companion object;
}
