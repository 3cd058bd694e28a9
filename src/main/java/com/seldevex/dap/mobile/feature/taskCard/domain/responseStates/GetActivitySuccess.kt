/*
 * Activity result that wraps one WorkItem, with data-class equality delegated to that item.
 */
package com.seldevex.dap.mobile.feature.taskCard.domain.responseStates

import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem

data class GetActivitySuccess(val workItem: WorkItem) : GetActivityState()
