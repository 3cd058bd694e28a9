package com.seldevex.dap.mobile.feature.project.wizard.projectDescriptionWizard.presentation.router

import androidx.core.os.bundleOf
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.models.project.DescriptionWizard
import com.seldevex.dap.mobile.feature.project.wizard.projectDescriptionWizard.IProjectDescriptionWizardRouter
import com.seldevex.dap.mobile.feature.project.wizard.projectDescriptionWizard.ProjectDescriptionWizardActivity
import com.seldevex.dap.mobile.helpers.extensions.projectWizardNavController

class ProjectDescriptionWizardRouter(
    private val activity: ProjectDescriptionWizardActivity,
) : IProjectDescriptionWizardRouter {

    /**
     * Leaves the wizard without a result, so the caller keeps its description.
     */
    override fun routCancel() {
        activity.finish()
    }

    /**
     * The preview saves (finishing with the result) or comes back here with
     * CHANGE_DESCRIPTION_REQUEST_KEY set.
     */
    override fun routPreview(description: DescriptionWizard) {
        activity.projectWizardNavController().navigate(
            R.id.projectDescriptionPreviewFragment,
            bundleOf("projectDescription" to description)
        )
    }
}
