/*
 * Turns stored description steps into wizard screen steps and normalises and checks the phone
 * typed on the contacts step. It builds the analytics parameters of the confirm dialog and hands
 * cancel and preview to the router. Step texts come from one ProjectDescWizardResource owned by
 * each interactor. PHONE_LENGTH ties the phone rules together: twelve characters in all, of which
 * ten digits sit after the prefix.
 */
package com.seldevex.dap.mobile.feature.project.wizard.projectDescriptionWizard.domain

import com.seldevex.dap.mobile.analytics.domain.entity.DialogResult
import com.seldevex.dap.mobile.analytics.domain.entity.ParameterType
import com.seldevex.dap.mobile.config.screens.data.resources.project.ProjectDescWizardResource
import com.seldevex.dap.mobile.core.domain.entity.models.project.DescriptionWizard
import com.seldevex.dap.mobile.core.domain.entity.models.project.DescriptionWizardStep
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectContacts
import com.seldevex.dap.mobile.core.ui.mapping.MapToView
import com.seldevex.dap.mobile.feature.project.wizard.projectDescriptionWizard.IProjectDescriptionWizardInteractor
import com.seldevex.dap.mobile.feature.project.wizard.projectDescriptionWizard.IProjectDescriptionWizardRouter
import com.seldevex.dap.mobile.uikit.screens.wizard.data.WizardStep
import javax.inject.Inject

class ProjectDescriptionWizardInteractor @Inject constructor(
    private val router: IProjectDescriptionWizardRouter,
    private val mapToView: MapToView,
) : IProjectDescriptionWizardInteractor {

    /**
     * Created here rather than injected, one per interactor; every step's title, text and button
     * are looked up in it by step type.
     */
    private val resource = ProjectDescWizardResource()

    /**
     * Titles, texts and buttons come from the wizard resource by step type; the text typed so far
     * (and, on the last step, the contacts) is carried over.
     */
    override fun getDescription(
        steps: List<DescriptionWizardStep>,
        contacts: ProjectContacts
    ): List<WizardStep> = steps.mapIndexed { index, step ->
        if (index == steps.lastIndex) {
            // An empty steps list gives an empty result, since neither branch runs. With one step,
            // that single step becomes the contacts step.
            WizardStep.WizardStepContacts(
                position = index,
                typeValue = step.type,
                title = resource.title(step.type),
                text = resource.text(step.type),
                button = resource.button(step.type),
                name = contacts.name,
                // the field holds the ten digits after its "+7 " mask ("+79990000002" or "79990000002": "9990000002")
                phone = contacts.phone.filter(Char::isDigit).takeLast(PHONE_LENGTH - 2),
            )
        } else {
            // hint is always empty here. subtext carries the text saved for the step, or is empty
            // when that text is null.
            WizardStep.WizardStepDefault(
                position = index,
                typeValue = step.type,
                title = resource.title(step.type),
                text = resource.text(step.type),
                button = resource.button(step.type),
                hint = "",
                subtext = step.text.orEmpty(),
            )
        }
    }

    /**
     * Counts characters, not digits: "+7" plus ten digits is exactly 12.
     */
    override fun checkPhoneValid(phone: String): Boolean = phone.length == PHONE_LENGTH

    /**
     * Anything not already starting with "+7" gets the prefix.
     */
    override fun getFormattedPhone(phone: String): String =
        if (phone.startsWith("+7")) phone else "+7$phone"

    /**
     * true gives DialogResult.Yes and false gives DialogResult.No, stored under the DialogResult
     * parameter tag. The map always has exactly one entry.
     */
    override fun getConfirmDialogParams(accept: Boolean): Map<String, String> {
        val result = if (accept) DialogResult.Yes else DialogResult.No
        return mapOf(ParameterType.DialogResult.tag to result.tag)
    }

    /**
     * Delegates straight to the router; no state is changed here.
     */
    override fun goCancel() {
        router.routCancel()
    }

    /**
     * The description is passed on unchanged; the router sends it to the preview.
     */
    override fun goToPreview(description: DescriptionWizard) {
        router.routPreview(description)
    }

    private companion object {
        /**
         * getFormattedPhone("9990000002") gives "+79990000002", which is 12 characters, so
         * checkPhoneValid accepts it; "+7999" is 5 characters and fails. PHONE_LENGTH - 2 = 10 is
         * the number of digits kept for the contacts field.
         */
        const val PHONE_LENGTH = 12
    }
}
