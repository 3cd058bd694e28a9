package com.seldevex.dap.mobile.feature.actions.domain.entity

/**
 * The page could not be loaded; shows the message.
 */
internal data class GetActionsError(val message: String) : GetActionsEntity()
