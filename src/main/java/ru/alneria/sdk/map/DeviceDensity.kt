package ru.alneria.sdk.map

/**
 * Screen density, or ratio of virtual (density-independent) pixel to real (physical) one in this device.
 *
 * @property [value] Ratio of virtual pixel to physical one.
 * @property [DeviceDensity.Companion] Special methods and constants for [DeviceDensity].
 */
data class DeviceDensity(
    val value: Float
) {
    /**
     * An empty companion lets extensions be declared on DeviceDensity.Companion.
     */
    companion object;
}
