/*
 * Maps dotted permission tag strings onto four permission kinds, with UNDEFINED as the fallback.
 */
package com.seldevex.dap.mobile.core.domain.entity.enums

enum class RemotePermissionType(val tag: String) {
    UNDEFINED(""),

    LOCATION("Permission.Location"),

    CAMERA("Permission.Camera"),

    IMAGE_STORAGE("Permission.ImageStorage"),

    PUSH("Permission.Push");

    companion object {
        /**
         * Exact tag match: "Camera" alone yields UNDEFINED, while "Permission.Camera" yields
         * CAMERA.
         */
        fun getValue(value: String): RemotePermissionType {
            return entries.firstOrNull { it.tag == value } ?: return UNDEFINED
        }
    }
}
