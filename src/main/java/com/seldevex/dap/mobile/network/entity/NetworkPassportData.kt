/*
 * Holds recognised passport fields read from JSON by Gson. Every field is text except id, dates
 * included, so any parsing falls to the caller.
 */
package com.seldevex.dap.mobile.network.entity

import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default, so Kotlin makes no no-arg constructor; Gson then builds instances
 * without a constructor, and a missing key can leave a non-null String property null at runtime.
 * Only full_mrz differs from its property name, fullMrz.
 */
data class NetworkPassportData(
        @SerializedName("authority")
        val authority: String,
        @SerializedName("authorityCode")
        val authorityCode: String,
        @SerializedName("birthdate")
        val birthdate: String,
        @SerializedName("birthplace")
        val birthplace: String,
        @SerializedName("dateRegistration")
        val dateRegistration: String,
        @SerializedName("full_mrz")
        val fullMrz: String,
        @SerializedName("gender")
        val gender: String,
        @SerializedName("id")
        val id: Int?,
        @SerializedName("issueDate")
        val issueDate: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("patronymic")
        val patronymic: String,
        @SerializedName("recognized")
        val recognized: String,
        @SerializedName("series")
        val series: String,
        @SerializedName("surname")
        val surname: String
)
