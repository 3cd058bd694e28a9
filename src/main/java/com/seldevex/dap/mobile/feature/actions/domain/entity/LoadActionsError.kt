package com.seldevex.dap.mobile.feature.actions.domain.entity

/**
 * The request failed with the given message.
 */
data class LoadActionsError(val message: String) : LoadActionsEntity()
