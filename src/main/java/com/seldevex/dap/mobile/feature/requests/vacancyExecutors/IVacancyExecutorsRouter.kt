/*
 * Declares the navigation targets for the vacancy executors screen: opening the invite flow with
 * or without a search query, returning the invited executors, and copying a user id.
 */
package com.seldevex.dap.mobile.feature.requests.vacancyExecutors

import com.seldevex.dap.mobile.core.domain.entity.models.project.CheckExecutor
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data.ExecutorItem
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data.InviteSheetItem

interface IVacancyExecutorsRouter {

    fun routInvite(item: InviteSheetItem, executor: CheckExecutor)

    fun routInvite(query: String, item: InviteSheetItem, executor: CheckExecutor)

    fun routBackInvites(items: List<ExecutorItem>)

    fun routCopyUserId(id: String)
}
