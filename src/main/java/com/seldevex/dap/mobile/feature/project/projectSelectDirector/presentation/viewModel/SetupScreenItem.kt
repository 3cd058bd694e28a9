/*
 * State that carries the screen item which getScreenItem fetches from the string provider.
 */
package com.seldevex.dap.mobile.feature.project.projectSelectDirector.presentation.viewModel

import com.seldevex.dap.mobile.feature.project.projectSelectDirector.domain.entity.SelectDirectorScreenItem

data class SetupScreenItem(val item: SelectDirectorScreenItem) : ProjectSelectDirectorViewModelState()
