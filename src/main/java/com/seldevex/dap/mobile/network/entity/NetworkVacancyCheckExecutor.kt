/*
 * Carries the result of checking an executor: a CheckExecutorType status plus optional profile
 * details, each mapped to its JSON key.
 */
package com.seldevex.dap.mobile.network.entity

import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.core.domain.entity.enums.CheckExecutorType

/**
 * Status defaults to NotExist and other fields to null, but phone defaults to an empty string.
 */
data class NetworkVacancyCheckExecutor(
    @SerializedName("status")
    var status: CheckExecutorType = CheckExecutorType.NotExist,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("rating")
    var rating: Double? = null,

    @SerializedName("image")
    var image: String? = null,

    @SerializedName("time")
    var time: Int? = null,

    @SerializedName("message")
    var message: String? = null,

    @SerializedName("id")
    val id: Long? = null,

    @SerializedName("phone")
    val phone: String? = ""
)
