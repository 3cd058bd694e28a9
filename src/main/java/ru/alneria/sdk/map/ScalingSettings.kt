/*
 * Immutable pair of scale ratio thresholds, one general and one for rotation.
 */
package ru.alneria.sdk.map

data class ScalingSettings public constructor(val scaleRatioThreshold: Float, val scaleRatioThresholdInRotation: Float) {

  companion object
}
