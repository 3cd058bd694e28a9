/*
 * Holds passport details mapped from JSON by Gson through the keys in @SerializedName. Every field
 * is nullable, and dates stay strings; only the registration date has a parsed Date accessor.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.user

import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.core.extentions.toDate

import java.text.ParseException
import java.util.Date

data class PassportData(
    @SerializedName("id") val id: Long? = 0L,
    @SerializedName("serialNumber") val serialNumber: String? = "",
    @SerializedName("addressRegistration") val addressRegistration: String? = "",
    @SerializedName("dateRegistration") val dateRegistrationString: String? = "",
    @SerializedName("issuedBy") val issuedBy: String? = "",
    @SerializedName("dateOfIssue") val dateOfIssueString: String? = "",
    @SerializedName("divisionCode") val divisionCode: String? = "",
    @SerializedName("ownerGender") val ownerGender: String? = "",
    @SerializedName("dateOfBirth") val dateOfBirth: String? = ""
) {


    @Throws(ParseException::class)
    fun dateRegistration(): Date? = dateRegistrationString?.toDate()

}
