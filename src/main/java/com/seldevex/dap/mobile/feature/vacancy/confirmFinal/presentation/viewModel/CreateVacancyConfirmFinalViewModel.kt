/*
 * Hands the final confirmation screen's request to go to the main screen straight to the
 * interactor, keeping no state of its own.
 */
package com.seldevex.dap.mobile.feature.vacancy.confirmFinal.presentation.viewModel

import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectData
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.vacancy.confirmFinal.ICreateVacancyConfirmFinalInteractor
import javax.inject.Inject

class CreateVacancyConfirmFinalViewModel @Inject constructor(
    private val interactor: ICreateVacancyConfirmFinalInteractor
): BaseViewModel() {

    /**
     * Passes id and projectData through unchanged, adding no checks.
     */
    fun goToMain(id: Int, projectData: ProjectData) {
        interactor.goToMain(id, projectData)
    }
}
