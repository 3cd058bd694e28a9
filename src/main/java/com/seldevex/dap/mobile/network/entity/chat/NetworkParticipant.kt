/*
 * One chat participant as read from JSON, holding the avatar link, names, organization, position
 * and uuid.
 */
package com.seldevex.dap.mobile.network.entity.chat

import com.google.gson.annotations.SerializedName

/**
 * A key missing from the JSON leaves "", but a JSON null stores null.
 */
data class NetworkParticipant(
    @SerializedName("avatarLink")
    var avatarLink: String? = "",
    @SerializedName("fullName")
    var fullName: String? = "",
    @SerializedName("firstName")
    var firstName: String? = "",
    @SerializedName("lastName")
    var lastName: String? = "",
    @SerializedName("organizationName")
    var organizationName: String? = "",
    @SerializedName("positionName")
    var positionName: String? = "",
    @SerializedName("uuid")
    var uuid: String? = "",
)
