/*
 * Case of WorkerActivityEntity that holds the loaded WorkItem; equality compares that item.
 */
package com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem

data class WorkerActivitySuccess(
    val item: WorkItem
) : WorkerActivityEntity()
