/*
 * Wraps a native traffic score source, built from a context with a point or from a map. Each
 * secondary constructor first passes 0 as the pointer and then calls its native _constructor.
 */
package ru.alneria.sdk.traffic

import ru.alneria.sdk.Context
import ru.alneria.sdk.NativeObject
import ru.alneria.sdk.StatefulChannel
import ru.alneria.sdk.coordinates.GeoPoint
import ru.alneria.sdk.map.Map

class TrafficScoreProvider(nativePtr: Long) : NativeObject(nativePtr) {
    private external fun _constructor(context: Context, point: GeoPoint)
    constructor(context: Context, point: GeoPoint) : this(0) {
        _constructor(context, point)
    }

    private external fun _constructor(map: Map)
    constructor(map: Map) : this(0) {
        _constructor(map)
    }

    override fun finalize() = close()

    private external fun _score(): TrafficScore
    /**
     * Not cached: each read calls _score() again.
     */
    val score: TrafficScore get() = _score()

    private external fun _scoreChannel(): StatefulChannel<TrafficScore>
    val scoreChannel: StatefulChannel<TrafficScore> get() = _scoreChannel()

    companion object
}
