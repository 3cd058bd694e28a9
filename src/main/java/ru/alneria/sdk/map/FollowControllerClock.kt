package ru.alneria.sdk.map

import ru.alneria.sdk.NativeObject
import ru.alneria.sdk.TimePoint

/**
 * Clock used by the follow user controller
 *
 */
class FollowControllerClock constructor(nativePtr: Long) : NativeObject(nativePtr) {
    /**
     * Releases the native handle through close() when the garbage collector finalizes this
     * wrapper.
     */
    override fun finalize() = close()

    /**
     * Return the current time
     */
    public val now: TimePoint
        get() = _now()

    /**
     * Each read calls native code, so two reads can return different times.
     */
    private external fun _now(): TimePoint

    internal companion object
}
