/*
 * Holds one chat participant's profile, with each property bound by Gson to the JSON key of the
 * same name.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.participants

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-arg constructor exists: keys missing from JSON stay
 * empty, while explicit nulls become null.
 */
data class Participant(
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
    var uuid: String? = ""
)
