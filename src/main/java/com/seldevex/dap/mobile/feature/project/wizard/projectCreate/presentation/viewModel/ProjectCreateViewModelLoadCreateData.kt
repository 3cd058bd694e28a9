/*
 * Reads the current director and hands it to setupDirector, allowing the director to be changed
 * only when that user's role is not Director.
 */
package com.seldevex.dap.mobile.feature.project.wizard.projectCreate.presentation.viewModel

import com.seldevex.dap.mobile.shared.domain.entity.ClientRole

/*****Create Project*****/

internal suspend fun ProjectCreateViewModel.loadCreateDataSuspend() {
    val data = interactor.getCurrentDirector()
    setupDirector(
        directorData = data,
        needEditAccess = data.role !=  ClientRole.Director
    )
}
