/*
 * Navigation out of the wizard's step screen: finish without a result, or open the preview.
 */
package com.seldevex.dap.mobile.feature.project.wizard.projectDescriptionWizard

import com.seldevex.dap.mobile.core.domain.entity.models.project.DescriptionWizard

interface IProjectDescriptionWizardRouter {

    fun routCancel()

    fun routPreview(description: DescriptionWizard)
}
