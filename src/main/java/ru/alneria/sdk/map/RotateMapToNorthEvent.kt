/*
 * Field-free event; the no-argument constructor passes a zero pointer, then _constructor creates
 * the native event.
 */
package ru.alneria.sdk.map

class RotateMapToNorthEvent internal constructor(
    nativePtr: Long
) : Event(nativePtr) {
    companion object

    override fun finalize() = close()

    constructor() : this(
        nativePtr = 0
    ) {
        _constructor()
    }

    private external fun _constructor()
}
