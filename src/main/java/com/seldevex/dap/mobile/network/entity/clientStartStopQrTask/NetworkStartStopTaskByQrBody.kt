/*
 * Body that Gson serializes to send a QR uuid and code with a start and a current date-time, lunch
 * minutes, a director id and an optional comment.
 */
package com.seldevex.dap.mobile.network.entity.clientStartStopQrTask

import com.google.gson.annotations.SerializedName

/**
 * The uuid, code, dateTime and directorId parameters have no default and must always be passed,
 * even as null. Gson leaves out null fields unless it is configured to serialize nulls.
 */
data class NetworkStartStopTaskByQrBody(
        @SerializedName("uuid")
        val uuid: String?,
        @SerializedName("code")
        val code: String?,
        @SerializedName("startDateTime")
        val startDateTime: String? = null,
        @SerializedName("dateTime")
        val dateTime: String?,
        @SerializedName("lunchMinutes")
        val lunchMinutes: Int? = null,
        @SerializedName("directorId")
        val directorId: Int?,
        @SerializedName("comment")
        val comment: String? = null
)
