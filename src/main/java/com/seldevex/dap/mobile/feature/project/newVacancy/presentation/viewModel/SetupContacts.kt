/*
 * Carries a project's contacts to the screen as one state update.
 */
package com.seldevex.dap.mobile.feature.project.newVacancy.presentation.viewModel

import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectContacts

data class SetupContacts(
    val contacts: ProjectContacts,
) : NewVacancyViewModelState()
