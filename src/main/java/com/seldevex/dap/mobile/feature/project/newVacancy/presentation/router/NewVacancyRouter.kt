/*
 * Carries out navigation for the new-vacancy screen on behalf of INewVacancyRouter, using the
 * BaseActivity it is built with. Screens that send data back (days of week, contacts, cancellation
 * reason and executor invites) are started through launchWithResult with an ActivityResultLauncher
 * the caller has registered. Their results therefore arrive at that launcher's callback and not in
 * this class. The confirm screen is started plainly, while routBack and routTasks(project) end the
 * current activity.
 */
package com.seldevex.dap.mobile.feature.project.newVacancy.presentation.router

import android.content.Intent

import androidx.activity.result.ActivityResultLauncher

import com.seldevex.dap.mobile.core.domain.entity.models.project.CreateVacancyData
import com.seldevex.dap.mobile.core.domain.entity.models.project.Executors
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectContacts
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectData
import com.seldevex.dap.mobile.core.domain.entity.models.requests.DayOfWeekItem
import com.seldevex.dap.mobile.core.domain.entity.models.requirement.RequirementData
import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.feature.clientTasksList.ClientTaskListActivity
import com.seldevex.dap.mobile.feature.project.cancelVacancy.CancellationReasonActivity
import com.seldevex.dap.mobile.feature.project.daysOfWeek.DaysOfWeekActivity
import com.seldevex.dap.mobile.feature.project.newVacancy.INewVacancyRouter
import com.seldevex.dap.mobile.feature.requests.vacancyExecutors.presentation.view.VacancyExecutorsActivity
import com.seldevex.dap.mobile.feature.vacancy.confirm.CreateVacancyConfirmActivity
import com.seldevex.dap.mobile.feature.vacancy.contacts.VacancyContactsActivity
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data.ExecutorInviteState

class NewVacancyRouter(private val activity: BaseActivity) : INewVacancyRouter {
    override fun routBack() = activity.finish()

    override fun routTasks() = activity.onReturnToActivity(ClientTaskListActivity::class.java)

    /**
     * With CLEAR_TOP and SINGLE_TOP together, an existing task-list instance in the back stack
     * drops the activities above it and receives the intent in onNewIntent instead of being
     * recreated. Finishing afterwards also removes this screen when no such instance exists.
     */
    override fun routTasks(project: ProjectData) {
        val intent = ClientTaskListActivity.newIntent(activity, project)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        activity.startActivity(intent)
        activity.finish()
    }

    override fun routDaysOfWeek(
        result: ActivityResultLauncher<Intent>,
        projectName: String,
        list: List<DayOfWeekItem>
    ) {
        val intent = DaysOfWeekActivity.newIntent(activity, projectName, list)
        activity.launchWithResult(result, intent)
    }

    override fun routContacts(
        result: ActivityResultLauncher<Intent>,
        contacts: ProjectContacts?
    ) {
        val intent = VacancyContactsActivity.newIntent(activity, contacts)
        activity.launchWithResult(result, intent)
    }

    /**
     * Passes every argument straight into the confirm screen's intent and does not finish this
     * activity, so the form stays beneath it in the back stack.
     */
    override fun routConfirm(
        createVacancyData: CreateVacancyData,
        requirements: List<RequirementData>,
        changeMode: Boolean,
        fromProjects: Boolean,
        compensation: Double,
        cancelCompensation: Int,
        projectData: ProjectData
    ) {
        val intent = CreateVacancyConfirmActivity.newIntent(
            activity,
            createVacancyData,
            requirements,
            changeMode,
            fromProjects,
            compensation,
            cancelCompensation,
            projectData
        )
        activity.startActivity(intent)
    }

    override fun routCancellationReason(result: ActivityResultLauncher<Intent>) {
        val intent = CancellationReasonActivity.newIntent(activity)
        activity.launchWithResult(result, intent)
    }

    /**
     * The executor list is always opened in the Lazy invite state, and count and countMax are
     * forwarded unchanged.
     */
    override fun routInvites(
        result: ActivityResultLauncher<Intent>,
        executors: Executors,
        count: Int,
        countMax: Int
    ) {
        val intent = VacancyExecutorsActivity.newIntent(activity, executors, ExecutorInviteState.Lazy, count, countMax)
        activity.launchWithResult(result, intent)
    }

}
