/*
 * Ends the preview screen in one of two ways. Back pops to the previous destination in the
 * activity's wizard nav graph. Save closes the whole hosting activity and hands the description
 * back as its result.
 */
package com.seldevex.dap.mobile.feature.project.wizard.projectDescriptionPreview.presentation.router

import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import com.seldevex.dap.mobile.core.domain.entity.models.project.DescriptionWizard
import com.seldevex.dap.mobile.feature.project.wizard.projectDescriptionPreview.IProjectDescriptionPreviewRouter
import com.seldevex.dap.mobile.feature.project.wizard.projectDescriptionWizard.ProjectDescriptionWizardActivity
import com.seldevex.dap.mobile.helpers.extensions.projectWizardNavController

class ProjectDescriptionPreviewRouter(
    private val activity: ProjectDescriptionWizardActivity,
) : IProjectDescriptionPreviewRouter {
    override fun routBack() {
        val nav = activity.projectWizardNavController()

        // The flag must be set before popBackStack, while that entry is still the previous one. If
        // there is no previous entry, no flag is set and the pop still runs.
        nav.previousBackStackEntry?.savedStateHandle?.set("CHANGE_DESCRIPTION_REQUEST_KEY", true)

        nav.popBackStack()
    }

    override fun routSave(description: DescriptionWizard) {
        activity.setResult(
            AppCompatActivity.RESULT_OK,
            Intent().apply {
                putExtra("projectDescription", description)
            },
        )
        activity.finish()
    }
}
