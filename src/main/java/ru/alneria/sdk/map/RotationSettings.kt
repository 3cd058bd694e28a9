/*
 * Holds four rotation values: angle differences in degrees, distance differences in millimetres.
 */
package ru.alneria.sdk.map

data class RotationSettings(
    val angleDiffDeg: Float,
    val distanceDiffMm: Float,
    val angleDiffInScalingDeg: Float,
    val distanceDiffInScalingMm: Float
) {
    companion object {}
}
