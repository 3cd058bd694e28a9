package com.seldevex.dap.mobile.feature.actions.domain.entity

import com.seldevex.dap.mobile.uikit.action.data.ActionViewItem

/**
 * All actions loaded so far; no page follows.
 */
data class GetActionsSuccessComplete(val items: List<ActionViewItem>) : GetActionsEntity()
