/*
 * Carries out navigation for the project information screen through the activity it was built
 * with. Each edit route builds an intent and passes it, together with the caller's launcher, to
 * the activity's launchWithResult. The description route simply starts its screen. Each back-after
 * route sets RESULT_OK with a single extra and then finishes the activity, so the calling screen
 * receives either the deleted id or the edited project.
 */
package com.seldevex.dap.mobile.feature.project.wizard.projectInformation.presentation.router

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.seldevex.dap.mobile.core.domain.entity.models.project.DescriptionWizard
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectData
import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.ProjectData as ProjectDataCreate
import com.seldevex.dap.mobile.domain.mapping.MapParcelEntity
import com.seldevex.dap.mobile.feature.project.wizard.project.ProjectActivity
import com.seldevex.dap.mobile.feature.project.wizard.projectCreate.presentation.ui.ProjectCreateActivity
import com.seldevex.dap.mobile.feature.project.wizard.projectDescription.ProjectDescriptionActivity
import com.seldevex.dap.mobile.feature.project.wizard.projectInformation.IProjectInformationRouter
import com.seldevex.dap.mobile.feature.project.wizard.projectInformation.ProjectInformationActivity
import com.seldevex.dap.mobile.uikit.screens.project.data.ProjectState

class ProjectInformationRouter(
    private val activity: ProjectInformationActivity
) : IProjectInformationRouter {

    override fun routProjectEdit(project: ProjectData, result: ActivityResultLauncher<Intent>) {
        val intent = ProjectActivity.newIntent(activity, project, true)
        activity.launchWithResult(result, intent)
    }

    override fun routProjectCreateEdit(project: ProjectData, result: ActivityResultLauncher<Intent>) {
        // Opens the create screen in its Edit state with the given project.
        val intent = ProjectCreateActivity.newIntent(activity, project, ProjectState.Edit)
        activity.launchWithResult(result, intent)
    }

    override fun routProjectDescription(description: DescriptionWizard) {
        activity.startActivity(ProjectDescriptionActivity.newIntent(activity, description))
    }

    override fun routBack() = activity.onHandleOnBackPressed()

    override fun routBackAfterDelete(projectId: Int) {
        val resultIntent = Intent()
        // The receiving screen must read this same key. The value is the project id itself.
        resultIntent.putExtra("project_was_deleted", projectId)
        activity.setResult(Activity.RESULT_OK, resultIntent)
        activity.finish()
    }

    override fun routBackAfterEdit(project: ProjectDataCreate) {
        val resultIntent = Intent()
        // with(MapParcelEntity) brings its toParcel member extension into scope, so the project
        // can be stored as an extra.
        resultIntent.putExtra("project_was_edited", with(MapParcelEntity) { project.toParcel() })
        activity.setResult(Activity.RESULT_OK, resultIntent)
        activity.finish()
    }
}
