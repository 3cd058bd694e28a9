/*
 * Native event that changes zoom by a delta, optionally around a screen point. The public
 * constructor starts from a null native pointer and lets native code build the object. The getters
 * read stored values back.
 */
package ru.alneria.sdk.map

import ru.alneria.sdk.Duration

/**
 * Event that should change zoom.
 * @constructor
 */
class DirectMapScalingEvent internal constructor(
    nativePtr: NativePtr,
) : InputEvent(nativePtr) {
    override fun finalize() {
        close()
    }

    /**
     * A null scalingCenter is passed when none is given.
     */
    constructor(zoomDelta: Float, timestamp: Duration, scalingCenter: ScreenPoint? = null) : this(nativeNullptr()) {
        _constructor(zoomDelta, timestamp, scalingCenter)
    }

    external private fun _constructor(zoomDelta: Float, timestamp: Duration, scalingCenter: ScreenPoint?)

    val zoomDelta: Float
        get() = _zoomDelta()

    private external fun _zoomDelta(): Float

    val scalingCenter: ScreenPoint?
        get() = _scalingCenter()

    private external fun _scalingCenter(): ScreenPoint?

    companion object;
}
