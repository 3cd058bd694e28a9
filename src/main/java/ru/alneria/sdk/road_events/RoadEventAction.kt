/*
 * Wraps a native road event action. Its name, type and info are read through external calls on
 * each access. Set and reset change the action's state asynchronously, and each returns a future
 * with the result.
 */
package ru.alneria.sdk.road_events

import ru.alneria.sdk.Future
import ru.alneria.sdk.NativeObject
import ru.alneria.sdk.StatefulChannel

public class RoadEventAction internal constructor(nativePtr: Long) : NativeObject(nativePtr) {

    public val name: String
        get() = _name()

    public val type: RoadEventActionType
        get() = _type()

    public val info: RoadEventActionInfo
        get() = _info()

    /**
     * Observe info over time through this channel, while info gives a single read.
     */
    public val infoChannel: StatefulChannel<RoadEventActionInfo>
        get() = _infoChannel()

    /**
     * Sets action for the `RoadEvent`
     * @return Future to get ActionResult
     */
    external public fun set(): Future<ActionResult>

    /**
     * Resets action for the `RoadEvent`
     * @return Future to get ActionResult
     */
    external public fun reset(): Future<ActionResult>

    public fun finalize() {
        close()
    }

    private external fun _name(): String

    private external fun _type(): RoadEventActionType

    private external fun _info(): RoadEventActionInfo

    private external fun _infoChannel(): StatefulChannel<RoadEventActionInfo>

    public companion object
}
