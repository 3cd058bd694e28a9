/*
 * Mutable Gson data carrier describing one photo link tied to a work type, step, position number
 * and activity, with an optional update time.
 */
package com.seldevex.dap.mobile.network.entity

import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.core.domain.entity.enums.WorkType
import java.time.ZonedDateTime

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and keys absent from
 * the JSON keep these defaults.
 */
data class NetworkPhotoJobData(
    @SerializedName("typeWork")
    var typeWork: WorkType = WorkType.NOT_DEFINED,
    @SerializedName("step")
    var step: Int = 0,
    @SerializedName("link")
    var link: String = "",
    @SerializedName("positionNumber")
    var positionNumber: Int = 0,
    @SerializedName("activityId")
    var activityId: Int = 0,
    @SerializedName("updateDate")
    var updateDate: ZonedDateTime? = null
)
