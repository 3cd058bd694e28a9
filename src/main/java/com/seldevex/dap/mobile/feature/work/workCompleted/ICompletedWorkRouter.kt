/*
 * The navigation contract for moving to the deny step with an item, or going back.
 */
package com.seldevex.dap.mobile.feature.work.workCompleted

import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem

interface ICompletedWorkRouter {
    fun routDeny(workItem: WorkItem)
    fun routBack()
}
