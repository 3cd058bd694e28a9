package com.seldevex.dap.mobile.feature.actionDetail.domain.entity

/**
 * The action could not be loaded; error holds the message.
 */
data class GetActionError(val error: String) : GetActionEntity()
