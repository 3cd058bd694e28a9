/*
 * App version record as Gson reads it: a timestamp, an id, a link, a type, the version text and a
 * "_links" object.
 */
package com.seldevex.dap.mobile.network.entity

import com.google.gson.annotations.SerializedName

import java.time.ZonedDateTime

/**
 * Only links is declared non-null, and every other field is nullable.
 */
data class ForceUpdateVersion(
    @SerializedName("createdOn")
    val createdOn: ZonedDateTime?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("link")
    val link: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("version")
    val version: String?,
    @SerializedName("_links")
    val links: ForceUpdateLinks
)
