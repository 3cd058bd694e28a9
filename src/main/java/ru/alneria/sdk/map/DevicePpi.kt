package ru.alneria.sdk.map

/**
 * Pixel density of device or amount of pixels in a single inch.
 *
 * @property [value] Amount of pixels in a single inch.
 * @property [DevicePpi.Companion] Special methods and constants for [DevicePpi].
 */
data class DevicePpi(
    val value: Float
) {
    /**
     * An empty companion lets extensions be declared on DevicePpi.Companion.
     */
    companion object;
}
