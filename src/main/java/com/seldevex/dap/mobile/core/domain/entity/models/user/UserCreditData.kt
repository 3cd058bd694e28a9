/*
 * Holds a user's credit and tax details as a mutable record that Gson maps to and from JSON by the
 * keys in its annotations; every property is nullable except uuid, which defaults to an empty
 * string.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.user

import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.core.domain.entity.enums.PerformerType
import com.seldevex.dap.mobile.core.domain.entity.models.document.CreditCard

/**
 * Gson matches the annotated key, not the property name, so creditData reads and writes the
 * creditCard key.
 */
data class UserCreditData(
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
    var creditData: CreditCard? = null,
    @SerializedName("taxPayment")
    var taxPayment: String? = null,
    @SerializedName("linkCheck")
    var linkCheck: String? = null,
)
