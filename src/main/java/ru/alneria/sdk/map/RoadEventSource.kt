/*
 * Wraps a native road event data source; visibleEvents reads and replaces its displayed categories
 * through native calls, and the context constructor creates the native object.
 */
package ru.alneria.sdk.map

import java.util.EnumSet

import ru.alneria.sdk.Context

/**
 * Road event data source.
 *
 * @param context SDK context.
 */
class RoadEventSource internal constructor(nativePtr: Long)
    : Source(nativePtr) {
    companion object
    override fun finalize() = close()

    var visibleEvents: EnumSet<RoadEventDisplayCategory>
        get() = _getVisibleEvents()
        set(value) { _setVisibleEvents(value) }

    /**
     * Starts with a zero pointer; _constructor then builds the native side.
     */
    constructor(context: Context) : this(0) {
        _constructor(context)
    }

    private external fun _getVisibleEvents(): EnumSet<RoadEventDisplayCategory>
    private external fun _setVisibleEvents(types: EnumSet<RoadEventDisplayCategory>)

    private external fun _constructor(context: Context)
}
