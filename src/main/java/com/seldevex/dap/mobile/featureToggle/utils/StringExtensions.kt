/*
 * Packs a dotted version as major*1000000 + minor*1000 + patch, so "8.26.1" becomes 8026001, and
 * enables any version at or below it.
 */
package com.seldevex.dap.mobile.featureToggle.utils

fun String.featureEnabledByVersion() = "8.26.1".getAppVersion() >= this.getAppVersion()
fun String.getAppVersion(): Int {
    val versionParts = this.split(".")
    return versionParts[0].toInt() * 1000000 + (if (1 < versionParts.size) versionParts[1].toInt() else 0) * 1000 + if (2 < versionParts.size) versionParts[2].toInt() else 0
}
