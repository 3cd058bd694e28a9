/*
 * Holds passport fields as parsed from JSON by Gson, each mapped by its @SerializedName key; dates
 * stay raw strings, and every field is nullable, so an explicit JSON null still yields null
 * despite the defaults.
 */
package com.seldevex.dap.mobile.network.entity.profile

import com.google.gson.annotations.SerializedName

data class NetworkPassportData(
    @SerializedName("id") val id: Long? = 0L,
    @SerializedName("serialNumber") val serialNumber: String? = "",
    @SerializedName("addressRegistration") val addressRegistration: String? = "",
    @SerializedName("dateRegistration") val dateRegistrationString: String? = "",
    @SerializedName("issuedBy") val issuedBy: String? = "",
    @SerializedName("dateOfIssue") val dateOfIssueString: String? = "",
    @SerializedName("divisionCode") val divisionCode: String? = "",
    @SerializedName("ownerGender") val ownerGender: String? = "",
    @SerializedName("dateOfBirth") val dateOfBirth: String? = ""
)
