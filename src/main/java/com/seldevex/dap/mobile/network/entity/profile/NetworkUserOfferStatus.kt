/*
 * Gson-mapped offer status with two integer offer fields and an agreement flag.
 */
package com.seldevex.dap.mobile.network.entity.profile

import com.google.gson.annotations.SerializedName

/**
 * When a field is absent, both offer values default to 0 and agree defaults to false.
 */
data class NetworkUserOfferStatus(
    @SerializedName("signatureOFFER")
    var signatureOFFER: Int = 0,
    @SerializedName("lastOFFER")
    var lastOFFER: Int = 0,
    @SerializedName("agree")
    var agree: Boolean = false
)
