/*
 * Data contract that fetches one action by its id and a caller uuid, returning a success or error
 * entity.
 */
package com.seldevex.dap.mobile.feature.actionDetail

import com.seldevex.dap.mobile.feature.actionDetail.domain.entity.LoadActionEntity

interface IActionDetailRepository {
    suspend fun loadAction(actionId: String, uuid: String): LoadActionEntity
}
