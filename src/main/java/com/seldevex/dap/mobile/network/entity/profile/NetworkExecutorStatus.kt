/*
 * Carries the executor's registration status, read from the userRegistrationStatus JSON key.
 */
package com.seldevex.dap.mobile.network.entity.profile

import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.core.domain.entity.enums.ExecutorStatus

/**
 * The status defaults to NEW when none is supplied.
 */
data class NetworkExecutorStatus(
    @SerializedName("userRegistrationStatus")
    val status: ExecutorStatus = ExecutorStatus.NEW
)
