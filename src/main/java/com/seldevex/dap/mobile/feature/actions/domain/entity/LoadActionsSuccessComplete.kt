package com.seldevex.dap.mobile.feature.actions.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.models.filters.ActionItem

/**
 * The last page.
 */
data class LoadActionsSuccessComplete(val items: List<ActionItem>) : LoadActionsEntity()
