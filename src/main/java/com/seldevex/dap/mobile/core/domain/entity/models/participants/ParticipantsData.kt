/*
 * Groups an organization name, a position name and a mutable list of Participant entries read from
 * the JSON key chatMembers.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.participants

import com.google.gson.annotations.SerializedName

/**
 * A missing chatMembers key leaves the empty default list.
 */
data class ParticipantsData(
    @SerializedName("organizationName")
    var organizationName: String? = "",
    @SerializedName("positionName")
    var positionName: String? = "",
    @SerializedName("chatMembers")
    var chatMembers: MutableList<Participant> = mutableListOf()
)
