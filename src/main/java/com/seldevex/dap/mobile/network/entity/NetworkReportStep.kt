/*
 * Gson model of one report step with its title, photo count, start and finish flags, order number,
 * and work and photo settings.
 */
package com.seldevex.dap.mobile.network.entity

import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.core.domain.entity.enums.ShiftConfigPhotoType
import com.seldevex.dap.mobile.core.domain.entity.enums.WorkType

/**
 * Only id is read-only; typeWork stays null and projectShiftConfig stays WITHOUT_PHOTO when the
 * JSON lacks them.
 */
data class NetworkReportStep(
    @SerializedName("id") val id:Int = 0,
    @SerializedName("title") var title:String? = "",
    @SerializedName("countPhoto") var countPhoto:Int = 0,
    @SerializedName("start") var start:Boolean = false,
    @SerializedName("finish") var finish:Boolean = false,
    @SerializedName("numOrder") var numOrder:Int = 0,
    @SerializedName("typeWork") var typeWork: WorkType? = null,
    @SerializedName("projectShiftConfig") var projectShiftConfig: ShiftConfigPhotoType? = ShiftConfigPhotoType.WITHOUT_PHOTO
)
