/*
 * Director-selection state handing the screen the DirectorData list to display.
 */
package com.seldevex.dap.mobile.feature.project.projectSelectDirector.presentation.viewModel

import com.seldevex.dap.mobile.feature.project.projectSelectDirector.domain.entity.DirectorData

data class SetupDirectors(val list: List<DirectorData>) : ProjectSelectDirectorViewModelState()
