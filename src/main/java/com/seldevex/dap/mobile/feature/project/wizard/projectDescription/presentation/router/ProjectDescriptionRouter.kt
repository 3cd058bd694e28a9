/*
 * Runs the screen's navigation on the injected ProjectDescriptionActivity. Editing opens
 * ProjectDescriptionWizardActivity for a result, saving hands the description back to the caller
 * and closes the screen, and going back only closes it.
 */
package com.seldevex.dap.mobile.feature.project.wizard.projectDescription.presentation.router

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.seldevex.dap.mobile.core.domain.entity.models.project.DescriptionWizard
import com.seldevex.dap.mobile.feature.project.wizard.projectDescription.IProjectDescriptionRouter
import com.seldevex.dap.mobile.feature.project.wizard.projectDescription.ProjectDescriptionActivity
import com.seldevex.dap.mobile.feature.project.wizard.projectDescriptionWizard.ProjectDescriptionWizardActivity

class ProjectDescriptionRouter(
    private val activity: ProjectDescriptionActivity
) : IProjectDescriptionRouter {

    /**
     * The wizard's result arrives at the launcher the caller registered, not in this router.
     */
    override fun routEdit(description: DescriptionWizard, result: ActivityResultLauncher<Intent>) {
        val intent = ProjectDescriptionWizardActivity.newIntent(activity = activity, projectDescription = description)
        activity.launchWithResult(launcher = result, intent = intent)
    }

    override fun routSave(description: DescriptionWizard) {
        val intent = Intent().apply {
            // Whoever started this activity reads the description from the result under this exact
            // key.
            putExtra("projectDescription", description)
        }

        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }

    /**
     * Finishes without calling setResult, so the caller gets the default RESULT_CANCELED.
     */
    override fun routBack() {
        activity.finish()
    }
}
