/*
 * Event carrying the direction of a shift interaction that begins; the public constructor hands a
 * zero pointer to the superclass and then lets native code set up the object with that direction.
 */
package ru.alneria.sdk.map

/**
 * Начало shift-взаимодействия с картой.
 *
 * @property direction направление shift-взаимодействия
 */
public class MapShiftBeginEvent internal constructor(
    nativePtr: Long
) : Event(nativePtr) {
    public constructor(
        inDirection: MapShiftDirection
    ): this(
        nativePtr = 0L
    ) {
        _constructor(
            inDirection
        )
    }

    private external fun _constructor(
        inDirection: MapShiftDirection
    )

    private external fun _direction(
    ): MapShiftDirection

    public val direction: MapShiftDirection get() = _direction()

    public companion object

    override fun finalize(): Unit = close()
}
