/*
 * Gson-mapped payload pairing a project id and optional specifications with a list of executor
 * phones, where NetworkCheckExecutor carries one phone and one executor id.
 */
package com.seldevex.dap.mobile.network.entity.project

import com.google.gson.annotations.SerializedName

 data class NetworkCheckExecutors(
    @SerializedName("vacancySpecifications")
    var vacancySpecifications: NetworkProjectSpecifications? = null,
    @SerializedName("projectId")
    var projectId: Long = 0,
    @SerializedName("executorPhones")
    var executorPhones: List<String>? = null
)
