/*
 * Turns navigation requests from the client task list into Android screen changes, using the one
 * activity passed in as both the context for building intents and the starter that launches them.
 * Methods that take an ActivityResultLauncher hand the intent to the activity's launchWithResult
 * so a result can come back; the others use startActivity. The two back methods close the
 * activity, and only the delete variant leaves a result for the caller.
 */
package com.seldevex.dap.mobile.feature.clientTasksList.router

import android.app.Activity
import android.content.Intent

import androidx.activity.result.ActivityResultLauncher

import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectData
import com.seldevex.dap.mobile.core.domain.entity.models.requests.VacancyRequestItem
import com.seldevex.dap.mobile.feature.clientTasksList.ClientTaskListActivity
import com.seldevex.dap.mobile.feature.clientTasksList.IClientTasksListRouter
import com.seldevex.dap.mobile.feature.project.newVacancy.NewVacancyActivity
import com.seldevex.dap.mobile.feature.project.wizard.projectCreate.presentation.ui.ProjectCreateActivity
import com.seldevex.dap.mobile.feature.project.wizard.projectInformation.ProjectInformationActivity
import com.seldevex.dap.mobile.feature.requests.vacancyItem.presentation.view.ActivityRequestsItem
import com.seldevex.dap.mobile.uikit.screens.project.data.ProjectState

class ClientTaskListRouter(
    private val activity: ClientTaskListActivity
) : IClientTasksListRouter {

    /**
     * Opens the request item screen with the fourth newIntent argument fixed to false. The
     * expression body returns whatever launchWithResult returns.
     */
    override fun routTask(
        item: VacancyRequestItem,
        project: ProjectData,
        uuidCode: String,
        completedMode: Boolean,
        result: ActivityResultLauncher<Intent>
    ) = ActivityRequestsItem
        .newIntent(activity, item, completedMode, false, uuidCode, project)
        .let { activity.launchWithResult(result, it) }

    /**
     * routRequestChange, routRequestRepeat and routFastRepeatRequest all open the new-vacancy
     * screen for the same project and item. They differ only in the positional boolean flags
     * passed after the item.
     */
    override fun routRequestChange(project: ProjectData, item: VacancyRequestItem) {
        NewVacancyActivity
            .newIntent(activity, project, item, true)
            .let(activity::startActivity)
    }

    override fun routRequestRepeat(project: ProjectData, item: VacancyRequestItem) {
        NewVacancyActivity
            .newIntent(activity, project, item, false, true)
            .let(activity::startActivity)
    }

    override fun routFastRepeatRequest(project: ProjectData, item: VacancyRequestItem) {
        NewVacancyActivity
            .newIntent(activity, project, item, false, false, false, false, true)
            .let(activity::startActivity)
    }

    /**
     * Named arguments pass just the context and project, so every other newIntent parameter keeps
     * its default.
     */
    override fun routCreateShift(project: ProjectData) {
        NewVacancyActivity
            .newIntent(context = activity, project = project)
            .let(activity::startActivity)
    }

    override fun routProjectWizardInformation(
        project: ProjectData, result: ActivityResultLauncher<Intent>
    ) {
        val intent = ProjectInformationActivity.newIntent(activity, project)
        activity.launchWithResult(result, intent)
    }

    override fun routProjectCreateInformation(
        project: ProjectData, result: ActivityResultLauncher<Intent>
    ) {
        // The project create screen is opened in the ProjectState.View state rather than an
        // editing state.
        val intent = ProjectCreateActivity.newIntent(activity, project, ProjectState.View)
        activity.launchWithResult(result, intent)
    }

    /**
     * No result is set here, so a caller that launched this activity for a result gets Android's
     * default cancelled result.
     */
    override fun routBack() {
        activity.finish()
    }

    /**
     * The result must be set before finish() so the caller receives RESULT_OK together with the
     * deleted project's id under the "project_was_deleted" key.
     */
    override fun routBackAfterDelete(projectId: Int) {
        val result = Intent().putExtra("project_was_deleted", projectId)
        activity.setResult(Activity.RESULT_OK, result)
        activity.finish()
    }
}
