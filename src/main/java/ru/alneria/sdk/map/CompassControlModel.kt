/*
 * Wraps a native compass model bound to a map. Bearing reads and click handling go to external
 * native functions, and finalization calls close to release the native object.
 */
package ru.alneria.sdk.map

import androidx.annotation.Keep

import ru.alneria.sdk.NativeObject
import ru.alneria.sdk.StatefulChannel
import ru.alneria.sdk.coordinates.Bearing

internal class CompassControlModel : NativeObject {
    @Keep
    constructor(ptr: Long) : super(ptr)

    /**
     * Starts with a zero pointer, then hands the map to the native _constructor.
     */
    constructor(map: Map) : this(0L) {
        _constructor(map)
    }

    /**
     * A getter with no backing field, so each read calls into native code instead of returning a
     * cached channel.
     */
    val bearingChannel get() = _bearingChannel()

    val bearing get() = _bearing()

    external fun onClicked()

    private external fun _constructor(map: Map)

    private external fun _bearingChannel(): StatefulChannel<Bearing>

    private external fun _bearing(): Bearing

    override fun finalize() = close()

    companion object
}
