/*
 * Drives the executor's tasks screen: it loads pages of active, completed and cancelled work,
 * keeps them in per-status in-memory sets and turns them into view items grouped under date
 * headers. The arbitration toggle decides which data is used: WorkItem offers through the offer
 * caches, or JobExtendedItem jobs through the task caches. A page number is worked out from an
 * offset, and getTasksOffset supplies that offset as the current size of the matching cache, so a
 * status's clear method has to run before reloading it from the start. The class also checks
 * location and photo needs before work starts or ends, turns start and end server errors into
 * screen states, and builds analytics parameter maps.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.tasks.domain

import com.seldevex.dap.mobile.analytics.domain.entity.ParameterType
import com.seldevex.dap.mobile.analytics.domain.entity.TaskStatusType
import com.seldevex.dap.mobile.core.domain.entity.enums.StoryType
import com.seldevex.dap.mobile.core.domain.entity.enums.WorkStatus
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem
import com.seldevex.dap.mobile.core.location.ILocationRepository
import com.seldevex.dap.mobile.core.location.model.Coordinates
import com.seldevex.dap.mobile.core.ui.mapping.MapToView
import com.seldevex.dap.mobile.feature.components.story.IStoriesInteractor
import com.seldevex.dap.mobile.feature.main.domain.time.TaskTimeDiffCalculator
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.domain.entity.TaskPhotoState
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.domain.entity.TaskPhotoState.TaskPhotoDoc
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.domain.entity.TaskPhotoState.TaskPhotoNamed
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.domain.entity.TaskPhotoState.TaskPhotoSelfie
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.domain.entity.TaskPhotoState.TaskPhotoStart
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.domain.entity.TaskPhotoState.TaskPhotoWithoutName
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.domain.entity.TaskStartState
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.domain.entity.TaskStartState.TaskStart
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.domain.entity.TaskStartState.TaskStartNoLocation
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.domain.entity.TaskStartWorkState
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.domain.entity.TaskStartWorkState.WorkStartAnswerError
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.domain.entity.TaskStartWorkState.WorkStartAnswerGeoError
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.domain.entity.TaskStartWorkState.WorkStartError
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.domain.entity.TaskStartWorkState.WorkStartLoadError
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.domain.entity.TaskStartWorkState.WorkStartSuccess
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.ITasksInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.ITasksRepository
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.domain.entity.Jobs
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.domain.entity.JobsCompleted
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.domain.entity.JobsEntity
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.domain.entity.JobsError
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.domain.entity.JobsErrorLoad
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.domain.entity.TaskFinished
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.domain.entity.TaskFinishedPaymentInfo
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.domain.entity.TaskPaymentInfoState
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.domain.entity.Tasks
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.domain.entity.TasksCompleteState
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.domain.entity.TasksCompleted
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.domain.entity.TasksEntity
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.domain.entity.TasksError
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.domain.entity.TasksErrorLoad
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.domain.entity.TasksErrorLoadState
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.domain.entity.TasksErrorState
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.domain.entity.TasksListState
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.domain.entity.TasksState
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.stringProvider.TasksStringProvider
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.CheckConnectionEntity
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.CheckConnectionEntitySuccess
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.OfferSetFavoriteEntity
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.EndWorkError
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.EndWorkSuccess
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.GetJobSuccess
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.StartWorkError
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.StartWorkSuccess
import com.seldevex.dap.mobile.feature.work.workDetails.domain.entity.AcceptWorkEntity
import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureInstructionStories
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureOfflineMode
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeaturePaymentItems
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureStartFinishNoGeo
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureTaskArbitration
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureTaskFinishedInfo
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureTaskPhotoFlow
import com.seldevex.dap.mobile.helpers.extensions.isToday
import com.seldevex.dap.mobile.helpers.extensions.isTomorrow
import com.seldevex.dap.mobile.helpers.extensions.isYesterday
import com.seldevex.dap.mobile.network.entity.enums.HttpError
import com.seldevex.dap.mobile.shared.domain.entity.JobExtendedItem
import com.seldevex.dap.mobile.storage.domain.StorageManager
import com.seldevex.dap.mobile.uikit.screens.tasks.data.TaskStatus
import com.seldevex.dap.mobile.uikit.screens.tasks.data.TaskTabItem
import com.seldevex.dap.mobile.uikit.screens.tasks.data.TasksItem
import com.seldevex.dap.mobile.uikit.screens.tasks.data.TasksSheetItem
import com.seldevex.dap.mobile.uikit.utils.date.formatDate
import com.seldevex.dap.mobile.uikit.utils.date.state.DateState

import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.concurrent.CopyOnWriteArraySet
import javax.inject.Inject

/**
 * The caches are held in instance fields, so everything loaded through one instance stays in
 * memory until a clear method or a new instance resets it.
 */
class TasksInteractor @Inject constructor(
    private val repository: ITasksRepository,
    private val taskTimeDiffCalculator: TaskTimeDiffCalculator,
    private val locationRepository: ILocationRepository,
    private val featureToggleInteractor: IFeatureToggleInteractor,
    private val stringProvider: TasksStringProvider,
    private val storageManager: StorageManager,
    private val storiesInteractor: IStoriesInteractor,
    private val mapToView: MapToView
) : ITasksInteractor {

    /**
     * Each offer cache holds one status's WorkItems. CopyOnWriteArraySet keeps insertion order,
     * drops an element equal to one already present, and can be iterated while another coroutine
     * adds to it.
     */
    private val cacheActiveOffers = CopyOnWriteArraySet<WorkItem>()
    private val cacheArchivedOffers = CopyOnWriteArraySet<WorkItem>()
    private val cacheCancelledOffers = CopyOnWriteArraySet<WorkItem>()

    /**
     * These are the job caches, used in place of the offer caches when the arbitration toggle is
     * on; getTasksOffset reads their sizes as paging offsets.
     */
    private val cacheActiveTasks = CopyOnWriteArraySet<JobExtendedItem>()
    private val cacheArchivedTasks = CopyOnWriteArraySet<JobExtendedItem>()
    private val cacheCancelledTasks = CopyOnWriteArraySet<JobExtendedItem>()


    /**
     * Each toggle helper queries the toggle interactor on every call and stores no result, so a
     * toggle change takes effect on the next call.
     */
    private fun isTaskFinishedInfo() =
        featureToggleInteractor.checkFeatureEnabled(FeatureTaskFinishedInfo)

    override fun isArbitrationFeature() =
        featureToggleInteractor.checkFeatureEnabled(FeatureTaskArbitration)

    private fun isFeaturePhotoFlow() = featureToggleInteractor.checkFeatureEnabled(
        FeatureTaskPhotoFlow
    )

    private fun isStartFinishNoGeo() = featureToggleInteractor.checkFeatureEnabled(
        FeatureStartFinishNoGeo
    )


    private fun isJobPriceFeature() = featureToggleInteractor.checkFeatureEnabled(FeaturePaymentItems)

    private fun isFeatureOfflineMode() =
        featureToggleInteractor.checkFeatureEnabled(FeatureOfflineMode)

    private fun isJobInstructionsFeature() =
        featureToggleInteractor.checkFeatureEnabled(FeatureInstructionStories)

    /**
     * Sends the request to the loader for the given status; each loader then picks offers or jobs
     * by the arbitration toggle.
     */
    override suspend fun loadTasks(offset: Int, take: Int, status: TaskStatus): TasksState {
        return when (status) {
            TaskStatus.Active -> loadActiveOffers(offset, take, status)
            TaskStatus.Completed -> loadArchivedOffers(offset, take, status)
            TaskStatus.Cancelled -> loadCancelledOffers(offset, take, status)
        }
    }

    /**
     * Rebuilds the active list only from cacheActiveTasks, with no repository call, so the result
     * holds only jobs already loaded; cacheActiveOffers is not read here.
     */
    override suspend fun updateTasks(): Map<String, List<TasksItem>> {
        // The safe cast gives null instead of throwing when the last location is absent or is not
        // Coordinates, and the mapper then gets a null location.
        val location = (locationRepository.getLastLocation() as? Coordinates)
        val isJobPrice = isJobPriceFeature()
        val isInstructions = isJobInstructionsFeature()
        // The instruction flag passed to the mapper is true only when the toggle is on and the
        // story still needs showing.
        val needInstructions = storiesInteractor.needInstructions(StoryType.NextStepsActivityInstruction)

        return cacheActiveTasks.map { task ->
            val taskTime = taskTimeDiffCalculator.calculateTaskTime(task)
            mapToView.mapJobItem(
                task,
                TaskStatus.Active,
                location,
                taskTime,
                isJobPrice,
                isInstructions && needInstructions
            )
        }.groupBy { item ->

            val startDateString = formatDate(DateState.DayWeeklyFull, stringProvider.context(), item.taskDate)

            // The date is moved to the device zone before the yesterday/today/tomorrow checks. A
            // task stored at 23:30 UTC can therefore fall on the next local day.
            val startDate = item.taskDate.withZoneSameInstant(ZoneId.systemDefault())

            // The three day checks cannot overlap, so at most one label wraps the formatted date.
            // Any other date uses the plain formatted string as its group key.
            when {
                startDate.isYesterday() -> stringProvider.yesterdayDate(startDateString)
                startDate.isToday() -> stringProvider.todayDate(startDateString)
                startDate.isTomorrow() -> stringProvider.tomorrowDate(startDateString)
                else -> startDateString
            }
        }
    }

    /**
     * Only the active loader writes to storage and falls back to stored data; the archived and
     * cancelled loaders pass results straight through.
     */
    private suspend fun loadActiveOffers(offset: Int, take: Int, status: TaskStatus): TasksState {
        // The page is offset divided by take, truncated. Offset 40 with take 20 gives page 2, and
        // offset 30 with take 20 gives page 1.
        val page = recountPages(offset, take)

        if (!isArbitrationFeature()) {
            val result = repository.getActiveOffers(getUuid(), page, take)
            // The when covers every TasksEntity case. An error can be swapped for stored items by
            // saveTasksError before getTasks maps it.
            val savedResult = when (result) {
                is TasksError, is TasksErrorLoad -> saveTasksError(page, result)
                is Tasks -> saveTasks(page, result, result.items)
                is TasksCompleted -> saveTasks(page, result, result.items)
            }

            // getTasks adds the same items to cacheActiveOffers again, but the set keeps only one
            // of any equal pair.
            return getTasks(savedResult, status)
        } else {
            val result = repository.getActiveTasks(getUuid(), page, take)

            val savedResult = when (result) {
                is JobsError, is JobsErrorLoad -> saveJobsError(page, result)
                is Jobs -> saveJobs(page, result, result.items)
                is JobsCompleted -> saveJobs(page, result, result.items)
            }

            // Mirrors the offer branch for jobs: errors may be replaced from storage, and
            // successful items are cached before mapping.
            return getJobs(savedResult, status)
        }
    }

    /**
     * Only page 0's items are passed to storage, so later pages live only in memory. Every page is
     * added to cacheActiveTasks.
     */
    private fun saveJobs(page: Int, result: JobsEntity, items: List<JobExtendedItem>) : JobsEntity {

        if (page == 0) {
            storageManager.saveActiveJobsCache(items)
        }

        cacheActiveTasks.addAll(items)
        return result
    }

    // On a failed first page, fall back to the stored jobs cache
    private fun saveJobsError(page: Int, result: JobsEntity) : JobsEntity {
        // Only a failed first page uses storage. Later pages, or a null stored list, return the
        // original error unchanged.
        return if (page == 0) {
            val items = storageManager.getActiveJobsCache()
            items?.let {
                cacheActiveTasks.addAll(it)
                // Stored jobs are reported as JobsCompleted, which getJobs maps to
                // TasksCompleteState, and they are also placed in the cache so getTasksOffset
                // counts them.
                JobsCompleted(it)
            } ?: result
        } else result
    }

    /**
     * Offer version of saveJobs: only page 0 is written to storage, and every page goes into
     * cacheActiveOffers.
     */
    private fun saveTasks(page: Int, result: TasksEntity, items: List<WorkItem>) : TasksEntity {

        if (page == 0) {
            storageManager.saveActiveTasksCache(items)
        }

        cacheActiveOffers.addAll(items)
        return result
    }

    // On a failed first page, fall back to the stored tasks cache
    private fun saveTasksError(page: Int, result: TasksEntity) : TasksEntity {
        // Stored offers replace the error only for page 0 and only when storage returns a non-null
        // list. They come back as TasksCompleted.
        return if (page == 0) {
            val items = storageManager.getActiveTasksCache()
            items?.let {
                cacheActiveOffers.addAll(it)
                TasksCompleted(it)
            } ?: result
        } else result
    }

    /**
     * Archived results are not stored and have no fallback; errors map directly to error states in
     * getTasks or getJobs.
     */
    private suspend fun loadArchivedOffers(offset: Int, take: Int, status: TaskStatus): TasksState {
        val page = recountPages(offset, take)

        if (!isArbitrationFeature()) {
            val result = repository.getArchivedOffers(getUuid(), page, take)
            return getTasks(result, status)

        } else {
            val result = repository.getArchivedTasks(getUuid(), page, take)
            return getJobs(result, status)
        }
    }

    /**
     * Cancelled results go the same way as archived ones, with no storage step.
     */
    private suspend fun loadCancelledOffers(offset: Int, take: Int, status: TaskStatus): TasksState {
        val page = recountPages(offset, take)

        if (!isArbitrationFeature()) {
            val result = repository.getCancelledOffers(getUuid(), page, take)
            return getTasks(result, status)

        } else {
            val result = repository.getCancelledTasks(getUuid(), page, take)
            return getJobs(result, status)
        }
    }

    /**
     * Tabs are always returned in the order Active, Completed, Cancelled. The arbitration flag is
     * read once and passed to all three.
     */
    override suspend fun getTabs(): List<TaskTabItem> {
        val isArbitrationFeature = isArbitrationFeature()

        return listOf(
            mapToView.mapTasksTabItem(TaskStatus.Active, isArbitrationFeature),
            mapToView.mapTasksTabItem(TaskStatus.Completed, isArbitrationFeature),
            mapToView.mapTasksTabItem(TaskStatus.Cancelled, isArbitrationFeature)
        )
    }

    /**
     * Builds the analytics parameters for opening the screen, holding only the executor's
     * registration state tag.
     */
    override fun getOpenParams(): Map<String, String> {
        val executorStatus = storageManager.getUserData().executorStatus
        return mapOf(
            ParameterType.RegState.tag to executorStatus.tag
        )
    }

    override fun getTasksParams(): Map<String, String> {
        val userId = storageManager.getUserData().id.toString()
        return mapOf(
            ParameterType.ExecutorId.tag to userId
        )
    }

    /**
     * Maps the screen status to the analytics status, and Completed becomes Finished. The map
     * holds executor id, task id and that status tag.
     */
    override fun getTaskParams(id: Int, status: TaskStatus): Map<String, String> {
        val userId = storageManager.getUserData().id.toString()
        val statusType = when (status) {
            TaskStatus.Active -> TaskStatusType.Active
            TaskStatus.Completed -> TaskStatusType.Finished
            TaskStatus.Cancelled -> TaskStatusType.Cancelled
        }
        return mapOf(
            ParameterType.ExecutorId.tag to userId,
            ParameterType.VacancyId.tag to id.toString(),
            ParameterType.TaskStatus.tag to statusType.tag
        )
    }

    /**
     * With the finished-info toggle on, every item gets TaskFinished. With it off, only
     * WORK_COMPLETE gives TaskFinishedPaymentInfo.
     */
    override fun checkTaskPaymentInfo(item: TasksItem): TaskPaymentInfoState {
        return if (isTaskFinishedInfo()) {
            TaskFinished
        } else {
            // item.taskStatus must match a WorkStatus constant name exactly, since Enum.valueOf
            // throws IllegalArgumentException for any other string.
            val status = WorkStatus.valueOf(item.taskStatus)
            when (status) {
                WorkStatus.WORK_COMPLETE -> TaskFinishedPaymentInfo
                else -> TaskFinished
            }
        }
    }

    /**
     * Both the offer and job caches are cleared, so a reload starts at offset 0 whichever toggle
     * state is active.
     */
    override fun clearActiveTasks() {
        cacheActiveOffers.clear()
        cacheActiveTasks.clear()
    }

    override fun clearArchivedTasks() {
        cacheArchivedOffers.clear()
        cacheArchivedTasks.clear()
    }

    override fun clearCancelledTasks() {
        cacheCancelledOffers.clear()
        cacheCancelledTasks.clear()
    }

    /**
     * The next offset is the number of items cached for that status. Two full pages of 20 give 40,
     * which recountPages turns into page 2. Stored items restored by a fallback also count toward
     * it.
     */
    override fun getTasksOffset(status: TaskStatus): Int {
        return when (status) {
            TaskStatus.Active -> if (isArbitrationFeature()) {
                cacheActiveTasks.size
            } else {
                cacheActiveOffers.size
            }
            TaskStatus.Completed -> if (isArbitrationFeature()) {
                cacheArchivedTasks.size
            } else {
                cacheArchivedOffers.size
            }
            TaskStatus.Cancelled -> if (isArbitrationFeature()) {
                cacheCancelledTasks.size
            } else {
                cacheCancelledOffers.size
            }
        }
    }

    override fun isNewUser(): Boolean {
        return storageManager.isNewUser()
    }

    override fun calculateEndTime(endTime: ZonedDateTime?): String {
        return taskTimeDiffCalculator.getTimeBeforeEnd(endTime)
    }

    /**
     * With offline mode off, no request is made and success is always returned.
     */
    override suspend fun checkConnection(): CheckConnectionEntity {
        return if (isFeatureOfflineMode()) {
            repository.checkConnection(getUuid())
        } else {
            CheckConnectionEntitySuccess
        }
    }

    override suspend fun checkTask(notNeedGeo: Boolean): TaskStartState {
        // notNeedGeo skips every location check only when the no-geo toggle is on; otherwise the
        // flag is ignored.
        if (isStartFinishNoGeo() && notNeedGeo) return TaskStart

        // The provider check runs before the permission check. Location updates start only when
        // both pass, just before TaskStart is returned.
        val isLocationProviderGranted = locationRepository.checkLocationProviderEnabled()
        return if (isLocationProviderGranted) {
            val isLocationPermissionGranted = locationRepository.checkLocationPermissionGranted()
            if (isLocationPermissionGranted) {
                locationRepository.startLocationUpdates()
                TaskStart
            } else {
                // A missing permission and a disabled provider lead to the same no-geo sheet.
                TaskStartNoLocation(stringProvider.getNoGeoSheetItem())
            }
        } else {
            TaskStartNoLocation(stringProvider.getNoGeoSheetItem())
        }
    }

    /**
     * The start-photo flag and the photo name give three cases. Flag with a non-empty name asks
     * for a document photo, flag with an empty name asks for a selfie, and no flag returns
     * TaskPhotoStart.
     */
    override suspend fun checkTaskStart(item: TasksItem): TaskPhotoState {
        val workItem = mapToView.mapTask(item)

        // With the photo-flow toggle on, the result carries a prepared sheet, and true marks it as
        // the start. With it off, the raw work item and photo name are returned instead.
        if (isFeaturePhotoFlow()) {

            if (item.hasStartPhotoName && item.photoStartName.isNotEmpty()) {

                return TaskPhotoDoc(
                    stringProvider.getTaskDocCheckSheetItem(workItem, true)
                )
            } else if (item.hasStartPhotoName) {

                return TaskPhotoSelfie(
                    stringProvider.getTaskSelfieCheckSheetItem(workItem, true)
                )
            } else {
                return TaskPhotoStart
            }
        } else {

            if (item.hasStartPhotoName && item.photoStartName.isNotEmpty()) {

                return TaskPhotoNamed(workItem, item.photoStartName)
            } else if (item.hasStartPhotoName) {

                return TaskPhotoWithoutName(workItem)
            } else {
                return TaskPhotoStart
            }
        }
    }

    /**
     * Same three-way choice as checkTaskStart, but it reads the end-photo fields and passes false
     * for the end sheet. With no end photo it still returns TaskPhotoStart.
     */
    override suspend fun checkTaskEnd(item: TasksItem): TaskPhotoState {
        val workItem = mapToView.mapTask(item)

        if (isFeaturePhotoFlow()) {

            if (item.hasEndPhotoName && item.photoEndName.isNotEmpty()) {

                return TaskPhotoDoc(
                    stringProvider.getTaskDocCheckSheetItem(workItem, false)
                )
            } else if (item.hasEndPhotoName) {

                return TaskPhotoSelfie(
                    stringProvider.getTaskSelfieCheckSheetItem(workItem, false)
                )
            } else {
                return TaskPhotoStart
            }
        } else {

            if (item.hasEndPhotoName && item.photoEndName.isNotEmpty()) {

                return TaskPhotoNamed(workItem, item.photoEndName)
            } else if (item.hasEndPhotoName) {

                return TaskPhotoWithoutName(workItem)
            } else {
                return TaskPhotoStart
            }
        }
    }

    /**
     * The incoming page is added to the status's cache, and then the whole cache is mapped. A
     * second page of 20 after a first of 20 therefore returns all 40 items, not just the new ones.
     */
    private suspend fun getJobsViews(
        tasks: List<JobExtendedItem>,
        status: TaskStatus
    ): Map<String, List<TasksItem>> {

        val cache = when (status) {
            TaskStatus.Active -> {
                cacheActiveTasks.addAll(tasks)
                cacheActiveTasks
            }
            TaskStatus.Completed -> {
                cacheArchivedTasks.addAll(tasks)
                cacheArchivedTasks
            }
            TaskStatus.Cancelled -> {
                cacheCancelledTasks.addAll(tasks)
                cacheCancelledTasks
            }
        }

        val location = (locationRepository.getLastLocation() as? Coordinates)
        val isJobPrice = isJobPriceFeature()
        val isInstructions = isJobInstructionsFeature()
        // The story check is made once per call, before mapping, and shared by every item.
        val needInstructions = storiesInteractor.needInstructions(StoryType.NextStepsActivityInstruction)

        return cache.map { task ->

            val taskTime = taskTimeDiffCalculator.calculateTaskTime(task)
            // Each job gets its own time figure from the calculator, while location and flags are
            // the same for the whole batch.
            mapToView.mapJobItem(task, status, location, taskTime, isJobPrice, isInstructions && needInstructions)
        }.groupBy { item ->
            val datetime = formatDate(DateState.DayWeeklyFull, stringProvider.context(), item.taskDate)

            val startDate = item.taskDate.withZoneSameInstant(ZoneId.systemDefault())

            when {
                startDate.isYesterday() -> stringProvider.yesterdayDate(datetime)
                startDate.isToday() -> stringProvider.todayDate(datetime)
                startDate.isTomorrow() -> stringProvider.tomorrowDate(datetime)
                else -> datetime
            }
        }
    }

    /**
     * Offer version of getJobsViews: it also adds the page and maps the whole cache. It passes no
     * location or time, and groups only by the formatted date, without yesterday, today or
     * tomorrow labels.
     */
    private fun getTasksViews(tasks: List<WorkItem>, status: TaskStatus): Map<String, List<TasksItem>> {
        val cache = when (status) {
            TaskStatus.Active -> {
                cacheActiveOffers.addAll(tasks)
                cacheActiveOffers
            }
            TaskStatus.Completed -> {
                cacheArchivedOffers.addAll(tasks)
                cacheArchivedOffers
            }
            TaskStatus.Cancelled -> {
                cacheCancelledOffers.addAll(tasks)
                cacheCancelledOffers
            }
        }
        // The index is the item's position in the whole insertion-ordered cache, not its position
        // in the current page.
        return cache.mapIndexed { i, item ->
            mapToView.mapWorkItem(i, item, status)

        }.groupBy { item ->
            val datetime = formatDate(DateState.DayWeeklyFull, stringProvider.context(), item.taskDate)

            datetime
        }
    }

    /**
     * The token and task id go to the repository. Success carries the started-work message, and
     * errors are classified by checkStartWorkErrorState.
     */
    override suspend fun startWork(id: Int): TaskStartWorkState {
        val result = repository.startWork(getUuid(), id)
        return when (result) {
            is StartWorkError -> {
                checkStartWorkErrorState(result)
            }
            StartWorkSuccess -> WorkStartSuccess(stringProvider.startedWork())
        }
    }

    override suspend fun endWork(id: Int): TaskStartWorkState {
        val result = repository.endWork(getUuid(), id)
        return when (result) {
            is EndWorkError -> {
                checkEndWorkErrorState(result)
            }
            // A successful end also returns WorkStartSuccess with the startedWork message, the
            // same state and text as a successful start.
            EndWorkSuccess -> WorkStartSuccess(stringProvider.startedWork())
        }
    }

    /**
     * Passes the request straight to the repository with the token; the result is not mapped or
     * cached.
     */
    override suspend fun acceptWork(activityId: Int): AcceptWorkEntity {
        return repository.acceptWork(getUuid(), activityId)
    }

    /**
     * Searches only the in-memory archived job cache, so it returns null if that job has not been
     * loaded as a JobExtendedItem.
     */
    override suspend fun getCompletedWork(id: Int): TasksSheetItem? {
        return cacheArchivedTasks.firstOrNull { it.id == id }?.let {
            mapToView.mapJobSheet(it, isJobPriceFeature())
        }
    }

    /**
     * Fetches the job from the network instead of the cache. Any result other than GetJobSuccess
     * gives null.
     */
    override suspend fun getLoadingCompletedWork(id: Int): TasksSheetItem? {
        val task = repository.getJobById(getUuid(), id)
        return if (task is GetJobSuccess) {
            mapToView.mapJobSheet(task.workItem, isJobPriceFeature())
        } else null
    }

    /**
     * Searches only cacheCancelledTasks and builds the cancelled-job sheet, returning null when
     * the id is not cached.
     */
    override suspend fun getCancelledWork(id: Int): TasksSheetItem? {
        return cacheCancelledTasks.firstOrNull { it.id == id }?.let {
            mapToView.mapCancelledJobSheet(it, isJobPriceFeature())
        }
    }

    /**
     * isFavorite is the current state, so true removes the favorite and false adds it.
     */
    override suspend fun setOfferFavorite(id: Long, isFavorite: Boolean): OfferSetFavoriteEntity {
        return if (isFavorite) {
            repository.deleteOfferFavorite(getUuid(), id)
        } else {
            repository.setOfferFavorite(getUuid(), id)
        }
    }

    /**
     * The stored token is passed as the first argument of every repository call in this class.
     */
    private fun getUuid(): String {
        return storageManager.getToken()
    }

    /**
     * Integer division, so take must not be zero or ArithmeticException is thrown.
     */
    private fun recountPages(offset: Int, take: Int): Int {
        return offset / take
    }

    /**
     * A plain Tasks result gives TasksListState, while TasksCompleted, including stored items used
     * as a fallback, gives TasksCompleteState.
     */
    private fun getTasks(result: TasksEntity, status: TaskStatus): TasksState {
        return when (result) {
            is TasksError -> TasksErrorState
            TasksErrorLoad -> TasksErrorLoadState
            is Tasks -> {
                TasksListState(getTasksViews(result.items, status))
            }
            is TasksCompleted -> {
                TasksCompleteState(getTasksViews(result.items, status))
            }
        }
    }

    /**
     * This must suspend because getJobsViews waits on the story check. The result types mirror
     * getTasks for jobs.
     */
    private suspend fun getJobs(result: JobsEntity, status: TaskStatus): TasksState {
        return when (result) {
            is JobsError -> TasksErrorState
            JobsErrorLoad -> TasksErrorLoadState
            is Jobs -> {
                TasksListState(getJobsViews(result.items, status))
            }
            is JobsCompleted -> {
                TasksCompleteState(getJobsViews(result.items, status))
            }
        }
    }

    /**
     * BadAnswer errors are sorted further by their message, NotFound becomes WorkStartLoadError,
     * and every other type keeps the server message in WorkStartError.
     */
    private fun checkStartWorkErrorState(error: StartWorkError): TaskStartWorkState {
        return when (error.type) {
            HttpError.BadAnswer -> {
                checkBadAnswerState(error.message)
            }
            HttpError.NotFound -> {
                WorkStartLoadError
            }
            else -> {
                WorkStartError(error.message)
            }
        }
    }

    /**
     * Uses the same classification for ending work as for starting it, so both flows share the
     * TaskStartWorkState outcomes.
     */
    private fun checkEndWorkErrorState(error: EndWorkError): TaskStartWorkState {
        return when (error.type) {
            HttpError.BadAnswer -> {
                checkBadAnswerState(error.message)
            }
            HttpError.NotFound -> {
                WorkStartLoadError
            }
            else -> {
                WorkStartError(error.message)
            }
        }
    }

    /**
     * Compares the whole message for exact equality with the provider's wrong-distance string.
     * Only an exact match shows the too-far-from-outlet sheet, and any other message is passed
     * through as WorkStartAnswerError.
     */
    private fun checkBadAnswerState(message: String): TaskStartWorkState {
        return if (message == stringProvider.startWorkServerWrongDistance()) {
            WorkStartAnswerGeoError(stringProvider.getFarForOutletSheetItem())
        } else {
            WorkStartAnswerError(message)
        }
    }
}
