/*
 * Maps the JSON key "candidateInfo" onto a non-null NetworkResponder field.
 */
package com.seldevex.dap.mobile.network.entity

import com.google.gson.annotations.SerializedName

data class NetworkCandidateInfo(
    @SerializedName("candidateInfo")
    val networkResponder: NetworkResponder
)
