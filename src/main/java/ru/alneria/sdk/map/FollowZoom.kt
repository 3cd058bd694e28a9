package ru.alneria.sdk.map

/**
 * Состояние изменения масштаба карты следом за скоростью движения.
 */
enum class FollowZoom(val value: Int) {
    /**
     * Не следовать.
     */
    OFF(0),

    /**
     * Следовать
     */
    ON(1)
    /**
     * Each entry has a fixed integer code: OFF is 0 and ON is 1.
     */
    ;

    internal companion object
}
