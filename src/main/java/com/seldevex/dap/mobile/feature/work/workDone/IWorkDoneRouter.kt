/*
 * Declares the three places the task-completion flow can navigate to: the main bottom-navigation
 * screen, a rating screen built from a work item, company and brand, and profile editing for given
 * user data.
 */
package com.seldevex.dap.mobile.feature.work.workDone

import com.seldevex.dap.mobile.core.domain.entity.models.client.ClientCompany
import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.ProjectBrand
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserData
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem

interface IWorkDoneRouter {

    fun routMainBottomNav()

    fun routRating(item: WorkItem, company: ClientCompany, brand: ProjectBrand)

    fun routProfileEdit(user: UserData, activityId: Int)
}
