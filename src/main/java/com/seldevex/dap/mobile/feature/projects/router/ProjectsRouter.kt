/*
 * Turns project-screen navigation requests into Android navigation from the host
 * ActivityMainPersonal. The settings route moves the main nav controller to a fragment
 * destination, while the other routes start activities with intents built from the host as
 * Context. Routes that take an ActivityResultLauncher start through the host's launchWithResult,
 * so the outcome reaches that launcher. Links go either to the host's openBrowser or to an in-app
 * BrowserActivity.
 */
package com.seldevex.dap.mobile.feature.projects.router

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectData
import com.seldevex.dap.mobile.feature.browser.BrowserActivity
import com.seldevex.dap.mobile.feature.clientTasksList.ClientTaskListActivity
import com.seldevex.dap.mobile.feature.main.ActivityMainPersonal
import com.seldevex.dap.mobile.feature.project.newVacancy.NewVacancyActivity
import com.seldevex.dap.mobile.feature.project.wizard.project.ProjectActivity
import com.seldevex.dap.mobile.feature.project.wizard.projectCreate.presentation.ui.ProjectCreateActivity
import com.seldevex.dap.mobile.feature.projects.IProjectsRouter
import com.seldevex.dap.mobile.feature.questions.QuestionsActivity
import com.seldevex.dap.mobile.helpers.extensions.mainNavController
import com.seldevex.dap.mobile.uikit.screens.project.data.ProjectState
import javax.inject.Inject

/**
 * The injected activity is the only state. It supplies the Context for every intent and the
 * methods that launch them, so the router lives no longer than that activity.
 */
class ProjectsRouter @Inject constructor(private val activity: ActivityMainPersonal) : IProjectsRouter {

    /**
     * Navigates inside the host's nav graph rather than starting an activity, so the graph must
     * contain projectSettingsFragment or navigate throws.
     */
    override fun routProjectsSetting() =
        activity.mainNavController()
            .navigate(R.id.projectSettingsFragment)

    override fun routProjectDetail(project: ProjectData, result: ActivityResultLauncher<Intent>) {
        activity.launchWithResult(
            result,
            ClientTaskListActivity.newIntent(activity, project)
        )
    }

    /**
     * Uses plain startActivity, so nothing returns to the caller, and passes fromProjects = true
     * to the intent builder.
     */
    override fun routCreateShift(project: ProjectData) {
        activity.startActivity(
            NewVacancyActivity.newIntent(activity, project,
                fromProjects = true)
        )
    }

    override fun routHelp() {
        activity.startActivity(QuestionsActivity.newIntent(activity))
    }

    /**
     * Builds the ProjectActivity intent with no project. routProjectWizardEdit reuses the same
     * activity but passes a project and true.
     */
    override fun routProjectWizardView(result: ActivityResultLauncher<Intent>) {
        activity.launchWithResult(
            result,
            ProjectActivity.newIntent(activity)
        )
    }

    /**
     * ProjectCreateActivity serves both create and edit. Here the project is null and the state is
     * ProjectState.Create, while routProjectCreateEdit passes the project with ProjectState.Edit.
     */
    override fun routProjectCreate(result: ActivityResultLauncher<Intent>) {
        activity.launchWithResult(
            result,
            ProjectCreateActivity.newIntent(activity, null, ProjectState.Create)
        )
    }

    override fun routProjectWizardEdit(project: ProjectData, result: ActivityResultLauncher<Intent>) {
        activity.launchWithResult(
            result,
            ProjectActivity.newIntent(activity, project, true)
        )
    }

    override fun routProjectCreateEdit(project: ProjectData, result: ActivityResultLauncher<Intent>) {
        activity.launchWithResult(
            result,
            ProjectCreateActivity.newIntent(activity, project, ProjectState.Edit)
        )
    }

    /**
     * Delegates to the host's openBrowser, unlike routAppBrowser, which opens the link in
     * BrowserActivity.
     */
    override fun routBrowser(link: String) {
        activity.openBrowser(link)
    }

    override fun routAppBrowser(link: String) {
        activity.startActivity(
            BrowserActivity.newIntent(activity, link)
        )
    }

}
