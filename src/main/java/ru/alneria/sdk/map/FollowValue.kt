/*
 * Lists the values a follow controller can report, each coded as a distinct power of two.
 */
package ru.alneria.sdk.map

enum class FollowValue(val value: Int) {
    /**
     * The codes double at each step, so any combination sums uniquely: COORDINATES plus TILT is 1
     * + 8 = 9.
     */
    COORDINATES(1),
    SATELLITE_BEARING(2),
    MAGNETIC_BEARING(4),
    TILT(8),
    ZOOM(16),
    ACCURACY(32)
    ;

    internal companion object
}
