/*
 * Event carrying the direction of a scaling interaction that begins; the public constructor hands
 * a zero pointer to the superclass and then lets native code set up the object with that
 * direction.
 */
package ru.alneria.sdk.map

/**
 * Начало scaling-взаимодействия с картой.
 *
 * @property direction направление scaling-взаимодействия
 */
public class MapScalingBeginEvent internal constructor(
    nativePtr: Long
) : Event(nativePtr) {
    public constructor(
        inDirection: MapScalingDirection
    ): this(
        nativePtr = 0L
    ) {
        _constructor(
            inDirection
        )
    }

    private external fun _constructor(
        inDirection: MapScalingDirection
    )

    private external fun _direction(
    ): MapScalingDirection

    public val direction: MapScalingDirection get() = _direction()

    public companion object

    override fun finalize(): Unit = close()
}
