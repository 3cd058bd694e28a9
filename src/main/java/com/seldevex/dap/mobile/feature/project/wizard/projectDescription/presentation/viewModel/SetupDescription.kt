/*
 * Carries the filtered wizard steps and the project contacts that the description screen shows, as
 * one ProjectDescriptionViewModelState.
 */
package com.seldevex.dap.mobile.feature.project.wizard.projectDescription.presentation.viewModel

import com.seldevex.dap.mobile.core.domain.entity.models.project.DescriptionWizardStep
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectContacts

data class SetupDescription(
  val description: List<DescriptionWizardStep>,
  val contacts: ProjectContacts,
): ProjectDescriptionViewModelState()
