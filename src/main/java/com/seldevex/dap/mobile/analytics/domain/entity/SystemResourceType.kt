/*
 * Maps lowercase resource tags such as "camera" to constants; the match is case-sensitive, so
 * "Camera" returns Undefined.
 */
package com.seldevex.dap.mobile.analytics.domain.entity

enum class SystemResourceType(val tag: String) {
    Undefined(""),
    Storage("storage"),
    Camera("camera"),
    Geo("geo"),
    Push("push");

    companion object {
        fun getValue(value: String): SystemResourceType {
            return entries.firstOrNull { it.tag == value } ?: Undefined
        }
    }
}
