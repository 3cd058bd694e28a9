package ru.alneria.sdk.map

/**
 * The behavior of what needs to happen when the point changes.
 */
enum class CameraPositionPointChangeBehaviour(val value: Int) {
    /**
     * Leaves geographically as it was, changes point.
     */
    KEEP_CAMERA(0),

    /**
     * The camera remains as it was (same zoom, same map area, different position of the center)
     */
    KEEP_POSITION(1);

    /**
     * Each entry carries an explicit code (0, 1), independent of declaration order.
     */
    companion object
}
