/*
 * State delivering a CreateProjectItem; data class equality compares the wrapped item.
 */
package com.seldevex.dap.mobile.feature.project.wizard.project.presentation.viewModel

import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.CreateProjectItem

data class SetupProject(val item: CreateProjectItem) : ProjectViewModelState()
