/*
 * Fills the project wizard with an existing project before editing. It picks the delete or archive
 * menu label from the vacancy counts and builds the screen item with it. It then sets the photo,
 * the main data and the QR-flow flag, and finally the director. The current user is read only for
 * their role; the director shown is the one stored on the project.
 */
package com.seldevex.dap.mobile.feature.project.wizard.projectCreate.presentation.viewModel

import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.ProjectData
import com.seldevex.dap.mobile.feature.project.projectSelectDirector.domain.entity.DirectorData
import com.seldevex.dap.mobile.shared.domain.entity.ClientRole

internal suspend fun ProjectCreateViewModel.setupEditDataSuspend(projectData: ProjectData) {
    // No delete/archive action while the project still has active vacancies
    val archiveItem = when {
        (projectData.countOfActivityVacancies > 0) -> ""
        (projectData.amountVacancy == 0) -> stringProvider.menuDelete()
        else -> stringProvider.menuArchive()
    }
    val screenItem = stringProvider.getScreenItem(
        text = projectData.name,
        textCreateButton = stringProvider.projectEdit(),
        textDeleteButton = archiveItem
    )
    setupPhotoData(projectData = projectData)
    setupMainData(projectData = projectData, screenItem = screenItem)
    viewModelState.value = ProjectCreateViewModelState.SetupProjectQrFlowEnabled(projectData.qrFlowEnabled)
    val data = interactor.getCurrentDirector()

    // Missing employee fields fall back to id 0 and an empty name, so a director is always set,
    // even for a project without one.
    setupDirector(
        DirectorData(
            id = projectData.employeeId ?: 0,
            name = projectData.employeeName ?: ""
        ), needEditAccess = data.role != ClientRole.Director
    )
}
