/*
 * Gson model for a performer's registration data in the payment API. Two JSON keys differ from
 * their properties: executorType fills performerType and creditNumber fills codeNumber.
 */
package com.seldevex.dap.mobile.network.entity.payment

import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.core.domain.entity.enums.PerformerType

/**
 * Every field is a mutable var with a default, so an instance can be built empty and filled field
 * by field.
 */
data class NetworkPerformerRegistrationData(
    @SerializedName("codeInn")
    var codeInn: String = "",
    @SerializedName("codeOgrnip")
    var codeOgrnip: String = "",
    @SerializedName("codeSnils")
    var codeSnils: String = "",
    @SerializedName("executorType")
    var performerType: PerformerType = PerformerType.EIE,
    @SerializedName("creditNumber")
    var codeNumber: String = "",
)
