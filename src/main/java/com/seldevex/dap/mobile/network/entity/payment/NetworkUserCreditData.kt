/*
 * Holds a user's identifier codes, performer type, card data and tax fields, all var so callers
 * can fill them after construction; Gson maps each one through its SerializedName key.
 */
package com.seldevex.dap.mobile.network.entity.payment

import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.core.domain.entity.enums.PerformerType

/**
 * Property creditData uses the JSON key creditCard, not its own name; only uuid is non-null.
 */
data class NetworkUserCreditData(
    @SerializedName("codeSnils")
    var codeSnils: String? = null,
    @SerializedName("codeInn")
    var codeInn: String? = null,
    @SerializedName("codeOgrnip")
    var codeOgrnip: String? = null,
    @SerializedName("creditNumber")
    var creditNumber: String? = null,
    @SerializedName("executorType")
    var executorType: PerformerType? = null,
    @SerializedName("uuid")
    var uuid: String = "",
    @SerializedName("creditCard")
    var creditData: NetworkCreditCard? = null,
    @SerializedName("taxPayment")
    var taxPayment: String? = null,
    @SerializedName("linkCheck")
    var linkCheck: String? = null
)
