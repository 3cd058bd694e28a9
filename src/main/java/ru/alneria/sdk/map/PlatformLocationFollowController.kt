/*
 * A FollowController created for a Map through the native _constructor; setAnimationDuration sets
 * how long its camera animation lasts.
 */
package ru.alneria.sdk.map

import ru.alneria.sdk.Duration

public class PlatformLocationFollowController(nativePtr: Long) :
    FollowController(nativePtr) {

    public constructor(map: Map) : this(0) {
        _constructor(map)
    }

    private external fun _constructor(map: Map)

    public external fun setAnimationDuration(duration: Duration)

    public override fun finalize() {
        close()
    }

    public companion object
}
