/*
 * Successful work result that bundles the work item, an hour count and its job photos as a
 * WorkState variant.
 */
package com.seldevex.dap.mobile.feature.requests.taskHoursAccept.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.models.photo.PhotoJobData
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem

data class WorkSuccess(val item: WorkItem, val hours: Int, val images: List<PhotoJobData>) : WorkState()
