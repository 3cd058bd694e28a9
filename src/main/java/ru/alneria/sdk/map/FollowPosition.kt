package ru.alneria.sdk.map

/**
 * Настройки следования камеры.
 *
 * @property bearing Настройки следования разворота карты следом за направлением движения.
 * @property tilt Настройки наклона обзора к вертикали следом за направлением движения.
 * @property zoom Настройки следования масштабирования следом за направлением движения.
 */
data class FollowPosition(
    val bearing: FollowBearing = FollowBearing.OFF,
    val tilt: FollowTilt = FollowTilt.OFF,
    val zoom: FollowZoom = FollowZoom.OFF
) {
    /**
     * All three fields default to OFF, so FollowPosition() with no arguments turns off bearing,
     * tilt and zoom following.
     */
    internal companion object
}
