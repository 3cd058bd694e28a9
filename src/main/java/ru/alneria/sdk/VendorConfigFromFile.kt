package ru.alneria.sdk

/**
 * Vendor config read from a file
 * @param path path to config on file system
 */
data class VendorConfigFromFile(val path: String) {
    /**
     * The path is on the file system, and its existence is not checked here.
     */
    companion object {
    }
}
