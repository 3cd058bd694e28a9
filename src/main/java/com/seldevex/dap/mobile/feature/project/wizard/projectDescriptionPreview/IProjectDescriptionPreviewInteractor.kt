/*
 * Contract for the description preview's domain logic: it sorts wizard steps into an empty or a
 * full state and handles save and back navigation. The shown implementation hands both navigation
 * calls to IProjectDescriptionPreviewRouter.
 */
package com.seldevex.dap.mobile.feature.project.wizard.projectDescriptionPreview

import com.seldevex.dap.mobile.core.domain.entity.models.project.DescriptionWizard
import com.seldevex.dap.mobile.core.domain.entity.models.project.DescriptionWizardStep
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectContacts
import com.seldevex.dap.mobile.feature.project.wizard.projectDescriptionPreview.domain.entity.ProjectDescriptionState

interface IProjectDescriptionPreviewInteractor {

  fun getFilteredDescription(
    list: List<DescriptionWizardStep>,
    contacts: ProjectContacts
  ): ProjectDescriptionState

  fun goToSave(description: DescriptionWizard)

  fun goBack()
}
