/*
 * Full preview state: the filtered steps to list and the contacts shown on the last row.
 */
package com.seldevex.dap.mobile.feature.project.wizard.projectDescriptionPreview.presentation.viewModel

import com.seldevex.dap.mobile.core.domain.entity.models.project.DescriptionWizardStep
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectContacts

data class SetupDescription(
    val description: List<DescriptionWizardStep>,
    val contacts: ProjectContacts
) : ProjectDescriptionPreviewViewModelState()
