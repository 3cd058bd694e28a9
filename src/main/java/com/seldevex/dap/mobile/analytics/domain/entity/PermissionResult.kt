/*
 * Maps a permission outcome tag to Denied or Granted by exact match, returning Undefined for other
 * strings.
 */
package com.seldevex.dap.mobile.analytics.domain.entity

enum class PermissionResult(val tag: String) {
    Undefined(""),
    Denied("Denied"),
    Granted("Granted");

    companion object {
        fun getValue(value: String): PermissionResult {
            return entries.firstOrNull { it.tag == value } ?: Undefined
        }
    }
}
