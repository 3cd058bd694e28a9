/*
 * Wraps one document number string, empty by default, under the key documentNumber.
 */
package com.seldevex.dap.mobile.network.entity.profile

import com.google.gson.annotations.SerializedName

data class NetworkUserDocumentNumber(
    @SerializedName("documentNumber")
    val documentNumber: String = ""
)
