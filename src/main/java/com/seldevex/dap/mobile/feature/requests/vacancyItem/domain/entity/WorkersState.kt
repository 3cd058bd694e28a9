/*
 * Sealed state for worker data whose Workers case pairs a list of grouped workers with lists of
 * executors keyed by string.
 */
package com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.GroupedWorkerItem
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data.RequestExecutorItem

sealed class WorkersState {

    /**
     * Nothing here ties the executor map keys to the workers list, so callers must match them
     * themselves.
     */
    data class Workers(
        val workers: List<GroupedWorkerItem>,
        val executors: Map<String, List<RequestExecutorItem>>
    ) : WorkersState()

}
