/*
 * Fetches one page of actions for a user identifier and type, given an offset and a page size.
 */
package com.seldevex.dap.mobile.feature.actions

import com.seldevex.dap.mobile.core.domain.entity.enums.ActionType
import com.seldevex.dap.mobile.feature.actions.domain.entity.LoadActionsEntity

interface IActionsRepository {
    suspend fun loadActions(uuid: String, type: ActionType, offset: Int, take: Int): LoadActionsEntity
}
