/*
 * Carries a project's shift configuration read through Gson: an optional id and name, the photo
 * type, and flags for the start and the end of a shift.
 */
package com.seldevex.dap.mobile.network.entity

import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.core.domain.entity.enums.ShiftConfigPhotoType

/**
 * The photo type defaults to WITHOUT_PHOTO, and both shift flags default to false.
 */
data class NetworkProjectShiftConfig(

    @SerializedName("id")
    var id: Int ?= null,

    @SerializedName("projectShiftConfig")
    var projectShiftConfig: ShiftConfigPhotoType = ShiftConfigPhotoType.WITHOUT_PHOTO,

    @SerializedName("name")
    var name: String ?= "",

    @SerializedName("startShift")
    var startShift: Boolean = false,

    @SerializedName("endShift")
    var endShift: Boolean = false
)
