/*
 * State that passes a DescriptionWizard to the screen; equality compares the wrapped description.
 */
package com.seldevex.dap.mobile.feature.project.wizard.project.presentation.viewModel

import com.seldevex.dap.mobile.core.domain.entity.models.project.DescriptionWizard

data class SetupDescription(val description: DescriptionWizard) : ProjectViewModelState()
