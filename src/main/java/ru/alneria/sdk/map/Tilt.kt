package ru.alneria.sdk.map

/**
 * Угол наклона камеры.
 */
data class Tilt(
    /**
     * Значение угла наклона камеры.
     */
    val value: Float
) {

    /**
     * The angle is stored as given; no range is enforced here.
     */
    companion object
}
