package ru.alneria.sdk.map

/**
 * Состояние разворота карты следом за направлением движения.
 */
enum class FollowBearing(val value: Int) {
    /**
     * Не слежение.
     */
    OFF(0),

    /**
     * Сателлитное слежение
     *
     * При сателлитном слежении, угол карты следует за GPS при условии, что
     * набрана достаточная точность позиционирования, а устройство находится в движении.
     * GPS не является ни точным, ни своевременным в больших зданиях, подземных переходах и т.д.
     */
    SATELLITE(1),

    /**
     * Магнитное слежение
     *
     * При магнито-слежении, угол поворота карты следует за ориентацией датчика телефона,
     * в предположении, что текущая точка находится недалеко от камеры.
     */
    MAGNETIC(2)
    /**
     * Each entry has a fixed integer code (OFF is 0, MAGNETIC is 2), so reordering the entries
     * does not change the codes. The semicolon ends the entry list.
     */
    ;

    /**
     * The empty companion object lets extension members be declared on FollowBearing.Companion.
     */
    internal companion object
}
