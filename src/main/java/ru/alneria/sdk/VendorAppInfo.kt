package ru.alneria.sdk

/**
 * Information about your application
 * @param name The name of your application
 * @param version The version of your application
 */
data class VendorAppInfo(
    val name: String,
    val version: String
) {
    /**
     * As a data class, equality covers name and version together.
     */
    companion object {
    }
}
