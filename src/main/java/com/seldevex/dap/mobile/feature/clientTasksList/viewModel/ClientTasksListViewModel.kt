/*
 * Drives a screen that lists a client project's tasks, either active or completed. It loads the
 * project and then paged task lists through the interactor, publishing each step as a
 * ClientTasksListViewModelState on state. The order of calls matters: setup loads the project
 * first, and every later action reads the project, tasks and offset back out of the current state
 * value, so each action checks that value's type and only logs when it does not fit. Each load
 * sets a loading state at once, then launches a coroutine that maps the interactor's result type
 * to a list, complete, empty-stub or error state. Navigation and task actions go to the interactor
 * with the project taken from state. The only other state kept is lastCompletedTask, which the
 * empty-stub fast-repeat flow fills.
 */
package com.seldevex.dap.mobile.feature.clientTasksList.viewModel

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectData
import com.seldevex.dap.mobile.core.domain.entity.models.requests.GroupedVacancyRequestItem
import com.seldevex.dap.mobile.core.domain.entity.models.requests.VacancyRequestItem
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.clientTasksList.IClientTasksListInteractor
import com.seldevex.dap.mobile.feature.clientTasksList.domain.entity.ClientActiveTasks
import com.seldevex.dap.mobile.feature.clientTasksList.domain.entity.ClientActiveTasksComplete
import com.seldevex.dap.mobile.feature.clientTasksList.domain.entity.ClientActiveTasksError
import com.seldevex.dap.mobile.feature.clientTasksList.domain.entity.ClientActiveTasksErrorLoad
import com.seldevex.dap.mobile.feature.clientTasksList.domain.entity.ClientCompletedTasks
import com.seldevex.dap.mobile.feature.clientTasksList.domain.entity.ClientCompletedTasksCompleted
import com.seldevex.dap.mobile.feature.clientTasksList.domain.entity.ClientCompletedTasksError
import com.seldevex.dap.mobile.feature.clientTasksList.domain.entity.ClientCompletedTasksErrorLoad
import com.seldevex.dap.mobile.feature.clientTasksList.domain.entity.GetProjectError
import com.seldevex.dap.mobile.feature.clientTasksList.domain.entity.GetProjectSuccess
import com.seldevex.dap.mobile.feature.clientTasksList.stringProvider.ClientTaskListStringProvider
import com.seldevex.dap.mobile.network.entity.enums.HttpError
import timber.log.Timber
import javax.inject.Inject

/**
 * Receives the interactor, which serves data, cache and navigation, and the string provider, which
 * serves stub and error texts, by injection.
 */
class ClientTasksListViewModel @Inject constructor(
    private val interactor: IClientTasksListInteractor,
    private val stringProvider: ClientTaskListStringProvider
) : BaseViewModel() {
    /**
     * Holds the screen state. Only this class writes it, and the UI observes the read-only state
     * view below.
     */
    private val mutableState = MutableLiveData<ClientTasksListViewModelState>()
    val state: LiveData<ClientTasksListViewModelState>
        get() = mutableState
    /**
     * Vacancy of the completed task found by updateFastRepeatFlowState. It stays null until that
     * flow finds one, and createShiftFastRepeat sends nothing while it is null.
     */
    private var lastCompletedTask: VacancyRequestItem? = null

    /**
     * Entry point for the screen. It must run before the list actions, because they take the
     * project from the state it produces.
     */
    fun setup(projectId: Int, isCompleteMode: Boolean, fromDeeplink: Boolean) {
        loadProject(projectId, isCompleteMode, fromDeeplink)
    }

    fun navigateBack() {
        interactor.goBack()
    }

    /**
     * Only ClientProjectWithTasksList carries the project id needed. In any other state, including
     * null, the call is logged and nothing happens.
     */
    fun goBackAfterDelete() {
        state.value.let {
            if (it is ClientProjectWithTasksList) {
                interactor.goBackAfterDelete(it.project.id)
            } else {
                Timber.tag(ClientTasksListViewModel::class.java.name)
                    .d("Incorrect state for create shift ${state.value}")
            }
        }
    }

    private fun loadProject(projectId: Int, isCompleteMode: Boolean, fromDeeplink: Boolean) {
        // The loading state is published before the coroutine starts, so the UI reacts at once.
        mutableState.value = LoadProject
        launch(viewModelScope) {
            when (val state = interactor.getProject(projectId)) {
                is GetProjectSuccess -> {
                    mutableState.value = LoadProjectSuccess(state.project)
                    // LoadProjectSuccess is set before the first page loads because the public
                    // first-page loaders read the project back from it. isCompleteMode picks which
                    // list is loaded.
                    if (isCompleteMode) {
                        loadCompletedTasksFirstPage()
                    } else {
                        loadActiveTasksFirstPage()
                    }
                }
                is GetProjectError -> {
                    // Outside the deeplink flow, every error type shows the server message
                    // unchanged and loading stops.
                    if (!fromDeeplink) {
                        mutableState.value = ErrorLoadProject(state.message)
                        return@launch
                    }

                    // For deeplinks, NotFound and BadAnswer are replaced by the text from
                    // getDeeplinkLoadProjectError. Any other HttpError type keeps the server
                    // message, the same as outside the deeplink flow.
                    if (state.type == HttpError.NotFound || state.type == HttpError.BadAnswer) {
                        mutableState.value =
                            ErrorLoadProject(stringProvider.getDeeplinkLoadProjectError())
                    } else {
                        mutableState.value = ErrorLoadProject(state.message)
                    }
                }
            }
        }
    }

    /**
     * Reloads the project and then the whole list loaded so far with one request from offset 0.
     * The current rows are kept in state while the list loads.
     */
    fun loadAllTasks(projectId: Int, isCompleteMode: Boolean) {
        // The current list is read here, before state is replaced by LoadProject below. Without a
        // list state, the defaults are no tasks, offset 0 and limit 20.
        val projects = (state.value as? ClientProjectWithTasksList)?.tasks ?: emptyList()
        val offset = (state.value as? ClientProjectWithTasksList)?.offset ?: 0
        val limit = (state.value as? ClientProjectWithTasksList)?.limit ?: 20

        // The reload size covers everything shown so far. For example, with 35 grouped tasks on
        // screen, one request with limit 35 replaces them; with none, a single page of 20 is
        // requested.
        val limitForLoadProjects = if (projects.isEmpty()) 20 else projects.size

        mutableState.value = LoadProject
        launch(viewModelScope) {
            when (val state = interactor.getProject(projectId)) {
                is GetProjectSuccess -> {
                    // The old offset, limit and tasks are carried into LoadProjectSuccess, so the
                    // previous rows stay available while the full list loads.
                    mutableState.value = LoadProjectSuccess(state.project, offset, limit, projects)
                    if (isCompleteMode) {
                        loadCompletedAllTasks(state.project, limitForLoadProjects)
                    } else {
                        loadActiveAllTasks(state.project, limitForLoadProjects)
                    }
                }
                is GetProjectError -> {
                    mutableState.value = ErrorLoadProject(state.message)
                }
            }
        }
    }

    /**
     * Takes the project from LoadProjectSuccess, any ClientProjectWithTasksList or
     * ShowEmptyTaskStub. That lets it serve the first load, a refresh of a list and a retry from
     * an empty stub.
     */
    fun loadActiveTasksFirstPage() {
        when (val state = state.value) {
            is LoadProjectSuccess -> loadActiveTasksFirstPage(state.project)
            is ClientProjectWithTasksList -> loadActiveTasksFirstPage(state.project)
            is ShowEmptyTaskStub -> loadActiveTasksFirstPage(state.project)
            else -> {
                Timber.tag(ClientTasksListViewModel::class.java.name)
                    .d("Incorrect state for load active tasks first page $state")
            }
        }
    }

    private fun loadActiveTasksFirstPage(project: ProjectData) {
        // The active-task cache is cleared before the request, so the load from offset 0 starts
        // from an empty cache.
        mutableState.value = LoadActiveTasks
        interactor.clearActiveTasksCache()
        // getTaskEmptyStubDefault takes true in the active loaders and false in the completed
        // ones, which selects the stub text for the list mode.
        val emptyStub = stringProvider.getTaskEmptyStubDefault(true)
        launch(viewModelScope) {
            // The first page always starts at offset 0 with a page size of 20.
            when (val state = interactor.getActiveTasks(project.uuidCode, 0, 20)) {
                is ClientActiveTasks -> {
                    // The count of raw items from the server is taken before
                    // interactor.getActiveTasks(items) turns them into grouped items, whose number
                    // can differ. This raw count, not the grouped size, is passed into the state.
                    val rawItemCount = state.items.size
                    interactor.getActiveTasks(state.items).let { tasks ->
                        if (tasks.isEmpty()) {
                            // With the quick vacancy feature on, an empty active list triggers a
                            // lookup of one completed task, so the stub can offer to repeat it
                            // instead of showing the default text.
                            if (interactor.isQuickVacancyFeature()) {
                                loadCompletedTaskForFastRepeat(project)
                            } else {
                                mutableState.value = ShowEmptyTaskStub(
                                    project,
                                    rawItemCount,
                                    20,
                                    tasks,
                                    emptyStub
                                )
                            }
                        } else {
                            mutableState.value = ActiveTasks(project, rawItemCount, 20, tasks)
                        }
                    }
                }
                is ClientActiveTasksComplete -> {
                    // The complete result marks the last page. The state gets offset 0, and
                    // ActiveTasksComplete stops loadActiveTasksNextPage from requesting more.
                    interactor.getActiveTasks(state.items).let { tasks ->
                        if (tasks.isEmpty()) {
                            if (interactor.isQuickVacancyFeature()) {
                                loadCompletedTaskForFastRepeat(project)
                            } else {
                                mutableState.value =
                                    ShowEmptyTaskStub(project, 0, 20, tasks, emptyStub)
                            }
                        } else {
                            mutableState.value =
                                ActiveTasksComplete(project, 0, 20, tasks)
                        }
                    }
                }
                is ClientActiveTasksError -> {
                    // Both error results replace the whole state, so the project and tasks are no
                    // longer in state until a reload succeeds.
                    mutableState.value = ActiveTasksError(state.message)
                }
                is ClientActiveTasksErrorLoad -> {
                    mutableState.value = ActiveTasksErrorLoad
                }
            }
        }
    }

    fun loadCompletedTasksFirstPage() {
        when (val state = state.value) {
            is LoadProjectSuccess -> loadCompletedTasksFirstPage(state.project)
            is ClientProjectWithTasksList -> loadCompletedTasksFirstPage(state.project)
            is ShowEmptyTaskStub -> loadCompletedTasksFirstPage(state.project)
            else -> {
                Timber.tag(ClientTasksListViewModel::class.java.name)
                    .d("Incorrect state for load completed tasks first page $state")
            }
        }
    }

    /**
     * Mirrors the active first-page load for completed tasks, but has no fast-repeat branch. An
     * empty grouped list always shows the default completed stub with offset 0.
     */
    private fun loadCompletedTasksFirstPage(project: ProjectData) {
        mutableState.value = LoadCompletedTasks
        interactor.clearCompletedTasksCache()
        val emptyStub = stringProvider.getTaskEmptyStubDefault(false)
        launch(viewModelScope) {
            when (val state = interactor.getCompletedTasks(project.uuidCode, 0, 20)) {
                is ClientCompletedTasks -> {
                    // The raw server count is taken here, as on the active side, before the items
                    // are grouped.
                    val rawItemCount = state.items.size
                    interactor.getCompletedTasks(state.items).let { tasks ->
                        if (tasks.isEmpty()) {
                            mutableState.value =
                                ShowEmptyTaskStub(project, 0, 20, tasks, emptyStub)
                        } else {
                            mutableState.value = CompletedTasks(project, rawItemCount, 20, tasks)
                        }
                    }
                }
                is ClientCompletedTasksCompleted -> {
                    interactor.getCompletedTasks(state.items).let { tasks ->
                        if (tasks.isEmpty()) {
                            mutableState.value =
                                ShowEmptyTaskStub(project, 0, 20, tasks, emptyStub)
                        } else {
                            mutableState.value = CompletedTasksComplete(project, 0, 20, tasks)
                        }
                    }
                }
                is ClientCompletedTasksError -> {
                    mutableState.value = CompletedTasksError(state.message)
                }
                is ClientCompletedTasksErrorLoad -> {
                    mutableState.value = CompletedTasksErrorLoad
                }
            }
        }
    }

    /**
     * A finished list is logged and no request is made. Any other list state continues paging from
     * its stored offset.
     */
    fun loadActiveTasksNextPage() {
        when (val state = state.value) {
            is ActiveTasksComplete -> {
                Timber.d("complete state, no need load more data")
            }
            is ClientProjectWithTasksList -> {
                loadActiveTasksNextPage(state.project, state.offset)
            }
            else -> {
                Timber.tag(ClientTasksListViewModel::class.java.name)
                    .d("Incorrect state for loading active tasks next page $state")
            }
        }
    }

    /**
     * Unlike the first-page and full-list loaders, this one does not clear the cache before
     * requesting the next page of 20.
     */
    private fun loadActiveTasksNextPage(project: ProjectData, offset: Int) {
        mutableState.value = LoadActiveTasks
        launch(viewModelScope) {
            when (val state = interactor.getActiveTasks(project.uuidCode, offset, 20)) {
                is ClientActiveTasks -> {
                    // The raw count of this page, not a running total, is passed into ActiveTasks.
                    val rawItemCount = state.items.size
                    interactor.getActiveTasks(state.items).let { tasks ->
                        mutableState.value = ActiveTasks(project, rawItemCount, 20, tasks)
                    }
                }
                is ClientActiveTasksComplete -> {
                    // On the last page, the offset passed in is kept in ActiveTasksComplete rather
                    // than the raw count.
                    interactor.getActiveTasks(state.items).let { tasks ->
                        mutableState.value = ActiveTasksComplete(project, offset, 20, tasks)
                    }
                }
                is ClientActiveTasksError -> {
                    mutableState.value = ActiveTasksError(state.message)
                }
                is ClientActiveTasksErrorLoad -> {
                    mutableState.value = ActiveTasksErrorLoad
                }
            }
        }
    }

    /**
     * Requests only one completed task, at offset 0 with limit 1, because the stub can offer a
     * single task to repeat. Both success types feed updateFastRepeatFlowState, and errors replace
     * the state with the completed-task error states.
     */
    private fun loadCompletedTaskForFastRepeat(project: ProjectData) {
        launch(viewModelScope) {
            when (val state = interactor.getCompletedTasks(project.uuidCode, 0, 1)) {
                is ClientCompletedTasks -> {
                    updateFastRepeatFlowState(
                        project,
                        interactor.getCompletedTasks(state.items)
                    )
                }
                is ClientCompletedTasksCompleted -> {
                    updateFastRepeatFlowState(
                        project,
                        interactor.getCompletedTasks(state.items)
                    )
                }
                is ClientCompletedTasksError -> {
                    mutableState.value = CompletedTasksError(state.message)
                }
                is ClientCompletedTasksErrorLoad -> {
                    mutableState.value = CompletedTasksErrorLoad
                }
            }
        }
    }

    // Shows the empty stub, offering to repeat the last completed task when one exists.
    private fun updateFastRepeatFlowState(
        project: ProjectData,
        completedTasks: List<GroupedVacancyRequestItem>
    ) {
        // A grouped item without a vacancy cannot be repeated, so the first item that has one is
        // chosen.
        val completedTask = completedTasks.firstOrNull {
            it.vacancy != null
        }
        // When no task can be repeated, the default active stub is shown with offset 0, limit 1
        // and no tasks.
        if (completedTask == null) {
            val emptyStub = stringProvider.getTaskEmptyStubDefault(true)
            mutableState.value = ShowEmptyTaskStub(
                project,
                0,
                1,
                emptyList(),
                emptyStub
            )
        } else {
            // The event is sent and the vacancy is stored before the stub appears. That way
            // createShiftFastRepeat already has a task once the stub offers to repeat it.
            interactor.sendEmptyStubEvent(project)
            lastCompletedTask = completedTask.vacancy
            val emptyStub = stringProvider.getTaskActiveEmptyStub(completedTask)
            mutableState.value = ShowEmptyTaskStub(
                project,
                0,
                1,
                emptyList(),
                emptyStub
            )
        }
    }

    /**
     * Rebuilds the completed list from offset 0 with the given limit after clearing the cache. For
     * example, a limit of 35 reloads 35 items in one request. An empty result here becomes
     * CompletedTasks, not a stub.
     */
    private fun loadCompletedAllTasks(project: ProjectData, limit: Int) {
        mutableState.value = LoadCompletedTasks
        interactor.clearCompletedTasksCache()
        launch(viewModelScope) {
            when (val state = interactor.getCompletedTasks(project.uuidCode, 0, limit)) {
                is ClientCompletedTasks -> {
                    val rawItemCount = state.items.size
                    interactor.getCompletedTasks(state.items).let { tasks ->
                        mutableState.value = CompletedTasks(project, rawItemCount, 20, tasks)
                    }
                }
                is ClientCompletedTasksCompleted -> {
                    interactor.getCompletedTasks(state.items).let { tasks ->
                        mutableState.value = CompletedTasksComplete(project, 0, limit, tasks)
                    }
                }
                is ClientCompletedTasksError -> {
                    mutableState.value = CompletedTasksError(state.message)
                }
                is ClientCompletedTasksErrorLoad -> {
                    mutableState.value = CompletedTasksErrorLoad
                }
            }
        }
    }

    /**
     * Handles an empty list the same way as the active first page, including the fast-repeat
     * lookup, but requests the given limit instead of 20.
     */
    private fun loadActiveAllTasks(project: ProjectData, limit: Int) {
        mutableState.value = LoadActiveTasks
        interactor.clearActiveTasksCache()
        val emptyStub = stringProvider.getTaskEmptyStubDefault(true)
        launch(viewModelScope) {
            when (val state = interactor.getActiveTasks(project.uuidCode, 0, limit)) {
                is ClientActiveTasks -> {
                    val rawItemCount = state.items.size
                    interactor.getActiveTasks(state.items).let { tasks ->
                        if (tasks.isEmpty()) {
                            if (interactor.isQuickVacancyFeature()) {
                                loadCompletedTaskForFastRepeat(project)
                            } else {
                                mutableState.value =
                                    ShowEmptyTaskStub(project, 0, 20, tasks, emptyStub)
                            }
                        } else {
                            mutableState.value = ActiveTasks(project, rawItemCount, 20, tasks)
                        }
                    }
                }
                is ClientActiveTasksComplete -> {
                    interactor.getActiveTasks(state.items).let { tasks ->
                        if (tasks.isEmpty()) {
                            if (interactor.isQuickVacancyFeature()) {
                                loadCompletedTaskForFastRepeat(project)
                            } else {
                                mutableState.value =
                                    ShowEmptyTaskStub(project, 0, 20, tasks, emptyStub)
                            }
                        } else {
                            mutableState.value =
                                ActiveTasksComplete(project, 0, limit, tasks)
                        }
                    }
                }
                is ClientActiveTasksError -> {
                    mutableState.value = ActiveTasksError(state.message)
                }
                is ClientActiveTasksErrorLoad -> {
                    mutableState.value = ActiveTasksErrorLoad
                }
            }
        }
    }

    /**
     * A finished completed list makes no request. Any other list state continues paging from its
     * stored offset.
     */
    fun loadCompletedTasksNextPage() {
        when (val state = state.value) {
            is CompletedTasksComplete -> {
                Timber.d("complete state, no need load more data")
            }
            is ClientProjectWithTasksList -> {
                loadCompletedTasksNextPage(state.project, state.offset)
            }
            else -> {
                Timber.tag(ClientTasksListViewModel::class.java.name)
                    .d("Incorrect state for loading completed tasks next page $state")
            }
        }
    }

    /**
     * Like the active next page, this keeps the cache and requests 20 items from the stored
     * offset.
     */
    private fun loadCompletedTasksNextPage(project: ProjectData, offset: Int) {
        mutableState.value = LoadCompletedTasks
        launch(viewModelScope) {
            when (val state = interactor.getCompletedTasks(project.uuidCode, offset, 20)) {
                is ClientCompletedTasks -> {
                    val rawItemCount = state.items.size
                    interactor.getCompletedTasks(state.items).let { tasks ->
                        mutableState.value = CompletedTasks(project, rawItemCount, 20, tasks)
                    }
                }
                is ClientCompletedTasksCompleted -> {
                    interactor.getCompletedTasks(state.items).let { tasks ->
                        mutableState.value = CompletedTasksComplete(project, offset, 20, tasks)
                    }
                }
                is ClientCompletedTasksError -> {
                    mutableState.value = CompletedTasksError(state.message)
                }
                is ClientCompletedTasksErrorLoad -> {
                    mutableState.value = CompletedTasksErrorLoad
                }
            }
        }
    }

    /**
     * Opens the task whose vacancy id equals itemId, using the tasks and project held in a list
     * state. Any other state is only logged.
     */
    fun requestItem(itemId: Int, completedMode: Boolean, result: ActivityResultLauncher<Intent>) {
        when (val state = state.value) {
            is ClientProjectWithTasksList -> {
                requestItem(
                    itemId,
                    state.tasks,
                    state.project,
                    state.project.uuidCode,
                    completedMode,
                    result
                )
            }
            else -> {
                Timber.tag(ClientTasksListViewModel::class.java.name)
                    .d("Incorrect state for request item $state")
            }
        }
    }

    private fun requestItem(
        itemId: Int,
        tasks: List<GroupedVacancyRequestItem>,
        project: ProjectData,
        uuidCode: String,
        completedMode: Boolean,
        result: ActivityResultLauncher<Intent>,
    ) {
        // Grouped items without a vacancy are dropped before the id search. When no vacancy
        // matches, nothing opens.
        tasks.mapNotNull { task -> task.vacancy }.find { task -> task.id == itemId }
            ?.let { task ->
                interactor.openTask(task, project, uuidCode, completedMode, result)
            }
    }

    /**
     * index refers to a position in state.tasks. Outside a list state the call is only logged.
     */
    fun requestChange(index: Int) {
        when (val state = state.value) {
            is ClientProjectWithTasksList -> {
                requestChange(index, state.project, state.tasks)
            }
            else -> {
                Timber.tag(ClientTasksListViewModel::class.java.name)
                    .d("Incorrect state for request change $state")
            }
        }
    }

    private fun requestChange(index: Int, project: ProjectData, tasks: List<GroupedVacancyRequestItem>) {
        // index must be within tasks, or the list access throws. An item without a vacancy is
        // skipped silently.
        tasks[index].vacancy?.let { task ->
            interactor.requestChange(project, task)
        }
    }

    /**
     * Works like requestChange, but asks the interactor to repeat the task at index.
     */
    fun requestRepeat(index: Int) {
        when (val state = state.value) {
            is ClientProjectWithTasksList -> {
                requestRepeat(index, state.project, state.tasks)
            }
            else -> {
                Timber.tag(ClientTasksListViewModel::class.java.name)
                    .d("Incorrect state for request repeat $state")
            }
        }
    }

    private fun requestRepeat(index: Int, project: ProjectData, tasks: List<GroupedVacancyRequestItem>) {
        // The same rule applies: index must be in range, and an item without a vacancy sends
        // nothing.
        tasks[index].vacancy?.let { task ->
            interactor.requestRepeat(project, task)
        }
    }

    /**
     * Shift creation is allowed only from a list state or the empty stub. Any other state is
     * logged and ignored.
     */
    fun createShift() {
        if (state.value !is ClientProjectWithTasksList && state.value !is ShowEmptyTaskStub) {
            Timber.tag(ClientTasksListViewModel::class.java.name)
                .d("Incorrect state for create shift ${state.value}")
            return
        }

        (state.value as ClientProjectWithTasksList).let { state ->
            createShift(state.project, state.offset, state.limit, state.tasks)
        }
    }

    /**
     * Uses the same state check as createShift, then hands the project from state to the private
     * method, which needs lastCompletedTask.
     */
    fun createShiftFastRepeat() {
        if (state.value !is ClientProjectWithTasksList && state.value !is ShowEmptyTaskStub) {
            Timber.tag(ClientTasksListViewModel::class.java.name)
                .d("Incorrect state for create shift ${state.value}")
            return
        }

        (state.value as ClientProjectWithTasksList).project.let { project ->
            createShiftFastRepeat(project)
        }
    }

    private fun createShiftFastRepeat(project: ProjectData) {
        lastCompletedTask?.let {
            interactor.createShiftFastRepeat(project, it)
        }
    }

    private fun createShift(
        project: ProjectData,
        offset: Int,
        limit: Int,
        tasks: List<GroupedVacancyRequestItem>
    ) {
        // A project with archived documents first shows the requirements dialog instead of
        // creating a shift. The dialog state carries offset, limit and tasks, so the list data is
        // kept.
        if (project.hasArchivedDocuments()) {
            mutableState.value = ShowRequirementsDialog(
                project,
                offset,
                limit,
                tasks
            )
            return
        }
        // Only projects without archived documents reach the interactor's shift creation.
        interactor.createShift(project)
    }

    /**
     * Opens project details with the caller's result launcher. This needs a list state; any other
     * state is logged.
     */
    fun navigateToDetails(result: ActivityResultLauncher<Intent>) {
        when (val state = state.value) {
            is ClientProjectWithTasksList -> {
                navigateToDetails(state.project, result)
            }
            else -> {
                Timber.tag(ClientTasksListViewModel::class.java.name)
                    .d("Incorrect state for create shift $state")
            }
        }
    }

    private fun navigateToDetails(project: ProjectData, result: ActivityResultLauncher<Intent>) {
        interactor.navigateToDetails(project, result)
    }

}
