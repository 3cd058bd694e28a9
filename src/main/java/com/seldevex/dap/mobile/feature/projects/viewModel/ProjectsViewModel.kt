/*
 * Backs the projects list screen. Paged loading goes through loadProjects, which asks the
 * interactor for a slice and turns the result into a state on one LiveData; the offset and
 * needLoadMoreData fields carry paging between calls. Full reloads clear the interactor cache and
 * refresh the banner before the first page is requested. Edit, delete and create-shift actions
 * read the current list state for filter, paging and selected project. After a local edit or
 * delete, the state is rebuilt from the interactor's cache rather than refetched.
 */
package com.seldevex.dap.mobile.feature.projects.viewModel

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.seldevex.dap.mobile.analytics.domain.entity.EventLogicType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectData
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.components.deeplink.domain.entity.DeeplinkRoutCategory
import com.seldevex.dap.mobile.feature.components.deeplink.domain.entity.DeeplinkRoutError
import com.seldevex.dap.mobile.feature.components.deeplink.domain.entity.DeeplinkRoutSheet
import com.seldevex.dap.mobile.feature.components.deeplink.domain.entity.DeeplinkRoutSuccess
import com.seldevex.dap.mobile.feature.components.deeplink.domain.entity.DeeplinkRoutTransfer
import com.seldevex.dap.mobile.feature.projects.IProjectsInteractor
import com.seldevex.dap.mobile.feature.projects.domain.entity.BannerState
import com.seldevex.dap.mobile.feature.projects.domain.entity.Projects
import com.seldevex.dap.mobile.feature.projects.domain.entity.ProjectsComplete
import com.seldevex.dap.mobile.feature.projects.domain.entity.ProjectsError
import com.seldevex.dap.mobile.feature.projects.domain.entity.ProjectsErrorLoad
import com.seldevex.dap.mobile.uikit.screens.project.data.BannerItem
import kotlinx.coroutines.Dispatchers
import timber.log.Timber
import javax.inject.Inject

class ProjectsViewModel @Inject constructor(
    private val analytics: IAnalyticsTrackerInteractor,
    private val interactor: IProjectsInteractor
) : BaseViewModel() {

    companion object {}

    /**
     * Start index for the next page: the size of the last returned list, or the requested offset
     * after an error.
     */
    private var offset: Int = 0
    /**
     * Filter used by loadNextPage; loadProjectsFromZero and loadAllProjects overwrite it.
     */
    private var searchFilter: String = ""
    /**
     * True only after a Projects result. It starts false and is reset by a complete or failed
     * load, so loadNextPage does nothing until a partial page arrives.
     */
    private var needLoadMoreData = false

    /**
     * Single channel for list, banner, dialog and error states, so any new value replaces whatever
     * the screen last saw.
     */
    private val _state = MutableLiveData<ProjectsViewModelState>()
    val state: LiveData<ProjectsViewModelState> = _state

    /**
     * invokeOnCompletion runs after the cache is cleared and the banner request has been started,
     * whether the coroutine ended normally or not. The first page, offset 0 and 20 items, is
     * therefore always requested against an empty cache.
     */
    fun loadProjectsFromZero(
        searchFilter: String = "",
        sendEvent: Boolean = false
    ) {
        this.searchFilter = searchFilter
        launch(viewModelScope) {
            interactor.clearProjectsCache()
            loadBanner(sendEvent)
        }.invokeOnCompletion {
            loadProjects(0, 20, this.searchFilter)
        }
    }

    /**
     * Reloads as many items as the list currently shows, in one request. For example, if the
     * current state is a ProjectsList with offset 60, the call is loadProjects(0, 60, filter).
     * With no list state, it falls back to 20 items and an empty filter.
     */
    fun loadAllProjects(sendEvent: Boolean = false) {
        this.offset = 0
        launch(viewModelScope) {
            interactor.clearProjectsCache()
            loadBanner(sendEvent)
        }.invokeOnCompletion {
            val list = _state.value as? ProjectsList
            val take = list?.offset ?: 20
            this.searchFilter = list?.searchFilter ?: ""
            loadProjects(this.offset, take, this.searchFilter)
        }
    }

    /**
     * Follow-up requests always ask for 20 items, starting at the stored offset.
     */
    fun loadNextPage() {
        if (needLoadMoreData) {
            loadProjects(offset, 20, searchFilter)
        } else {
            Timber.tag(this::class.java.name)
                .d("Incorrect state for loading ${_state.value}")
        }
    }

    /**
     * ShowHelpDialog is followed at once by ClearState. Active observers see the dialog event, but
     * a later subscriber gets ClearState instead of seeing the dialog again. The interactor's
     * help-dialog state is updated only after the dialog was emitted.
     */
    fun showHelpDialog() {
        launch(viewModelScope, Dispatchers.Main) {
            if (interactor.checkNeedShowHelpDialog()) {
                _state.value = ShowHelpDialog
                _state.value = ClearState
                interactor.updateHelpDialogState()
            }
        }
    }

    fun navigateHelp() {
        interactor.navigateHelp()
    }

    /**
     * Emits ProjectsLoad first, then exactly one result state. For example, a Projects result with
     * 20 items sets offset to 20 and enables loadNextPage. A ProjectsComplete result stores its
     * size but disables further paging. Both error results keep the requested offset and disable
     * paging.
     */
    private fun loadProjects(
        offset: Int,
        take: Int,
        searchFilter: String
    ) {
        launch(viewModelScope) {
            _state.value = ProjectsLoad
            val entity = interactor.getProjects(offset, take, searchFilter)
            when (entity) {
                is ProjectsError -> {
                    this@ProjectsViewModel.offset = offset
                    this@ProjectsViewModel.needLoadMoreData = false
                    _state.value = ProjectsErrorState
                }
                ProjectsErrorLoad -> {
                    this@ProjectsViewModel.offset = offset
                    this@ProjectsViewModel.needLoadMoreData = false
                    _state.value = ProjectsErrorLoadState
                }
                is Projects -> {
                    val size = entity.projects.size
                    this@ProjectsViewModel.offset = size
                    needLoadMoreData = true
                    _state.value =
                        SetupProjects(searchFilter, size, take, entity.projects)
                }
                is ProjectsComplete -> {
                    val size = entity.projects.size
                    this@ProjectsViewModel.offset = size
                    needLoadMoreData = false
                    _state.value =
                        SetupProjectsComplete(searchFilter, size, take, entity.projects)
                }
            }
        }
    }

    /**
     * Runs in its own coroutine, so callers return before the banner is loaded. The view analytics
     * event is sent only when a banner exists and sendEvent is true. The state is written from a
     * nested launch on Dispatchers.Main.
     */
    fun loadBanner(sendEvent: Boolean = false) {
        launch(viewModelScope) {
            when (val entity = interactor.loadBanner()) {
                is BannerState.Banner -> {
                    if (sendEvent) {
                        val type = EventLogicType.ViewEvent
                        analytics.domainEvent(type, interactor.getEventParams(type))
                    }
                    launch(this, Dispatchers.Main) {
                        _state.value = ShowBanner(entity.item)
                    }
                }
                BannerState.BannerEmpty -> {
                    launch(this, Dispatchers.Main) {
                        _state.value = HideBanner
                    }
                }
            }
        }
    }

    fun navigateProjectsSettings() {
        interactor.navigateToProjectsSettings()
    }

    fun navigateCreateNewProject(result: ActivityResultLauncher<Intent>) {
        interactor.navigateToCreateNewProject(result)
    }

    /**
     * The tap is logged before navigation. Only a deeplink error changes the screen state; every
     * other route result is just logged.
     */
    fun navigateBanner(item: BannerItem) {
        launch(viewModelScope) {
            val type = EventLogicType.TapEvent
            analytics.domainEvent(type, interactor.getEventParams(type))
            when (val state = interactor.navigateLink(item)) {
                is DeeplinkRoutError -> {
                    _state.value = ProjectsErrorDeeplinkState(state.message)
                }
                is DeeplinkRoutSheet,
                DeeplinkRoutSuccess,
                DeeplinkRoutTransfer,
                is DeeplinkRoutCategory -> {
                    Timber.d(
                        LogsMessages.NoActionRequired.message,
                        LogsTypes.NoActionRequiredType
                    )
                }
            }
        }
    }

    /**
     * After the banner's id is saved through the interactor, loadBanner(true) asks for the next
     * banner and logs a view event if one is returned.
     */
    fun navigateBannerClose(item: BannerItem) {
        val type = EventLogicType.TapCloseEvent
        analytics.domainEvent(type, interactor.getEventParams(type))
        interactor.saveBanner(item.id)
        loadBanner(true)
    }

    /**
     * Does nothing beyond a debug log unless the current state is a ProjectsList. position is
     * resolved through that list's selectedProject.
     */
    fun editProject(position: Int, result: ActivityResultLauncher<Intent>) {
        val list = _state.value as? ProjectsList
        if (list != null) {
            navigateToEditProject(list.selectedProject(position), result)
        } else {
            Timber.tag(this::class.java.name)
                .d("Incorrect state for edit project ${_state.value}")
        }
    }

    private fun navigateToEditProject(project: ProjectData, result: ActivityResultLauncher<Intent>) {
        interactor.navigateToEditProject(project, result)
    }

    fun openProjectDetail(project: ProjectData, result: ActivityResultLauncher<Intent>) {
        interactor.navigateToProjectDetail(project, result)
    }

    /**
     * Passes the full list context along, so an archive dialog state can still carry the list's
     * filter, paging and projects.
     */
    fun createShift(position: Int) {
        val list = _state.value as? ProjectsList
        if (list != null) {
            navigateToCreateShift(
                list.searchFilter,
                list.offset,
                list.take,
                list.projects,
                list.selectedProject(position)
            )
        } else {
            Timber.tag(this::class.java.name)
                .d("Incorrect state for navigate to create shift ${_state.value}")
        }
    }

    private fun navigateToCreateShift(
        searchFilter: String,
        offset: Int,
        take: Int,
        projects: List<ProjectData>,
        selectedProject: ProjectData
    ) {
        // A project with archived documents produces ShowArchiveRequirementsDialog instead of
        // navigating.
        if (selectedProject.hasArchivedDocuments()) {
            _state.value = ShowArchiveRequirementsDialog(
                searchFilter,
                offset,
                take,
                projects,
                selectedProject
            )
        } else {
            interactor.navigateToCreateShift(selectedProject)
        }
    }

    /**
     * Public path straight to the interactor, without the archive-documents check.
     */
    fun navigateToCreateShift(project: ProjectData) {
        interactor.navigateToCreateShift(project)
    }

    /**
     * The current state is captured before the coroutine starts. setupLocalProjects later uses its
     * kind, not whatever state is current when the delete finishes.
     */
    fun deleteProject(deletedProjectId: Int) {
        val list = _state.value as? ProjectsList
        if (list != null) {
            deleteProjectAndUpdate(deletedProjectId, list.searchFilter, list as ProjectsViewModelState)
        } else {
            Timber.tag(this::class.java.name)
                .d("Incorrect state for delete project ${_state.value}")
        }
    }

    private fun deleteProjectAndUpdate(
        projectId: Int,
        searchFilter: String,
        stateViewModel: ProjectsViewModelState
    ) {
        launch(viewModelScope) {
            interactor.deleteProject(projectId)
            setupLocalProjects(searchFilter, stateViewModel)
        }
    }

    /**
     * Works like deleteProject: it captures the list state, updates through the interactor, then
     * rebuilds the list from the cache.
     */
    fun updateProject(editedProject: ProjectData) {
        val list = _state.value as? ProjectsList
        if (list != null) {
            editProjectAndUpdate(editedProject, list.searchFilter, list as ProjectsViewModelState)
        } else {
            Timber.tag(this::class.java.name)
                .d("Incorrect state for update project ${_state.value}")
        }
    }

    private fun editProjectAndUpdate(
        project: ProjectData,
        searchFilter: String,
        stateViewModel: ProjectsViewModelState
    ) {
        launch(viewModelScope) {
            interactor.updateProject(project)
            setupLocalProjects(searchFilter, stateViewModel)
        }
    }

    /**
     * Rebuilds the list from the interactor's cache with offset set to the cache size and take
     * fixed at 20. It keeps the captured state's kind (SetupProjects or SetupProjectsComplete). It
     * does not change the offset or needLoadMoreData fields. Any other captured state only logs.
     */
    private fun setupLocalProjects(
        searchFilter: String,
        stateViewModel: ProjectsViewModelState
    ) {
        val list = interactor.getCachedProjects()
        val offset = list.size
        val take: Int = 20
        if (stateViewModel is SetupProjects) {
            _state.value = SetupProjects(
                searchFilter,
                offset,
                take,
                list
            )
        } else if (stateViewModel is SetupProjectsComplete) {
            _state.value = SetupProjectsComplete(
                searchFilter,
                offset,
                take,
                list
            )
        } else {
            Timber.d(LogsMessages.NoActionRequired.message, LogsMessages.NoActionRequired)
        }
    }
}
