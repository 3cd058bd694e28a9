package ru.alneria.sdk.road_events

import ru.alneria.sdk.Future
import ru.alneria.sdk.NativeObject

/**
 * Remover for RoadEvent item
 */
public class Remover internal constructor(nativePtr: Long) : NativeObject(nativePtr) {

    /**
     * Requests to remove the item for the `RoadEvent`
     * @return Future to get ActionResult
     */
    external public fun remove(): Future<ActionResult>

    /**
     * Releases the native object when the garbage collector reclaims this wrapper.
     */
    public fun finalize() {
        close()
    }

    public companion object
}
