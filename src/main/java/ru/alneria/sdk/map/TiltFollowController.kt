package ru.alneria.sdk.map

import ru.alneria.sdk.Duration

/**
 * Контроллер для следования за объектами на карте с возможностью поворота и наклона
 */
class TiltFollowController
internal constructor(
    nativePtr: Long
) : FollowController(nativePtr) {

    // Starts with pointer 0L; _constructor creates the native controller with no arguments.
    public constructor() : this(0L) {
        this._constructor()
    }

    /**
     * Уставнавливает продолжительность анимации для изменения наклона в FollowingMode::TILT_UP.
     *
     * @param duration Продолжительность анимации поворота
     */
    external fun setAnimationDuration(
        duration: Duration
    )

    /**
     * Уставнавливает угол наклона камеры.
     *
     * @param tilt Угол наклона
     */
    external fun setTilt(
        tilt: Tilt
    )

    // Runs close() at finalization, so an unclosed controller still reaches close().
    protected fun finalize() = close()

    private external fun _constructor()

    companion object
}
