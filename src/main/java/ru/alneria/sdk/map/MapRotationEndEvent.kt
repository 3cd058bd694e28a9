/*
 * Event marking the end of a map rotation, with no payload; the public constructor starts from a
 * zero pointer and initializes natively.
 */
package ru.alneria.sdk.map

/**
 * Окончание поворота карты.
 */
public class MapRotationEndEvent internal constructor(
    nativePtr: Long
) : Event(nativePtr) {
    public constructor(

    ): this(
        nativePtr = 0L
    ) {
        _constructor(

        )
    }

    private external fun _constructor(
    )

    public companion object

    override fun finalize(): Unit = close()
}
