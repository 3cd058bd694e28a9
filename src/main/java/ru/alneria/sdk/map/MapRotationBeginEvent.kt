/*
 * Event carrying the direction in which a map rotation begins; the public constructor hands a zero
 * pointer to the superclass and then lets native code set up the object with that direction.
 */
package ru.alneria.sdk.map

/**
 * Начало поворота карты.
 *
 * @property direction направление поворота
 */
public class MapRotationBeginEvent internal constructor(
    nativePtr: Long
) : Event(nativePtr) {
    public constructor(
        inDirection: MapRotationDirection
    ): this(
        nativePtr = 0L
    ) {
        _constructor(
            inDirection
        )
    }

    private external fun _constructor(
        inDirection: MapRotationDirection
    )

    private external fun _direction(
    ): MapRotationDirection

    public val direction: MapRotationDirection get() = _direction()

    public companion object

    override fun finalize(): Unit = close()
}
