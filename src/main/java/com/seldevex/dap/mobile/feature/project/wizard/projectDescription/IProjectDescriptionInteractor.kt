/*
 * Declares the operations the project description screen needs: navigating to edit, save or back,
 * and producing descriptions from project, category and contact data.
 */
package com.seldevex.dap.mobile.feature.project.wizard.projectDescription

import android.content.Intent

import androidx.activity.result.ActivityResultLauncher

import com.seldevex.dap.mobile.core.domain.entity.models.project.DescriptionWizard
import com.seldevex.dap.mobile.core.domain.entity.models.project.DescriptionWizardStep
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectContacts

interface IProjectDescriptionInteractor {
    fun goToEdit(
        description: DescriptionWizard,
        result: ActivityResultLauncher<Intent>
    )

    fun goBack()
    fun goToSave(description: DescriptionWizard)
    /**
     * Takes a project description and an optional category description and returns one
     * description.
     */
    fun getUpdatedDescription(
        projectDescription: DescriptionWizard,
        categoryDescription: DescriptionWizard?
    ): DescriptionWizard

    /**
     * Takes the wizard steps and project contacts and returns a list of steps.
     */
    fun getFilteredDescription(list: List<DescriptionWizardStep>, contacts: ProjectContacts): List<DescriptionWizardStep>
}
