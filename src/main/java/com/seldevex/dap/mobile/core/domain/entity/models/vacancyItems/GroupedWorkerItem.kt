/*
 * Bundles an optional WorkItem and an optional ProjectInvites with two counts and a required
 * WorkerItemType, the only property without a default.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems

import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectInvites
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem

data class GroupedWorkerItem(
    val worker: WorkItem? = null,
    val invite: ProjectInvites? = null,
    val allCount: Int = 0,
    val confirmCount: Int = 0,
    val type: WorkerItemType
)
