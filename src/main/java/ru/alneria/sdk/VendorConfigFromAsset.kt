package ru.alneria.sdk

/**
 * Vendor config asset location
 * @param path path to vendor config in package
 */
data class VendorConfigFromAsset(val path: String) {
    /**
     * The path is resolved inside the application package, not on the file system.
     */
    companion object {
    }
}
