/*
 * Navigation contract for leaving the details screen or opening comments for an item.
 */
package com.seldevex.dap.mobile.feature.work.workDetails

import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem

interface IWorkDetailsRouter {

    fun routBack()

    fun routWorkComment(workItem: WorkItem)

}
