package ru.alneria.sdk

/**
 * Vendor config given as a string
 * @param contents vendor config contents
 */
data class VendorConfigFromString(val contents: String) {
    /**
     * Holds the whole config text itself rather than a location.
     */
    companion object {
    }
}
