/*
 * Gson-mapped payload that ties a project id to an optional vacancy, its specifications, one
 * executor id and one phone. Gson leaves null fields out by default, but projectId is a non-null
 * Long that defaults to 0, so it is always written.
 */
package com.seldevex.dap.mobile.network.entity.project

import com.google.gson.annotations.SerializedName

 data class NetworkCheckExecutor(
    @SerializedName("vacancySpecifications")
    var vacancySpecifications: NetworkProjectSpecifications? = null,
    @SerializedName("vacancyId")
    var vacancyId: Long? = null,
    @SerializedName("projectId")
    var projectId: Long = 0,
    @SerializedName("executorId")
    var executorId: Long? = null,
    @SerializedName("phone")
    var phone: String? = null
)
