package com.seldevex.dap.mobile.feature.actions.domain.entity

/**
 * The page could not be loaded; shows the message.
 */
data class GetActionsError(val message: String) : GetActionsEntity()
