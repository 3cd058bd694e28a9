package ru.alneria.sdk.map

/**
 * The threshold of two-finger shift
 */
data class MultiTouchShiftSettings(
    /** The threshold of two-finger shift in mm */
    val thresholdMm: Float
) {
    /**
     * Empty companion for extensions. thresholdMm is not validated.
     */
    companion object

}
