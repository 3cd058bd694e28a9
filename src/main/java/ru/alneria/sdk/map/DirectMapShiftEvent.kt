/*
 * Native event that shifts the camera by a screen shift applied to a given screen point, with a
 * timestamp. The public constructor starts from a null native pointer and has native code build
 * the object. The getters read back the values.
 */
package ru.alneria.sdk.map

import ru.alneria.sdk.Duration

/**
 * Event that should change camera position.
 * @constructor
 */
class DirectMapShiftEvent internal constructor(
    nativePtr: NativePtr
) : InputEvent(nativePtr) {
    override fun finalize() {
        close()
    }

    constructor(screenShift: ScreenShift, shiftedPoint: ScreenPoint, timestamp: Duration) : this(nativeNullptr()) {
        _constructor(screenShift, shiftedPoint, timestamp)
    }

    external private fun _constructor(screenShift: ScreenShift, shiftedPoint: ScreenPoint, timestamp: Duration)

    val screenShift: ScreenShift
        get() = _screenShift()

    private external fun _screenShift(): ScreenShift

    val shiftedPoint: ScreenPoint
        get() = _shiftedPoint()

    private external fun _shiftedPoint(): ScreenPoint

    companion object;
}
