/*
 * Describes a person by gender and an age range, read from JSON by Gson.
 */
package com.seldevex.dap.mobile.network.entity

import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.core.domain.entity.enums.Gender

/**
 * When a key is absent, gender stays NONE and both ages stay -1.
 */
data class NetworkPerson(
    @SerializedName("gender")
    var gender: Gender = Gender.NONE,
    @SerializedName("minAge")
    var minAge: Int = -1,
    @SerializedName("maxAge")
    var maxAge: Int = -1
)
