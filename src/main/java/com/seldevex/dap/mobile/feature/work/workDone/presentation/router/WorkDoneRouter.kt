/*
 * Turns IWorkDoneRouter navigation requests into calls on the WorkDoneActivity passed in at
 * construction, so the router lives no longer than that activity. The return to the main bottom
 * navigation is left entirely to the activity. Rating and profile editing start new activities
 * through their newIntent factories and do not finish the current one, so the done screen stays
 * below them on the back stack.
 */
package com.seldevex.dap.mobile.feature.work.workDone.presentation.router

import com.seldevex.dap.mobile.core.domain.entity.enums.MainSectionType
import com.seldevex.dap.mobile.core.domain.entity.models.client.ClientCompany
import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.ProjectBrand
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserData
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.MainActivity
import com.seldevex.dap.mobile.feature.work.rate.RateActivity
import com.seldevex.dap.mobile.feature.work.workDone.IWorkDoneRouter
import com.seldevex.dap.mobile.feature.work.workDone.WorkDoneActivity

class WorkDoneRouter(private val activity: WorkDoneActivity) : IWorkDoneRouter {

    override fun routMainBottomNav() {
        activity.returnToMainBottomNav()
    }

    /**
     * The work item, client company and brand are all handed to RateActivity unchanged, so the
     * rating screen sees the same job shown here.
     */
    override fun routRating(item: WorkItem, company: ClientCompany, brand: ProjectBrand) {
        this.activity.startActivity(
            RateActivity.newIntent(
                context = this.activity,
                item = item,
                company = company,
                brand = brand,
            ),
        )
    }

    /**
     * Opens MainActivity in the ProfileEditPush section and passes the workflow id as
     * fromWorkDoneActivityId, so the target screen can tell which finished workflow sent it there.
     */
    override fun routProfileEdit(user: UserData, activityId: Int) {
        this.activity.startActivity(
            MainActivity.newIntent(
                context = this.activity,
                section = MainSectionType.ProfileEditPush,
                user = user,
                fromWorkDoneActivityId = activityId,
            ),
        )
    }
}
