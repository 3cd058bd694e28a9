package com.seldevex.dap.mobile.feature.actions.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.models.filters.ActionItem

/**
 * A full page; more may follow.
 */
data class LoadActionsSuccess(val items: List<ActionItem>) : LoadActionsEntity()
