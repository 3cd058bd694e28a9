/*
 * Holds a package's status flags and update status. Only name and updateStatus have no defaults
 * and must be given.
 */
package ru.alneria.sdk.update

data class PackageInfo(
    val name: String,
    val installed: Boolean = false,
    val incomplete: Boolean = false,
    val preinstalled: Boolean = false,
    val compatible: Boolean = true,
    val hasUpdate: Boolean = false,
    val updateStatus: PackageUpdateStatus,
) {
    companion object
}
