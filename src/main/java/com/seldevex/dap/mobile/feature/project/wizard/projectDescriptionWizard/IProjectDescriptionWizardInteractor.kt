/*
 * Contract the wizard's step screen relies on for its domain work. It turns stored description
 * steps and contacts into screen steps, formats and checks the phone, and builds dialog analytics
 * parameters. It also leaves the wizard by cancel or by preview.
 */
package com.seldevex.dap.mobile.feature.project.wizard.projectDescriptionWizard

import com.seldevex.dap.mobile.core.domain.entity.models.project.DescriptionWizard
import com.seldevex.dap.mobile.core.domain.entity.models.project.DescriptionWizardStep
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectContacts
import com.seldevex.dap.mobile.uikit.screens.wizard.data.WizardStep

interface IProjectDescriptionWizardInteractor {

    /**
     * One screen step per description step; the last step is the contacts step.
     */
    fun getDescription(steps: List<DescriptionWizardStep>, contacts: ProjectContacts): List<WizardStep>

    fun getFormattedPhone(phone: String): String

    fun checkPhoneValid(phone: String): Boolean

    /**
     * accept chooses between the yes and the no result tag of the confirm dialog.
     */
    fun getConfirmDialogParams(accept: Boolean): Map<String, String>

    fun goCancel()

    fun goToPreview(description: DescriptionWizard)
}
