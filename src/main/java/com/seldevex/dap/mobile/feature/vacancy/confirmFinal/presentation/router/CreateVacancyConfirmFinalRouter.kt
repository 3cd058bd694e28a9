/*
 * Carries out navigation through the CreateVacancyConfirmActivity it is given. The argument-less
 * overload only calls returnToMain. The other overload calls returnToMain and then starts two
 * activities in order: the client task list for the project, then the request-item screen for the
 * vacancy.
 */
package com.seldevex.dap.mobile.feature.vacancy.confirmFinal.presentation.router

import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectData
import com.seldevex.dap.mobile.core.domain.entity.models.requests.VacancyRequestItem
import com.seldevex.dap.mobile.feature.clientTasksList.ClientTaskListActivity
import com.seldevex.dap.mobile.feature.requests.vacancyItem.presentation.view.ActivityRequestsItem
import com.seldevex.dap.mobile.feature.vacancy.confirm.CreateVacancyConfirmActivity
import com.seldevex.dap.mobile.feature.vacancy.confirmFinal.ICreateVacancyConfirmFinalRouter

class CreateVacancyConfirmFinalRouter(
    private val activity: CreateVacancyConfirmActivity,
) : ICreateVacancyConfirmFinalRouter {
    override fun routMain() {
        activity.returnToMain()
    }

    override fun routMain(id: Int, projectData: ProjectData) {
        // Called first in both overloads, before either activity is started here.
        activity.returnToMain()
        // Started before the request-item screen, with false passed as the third argument of
        // newIntent.
        activity.startActivity(
            ClientTaskListActivity.newIntent(activity, projectData, false)
        )
        // The request is built from the vacancy id alone.
        activity.startActivity(
            ActivityRequestsItem.newIntent(
                activity,
                VacancyRequestItem(
                    id = id
                ),
                project = projectData
            )
        )
    }
}
