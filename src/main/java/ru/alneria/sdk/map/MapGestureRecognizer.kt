/*
 * Kotlin handle for a native gesture recognizer built for a Map: the secondary constructor starts
 * from a zero pointer and lets the native _constructor set up the real object. Touch points are
 * added one at a time and then processed with a timestamp. Gesture results come out through
 * channel properties, and each one is fetched again from native code on every read.
 */
package ru.alneria.sdk.map

import ru.alneria.sdk.Channel
import ru.alneria.sdk.NativeObject

internal class MapGestureRecognizer(nativePtr: Long) : NativeObject(nativePtr) {
    constructor(map: Map) : this(0L) {
        _constructor(map)
    }

    private external fun _constructor(map: Map)

    external fun onDevicePpiChanged(devicePpi: DevicePpi)

    external fun addTouchPoint(id: Int, state: Int, x: Float, y: Float)

    external fun processTouchEvent(timestamp: Long): Boolean

    external fun cancel()

    private external fun _tap(): Channel<ScreenPoint>

    public val tap: Channel<ScreenPoint>
        get() = _tap()

    private external fun _longTouch(): Channel<ScreenPoint>

    public val longTouch: Channel<ScreenPoint>
        get() = _longTouch()

    private external fun _dragBegin(): Channel<DragBeginData>

    public val dragBegin: Channel<DragBeginData>
        get() = _dragBegin()

    private external fun _dragMove(): Channel<ScreenPoint>

    public val dragMove: Channel<ScreenPoint>
        get() = _dragMove()

    private external fun _dragEnd(): Channel<Unit>

    public val dragEnd: Channel<Unit>
        get() = _dragEnd()

    private external fun _gestureManager(): GestureManager

    public val gestureManager: GestureManager
        get() = _gestureManager()

    /**
     * Closes the native object when the handle is finalized.
     */
    fun finalize() = close()

    companion object
}
