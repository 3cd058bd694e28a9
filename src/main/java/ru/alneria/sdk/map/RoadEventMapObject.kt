package ru.alneria.sdk.map

import ru.alneria.sdk.road_events.RoadEvent

/**
 * Class representing map object with Road Event data.
 */
class RoadEventMapObject internal constructor(nativePtr: Long)
    : MapObject(nativePtr) {
    companion object
    override fun finalize() = close()

    /**
     * Road event object data.
     */
    val event
        get() = _event()

    /**
     * Each read of event calls into native code; no value is kept here.
     */
    private external fun _event(): RoadEvent
}
