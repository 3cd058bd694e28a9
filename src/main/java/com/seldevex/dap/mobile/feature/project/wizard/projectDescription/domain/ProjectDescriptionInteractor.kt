/*
 * Navigation calls go unchanged to the injected router. Two data helpers prepare what the review
 * list shows: one fills missing step texts from a category template, and the other trims a step
 * list down to what is displayed.
 */
package com.seldevex.dap.mobile.feature.project.wizard.projectDescription.domain

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.seldevex.dap.mobile.core.domain.entity.models.project.DescriptionWizard
import com.seldevex.dap.mobile.core.domain.entity.models.project.DescriptionWizardStep
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectContacts
import com.seldevex.dap.mobile.feature.project.wizard.projectDescription.IProjectDescriptionInteractor
import com.seldevex.dap.mobile.feature.project.wizard.projectDescription.IProjectDescriptionRouter
import javax.inject.Inject

class ProjectDescriptionInteractor @Inject constructor(
    private val router: IProjectDescriptionRouter
) : IProjectDescriptionInteractor {

    override fun goToEdit(description: DescriptionWizard, result: ActivityResultLauncher<Intent>) {
        router.routEdit(description = description, result = result)
    }

    override fun goToSave(description: DescriptionWizard) {
        router.routSave(description = description)
    }

    override fun goBack() {
        router.routBack()
    }

    /**
     * Mutates projectDescription in place and returns that same instance. A step whose text is
     * null takes the text of the first category step with the same type. Its text stays null if
     * the category is null or has no step of that type.
     */
    override fun getUpdatedDescription(
        projectDescription: DescriptionWizard,
        categoryDescription: DescriptionWizard?
    ): DescriptionWizard {
        val steps = projectDescription.steps

        for (step in steps) {
            if (step.text == null) {
                step.text = categoryDescription?.steps?.find { it.type == step.type }?.text
            }
        }

        steps.sortedBy { it.position }

        return projectDescription
    }

    override fun getFilteredDescription(
        list: List<DescriptionWizardStep>,
        contacts: ProjectContacts
    ): List<DescriptionWizardStep> {
        val items = mutableListOf<DescriptionWizardStep>()
        items.addAll(list.filter { !it.text.isNullOrEmpty() })
        // When contacts are not empty, the last step is appended whatever its text, so it can
        // appear twice. If the list is empty, last() throws NoSuchElementException.
        if (contacts.isNotEmpty()) items.add(list.last())
        return items
    }
}
