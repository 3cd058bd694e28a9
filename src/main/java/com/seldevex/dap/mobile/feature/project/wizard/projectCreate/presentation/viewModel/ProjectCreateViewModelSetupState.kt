/*
 * Chooses how the project screen starts from the given ProjectState. Create shows the create
 * screen item and loads the current director. The Edit and View states reload the project by id
 * and then pass it to the edit setup or the view setup. After the branch runs, the QR-code feature
 * toggle is always emitted.
 */
package com.seldevex.dap.mobile.feature.project.wizard.projectCreate.presentation.viewModel

import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.ProjectData
import com.seldevex.dap.mobile.uikit.screens.project.data.ProjectState

/*****All setup the state of screen*****/

internal suspend fun ProjectCreateViewModel.setupStateSuspend(
    state: ProjectState,
    projectData: ProjectData?,
    projectId: Int
) {
    when (state) {
        ProjectState.Create -> with(this) {
            viewModelState.value = ProjectCreateViewModelState.SetupState(stringProvider.getCreateScreenItem(), state)
            loadCreateData()
        }

        // Edit and View take the id from projectData and do nothing when it is null. The deeplink
        // variants use projectId instead and skip loading when it is 0.
        ProjectState.Edit -> projectData?.let { data -> loadDeeplinkData(data.id) { loadEditData(it) } }
        ProjectState.EditDeeplink -> if (projectId != 0) loadDeeplinkData(projectId) { loadEditData(it) }
        // project is assigned before setupViewData runs, so the view setup can use the converted
        // project.
        ProjectState.View -> projectData?.let { data -> loadDeeplinkData(data.id) { project = stringProvider.convertProject(it); setupViewData(it) } }
        ProjectState.ViewDeeplink -> if (projectId != 0) loadDeeplinkData(projectId) { project = stringProvider.convertProject(it); setupViewData(it) }
    }
    viewModelState.value = ProjectCreateViewModelState.SetupQrFlowFeatureToggleEnabled(interactor.isQrCodeAcceptTimeFlow())
}
