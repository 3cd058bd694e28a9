package com.seldevex.dap.mobile.feature.actions.domain.entity

import com.seldevex.dap.mobile.uikit.action.data.ActionViewItem

/**
 * All actions loaded so far; more pages may follow.
 */
data class GetActionsSuccess(val items: List<ActionViewItem>) : GetActionsEntity()
