/*
 * Loads one project and turns the result into a series of screen states published through a
 * LiveData. setup must be called first: it stores the project, id and deeplink flag, then starts
 * the load. The load emits a loader state, then hides it and either reports an error or emits the
 * photo titles, the project and its requirements in order. The navigation methods pass the
 * currently held project to the interactor, so they see the loaded data only after a successful
 * load.
 */
package com.seldevex.dap.mobile.feature.project.wizard.projectInformation.presentation.viewModel

import android.content.Intent

import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.seldevex.dap.mobile.core.domain.entity.models.document.RequirementProjectDocument
import com.seldevex.dap.mobile.core.domain.entity.models.project.DescriptionWizard
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectData
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.domain.mapping.MapParcelEntity
import com.seldevex.dap.mobile.feature.project.wizard.projectInformation.IProjectInformationInteractor
import com.seldevex.dap.mobile.feature.project.wizard.projectInformation.domain.entity.ProjectError
import com.seldevex.dap.mobile.feature.project.wizard.projectInformation.domain.entity.ProjectErrorLoad
import com.seldevex.dap.mobile.feature.project.wizard.projectInformation.domain.entity.ProjectSuccess
import com.seldevex.dap.mobile.feature.project.wizard.projectInformation.presentation.provider.ProjectInformationStringProvider

import kotlinx.coroutines.Dispatchers

import timber.log.Timber
import javax.inject.Inject

internal class ProjectInformationViewModel @Inject constructor(
    private val interactor: IProjectInformationInteractor,
    private val stringProvider: ProjectInformationStringProvider
) : BaseViewModel() {

    /**
     * Every write uses setValue, which must run on the main thread; the coroutines here run on
     * viewModelScope's main dispatcher.
     */
    private val _state = MutableLiveData<ProjectInformationViewModelState>()
    val state: LiveData<ProjectInformationViewModelState> get() = _state

    /**
     * Starts as an empty ProjectData and is replaced first by setup, then by a successful load.
     */
    private var project = ProjectData()
    private var projectId: Int = 0
    private var fromDeeplink: Boolean = false

    val isClientRolesFeature: Boolean
        get() = interactor.isClientRolesFeature()

    val isSeveralDirectorsEnabled: Boolean
        get() = interactor.isSeveralDirectorsEnabled()

    /**
     * A projectId of 0 falls back to the given project's id. For example, setup(project with id
     * 42, 0, false) loads 42, while setup(project, 7, false) loads 7. Each call starts a new load.
     */
    fun setup(projectData: ProjectData, projectId: Int, fromDeeplink: Boolean) {
        this.project = projectData
        this.projectId = if (projectId == 0) {
            this.project.id
        } else {
            projectId
        }
        this.fromDeeplink = fromDeeplink
        loadProject()
    }

    /**
     * Informational dialog showing the document's name, with no cancel and no negative button; its
     * action only logs.
     */
    fun showArchivedDialog(item: RequirementProjectDocument) {
        _state.setValue(
            ShowCancelDialog(
                stringProvider.name(item.name),
                false,
                false,
                stringProvider.ok()
            ) {
                Timber.d("showArchivedDialog - no need action")
            }
        )
    }

    fun navigateBack() {
        interactor.goBack()
    }

    fun navigateToEditProject(result: ActivityResultLauncher<Intent>) {
        interactor.goToProjectEdit(project, result)
    }

    fun goBackAfterDelete() {
        interactor.goBackAfterDelete(project.id)
    }

    fun goBackAfterEdit() {
        // The held project is converted through MapParcelEntity before it is handed back.
        interactor.goBackAfterEdit(with(MapParcelEntity) { project.fromParcel() })
    }

    fun navigateProjectDescription() {
        // A project without description data opens the description screen with a default
        // DescriptionWizard.
        interactor.goToProjectDescription(project.descriptionWizard ?: DescriptionWizard())
    }

    private fun setupProject() {
        // States are emitted in a fixed order: start photo, end photo, project, then requirements.
        viewModelScope.launch(Dispatchers.Main) {
            setupPhotoStart()
            setupPhotoEnd()
            _state.setValue(SetupProject(project))
            _state.setValue(SetupRequirements(project.requirementDocumentsProject))
        }
    }

    private fun setupPhotoStart() {
        // When there is no start config, no start-photo state is emitted at all.
        val safeValue = project.startConfig ?: return

        // A null or empty name falls back to the default start-photo title.
        val title = if (safeValue.name.isNullOrEmpty()) {
            stringProvider.startPhotoName()
        } else {
            safeValue.name ?: ""
        }
        _state.setValue(SetupPhotoStart(title))
    }

    private fun setupPhotoEnd() {
        val safeValue = project.endConfig ?: return

        // The same fallback applies here, using the default end-photo title.
        val title = if (safeValue.name.isNullOrEmpty()) {
            stringProvider.endPhotoName()
        } else {
            safeValue.name ?: ""
        }
        _state.setValue(SetupPhotoEnd(title))
    }

    private fun loadProject() {
        viewModelScope.launch {
            _state.setValue(ShowLoader)
            val result = interactor.getProject(projectId, fromDeeplink)
            // Every branch hides the loader first. On an error the project keeps the value from
            // setup.
            when (result) {
                ProjectErrorLoad -> {
                    _state.setValue(HideLoader)
                    _state.setValue(ShowError(stringProvider.projectLoadError()))
                }

                is ProjectError -> {
                    _state.setValue(HideLoader)
                    _state.setValue(ShowError(result.message))
                }

                is ProjectSuccess -> {
                    _state.setValue(HideLoader)
                    // The loaded project replaces the held one before setupProject, so the emitted
                    // states reflect the loaded data.
                    project = result.projectData
                    setupProject()
                }
            }
        }
    }
}
