/*
 * Holds one grouped vacancy entry in a mutable record. Gson fills it from the JSON keys named in
 * @SerializedName, and Android can pass it between components as a Parcelable.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.requests

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.core.domain.entity.enums.RequestType
import com.seldevex.dap.mobile.core.domain.entity.enums.SalaryType
import com.seldevex.dap.mobile.core.domain.entity.enums.WorkStatus
import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.ProjectBrand
import com.seldevex.dap.mobile.core.domain.entity.models.simpleEntities.TagData
import kotlinx.parcelize.Parcelize
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime

@Parcelize
data class RequestGroupedVacancyItem (
    @SerializedName("logo")
    var logo: String? = "",

    @SerializedName("clientId")
    var clientId: Int = 0,

    @SerializedName("clientName")
    var clientName: String = "",

    @SerializedName("categoryName")
    var categoryName: String = "",

    @SerializedName("address")
    var address: String = "",

    @SerializedName("distance")
    var distance: Double? = null,

    @SerializedName("cost")
    var cost: Double = 0.0,

    @SerializedName("categoryId")
    var categoryId: Int = 0,

    @SerializedName("positionName")
    var positionName: String = "",

    @SerializedName("countRequest")
    var countRequest: Int = 0,

    @SerializedName("uuidCode")
    var uuidCode: String = "",

    @SerializedName("access")
    var access: Boolean = false,

    @SerializedName("vacancyId")
    var vacancyId: Int = 0,

    @SerializedName("activityId")
    var activityId: Int = 0,

    @SerializedName("startTime")
    var startTime: ZonedDateTime = ZonedDateTime.ofInstant(
        Instant.ofEpochSecond(
            0
        ), ZoneId.systemDefault()
    ),

    @SerializedName("endTime")
    var endTime: ZonedDateTime = ZonedDateTime.ofInstant(
        Instant.ofEpochSecond(
            0
        ), ZoneId.systemDefault()
    ),

    @SerializedName("requestType")
    var requestType: RequestType = RequestType.UNDEFINDED,

    @SerializedName("tags")
    var tags: List<TagData> = arrayListOf(),

    @SerializedName("salaryType")
    var salaryType: SalaryType? = SalaryType.NORMAL,

    @SerializedName("activityStatus")
    var activityStatus: WorkStatus? = null,

    @SerializedName("brand")
    var brand: ProjectBrand = ProjectBrand(),

    @SerializedName("startTimeWork")
    var startTimeWork: ZonedDateTime? = null
) : Parcelable
