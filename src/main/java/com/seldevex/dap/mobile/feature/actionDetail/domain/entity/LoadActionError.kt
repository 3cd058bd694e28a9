package com.seldevex.dap.mobile.feature.actionDetail.domain.entity

/**
 * The action request failed with the given message.
 */
data class LoadActionError(val message: String) : LoadActionEntity()
