/*
 * Gson-mapped shape of one chat's shift detail: the vacancy and project it belongs to, where and
 * when the shift runs and in which time zone, staffing figures, the count of unread messages, the
 * chat room name, and the executor's work status and the vacancy status as enums.
 */
package com.seldevex.dap.mobile.network.entity.chat

import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.core.domain.entity.enums.VacancyRequestStatus
import com.seldevex.dap.mobile.core.domain.entity.enums.WorkStatus
import java.time.ZonedDateTime

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson can use. A
 * key missing from the JSON keeps its default (0, "" or null), while an explicit JSON null still
 * sets the field to null. The JSON key "tz" fills timezone, and "executorWorkActivity" fills
 * workStatus.
 */
data class NetworkChatShiftDetail(
    @SerializedName("vacancyId")
    var vacancyId: Int? = 0,
    @SerializedName("projectName")
    var projectName: String? = "",
    @SerializedName("projectId")
    var projectId: Int? = 0,
    @SerializedName("address")
    var address: String? = "",
    @SerializedName("startTime")
    var startTime: ZonedDateTime? = null,
    @SerializedName("endTime")
    var endTime: ZonedDateTime? = null,
    @SerializedName("tz")
    var timezone: String? = null,
    @SerializedName("fillRate")
    var fillRate: Int? = 0,
    @SerializedName("amountOfExecutor")
    var amountOfExecutor: Int? = 0,
    @SerializedName("amountNewMessages")
    var amountNewMessages: Int? = 0,
    @SerializedName("roomName")
    var roomName: String? = "",
    @SerializedName("executorWorkActivity")
    var workStatus: WorkStatus? = null,
    @SerializedName("vacancyStatus")
    var vacancyStatus: VacancyRequestStatus? = null,
)
