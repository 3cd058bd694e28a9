/*
 * Photo modes a shift configuration can request, read by Gson from the names shown or from text
 * through getValue.
 */
package com.seldevex.dap.mobile.core.domain.entity.enums

import com.google.gson.annotations.SerializedName

enum class ShiftConfigPhotoType(var value: String) {
    @SerializedName("WITHOUT_PHOTO")
    WITHOUT_PHOTO("WITHOUT_PHOTO"),

    @SerializedName("PHOTO_EXECUTOR")
    PHOTO_EXECUTOR("PHOTO_EXECUTOR"),

    @SerializedName("PHOTO_WITH_NAME")
    PHOTO_WITH_NAME("PHOTO_WITH_NAME");

    companion object {
        /**
         * Null or unknown text falls back to WITHOUT_PHOTO.
         */
        fun getValue(value: String?): ShiftConfigPhotoType {
            return ShiftConfigPhotoType.values()
                .firstOrNull { it.value == value }
                ?: ShiftConfigPhotoType.WITHOUT_PHOTO
        }
    }
}
