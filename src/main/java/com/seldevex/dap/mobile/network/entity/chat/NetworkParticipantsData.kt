/*
 * Groups chat members under one organization and position name.
 */
package com.seldevex.dap.mobile.network.entity.chat

import com.google.gson.annotations.SerializedName

/**
 * If "chatMembers" is absent, the list stays empty.
 */
data class NetworkParticipantsData(
    @SerializedName("organizationName")
    var organizationName: String? = "",
    @SerializedName("positionName")
    var positionName: String? = "",
    @SerializedName("chatMembers")
    var chatMembers: ArrayList<NetworkParticipant> = arrayListOf(),
)
