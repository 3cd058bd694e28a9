/*
 * Serves the vacancy request screen by fetching its data, routing its navigation and shaping its
 * worker lists. Fetch methods pass the stored token from getUuid to the repository, and navigation
 * methods hand their arguments to the router. getWorkers and getCompleteWorkers turn work items
 * and invites into a flat row list plus a map from header text to view items. checkDeleteState
 * decides whether deleting a vacancy needs plain confirmation or a fine check. Both the invite
 * routing and the worker sections depend on the FeatureWhiteListNewFlow toggle, which is read
 * again on every call.
 */
package com.seldevex.dap.mobile.feature.requests.vacancyItem.domain

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.seldevex.dap.mobile.analytics.domain.entity.ParameterType
import com.seldevex.dap.mobile.core.domain.entity.models.project.Executors
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectData
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectInvites
import com.seldevex.dap.mobile.core.domain.entity.models.requests.VacancyRequestItem
import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.DeleteVacancyItem
import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.GroupedWorkerItem
import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.WorkerItemType
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem
import com.seldevex.dap.mobile.core.ui.mapping.MapToView
import com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity.FineEmpty
import com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity.FineError
import com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity.FineSuccess
import com.seldevex.dap.mobile.feature.requests.vacancyItem.IRequestsVacancyInteractor
import com.seldevex.dap.mobile.feature.requests.vacancyItem.IRequestsVacancyRepository
import com.seldevex.dap.mobile.feature.requests.vacancyItem.IRequestsVacancyRouter
import com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity.DeleteCompensationState
import com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity.DeleteConfirmState
import com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity.DeleteErrorState
import com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity.DeleteState
import com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity.DeleteVacancyEntity
import com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity.GetRateEntity
import com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity.GetRequestsVacancyEntity
import com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity.GetUserLocationsEntity
import com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity.WorkersState
import com.seldevex.dap.mobile.feature.requests.vacancyItem.presentation.provider.RequestVacancyStringProvider
import com.seldevex.dap.mobile.feature.timeSync.ITimeSyncRepository
import com.seldevex.dap.mobile.feature.timeSync.entity.CurrentTimeEntity
import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureWhiteListNewFlow
import com.seldevex.dap.mobile.helpers.extensions.getHoursBetween
import com.seldevex.dap.mobile.storage.domain.StorageManager
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data.RequestExecutorItem
import java.time.ZonedDateTime
import javax.inject.Inject

/**
 * Holds no mutable state of its own, so every result comes from the injected collaborators at the
 * time of the call.
 */
class RequestsVacancyInteractor @Inject constructor(
    private val repository: IRequestsVacancyRepository,
    private val timeSyncRepository: ITimeSyncRepository,
    private val router: IRequestsVacancyRouter,
    private val storageManager: StorageManager,
    private val featureToggleInteractor: IFeatureToggleInteractor,
    private val stringProvider: RequestVacancyStringProvider,
    private val mapToView: MapToView
) : IRequestsVacancyInteractor {

    override val timerDelay: Long = 1000

    /**
     * Evaluates to 30000, thirty times timerDelay.
     */
    override val timerPeriod: Long = 1000 * 30

    /**
     * The feature toggle is queried each time, so one screen can see a different answer between
     * calls if the toggle changes.
     */
    override fun isInviteFeature(): Boolean {
        return featureToggleInteractor.checkFeatureEnabled(FeatureWhiteListNewFlow)
    }

    override suspend fun getClientRequestVacancy(id: Int): GetRequestsVacancyEntity {
        // The token from storageManager is passed as the first argument. The same holds for
        // getUsersLocation and deleteVacancy, but getRate does not pass it.
        return repository.getClientRequestVacancyV2(getUuid(), id)
    }

    override suspend fun getUsersLocation(vacancyId: Int): GetUserLocationsEntity {
        return repository.getUsersLocation(getUuid(), vacancyId)
    }

    override suspend fun deleteVacancy(
        vacancyId: Int,
        reason: String,
        comment: String
    ): DeleteVacancyEntity {
        // The free-text reason and comment are wrapped unchanged. Empty strings are not checked
        // here.
        val item = DeleteVacancyItem(
            cancellationReason = reason,
            cancellationComment = comment
        )

        return repository.deleteVacancy(getUuid(), vacancyId, item)
    }

    override suspend fun getRate(address: String, categoryId: Int, vacancyId: Int): GetRateEntity {
        return repository.getRate(
            address = address,
            categoryId = categoryId,
            vacancyId = vacancyId
        )
    }

    override suspend fun getCurrentTime(): CurrentTimeEntity {
        return timeSyncRepository.getCurrentTime()
    }

    override fun goBack() {
        router.routBack()
    }

    override fun goToWorker(item: WorkItem, result: ActivityResultLauncher<Intent>) {
        // Items that still need confirmation open the task-hours acceptance screen. All other
        // items open the worker screen, and both routes use the same launcher.
        if (item.needToConfirm) {
            router.routTaskHoursAccept(item, result)
        } else {
            router.routWorker(item, result)
        }
    }

    override fun goToRequestChange(item: VacancyRequestItem, projectData: ProjectData) {
        router.routRequestChange(item, projectData)
    }

    override fun goToMap(latitude: Double, longitude: Double, address: String) {
        router.routMap(latitude, longitude, address)
    }

    override fun goToCancellationReason(result: ActivityResultLauncher<Intent>) {
        router.routCancellationReason(result)
    }

    override fun goToInviteExecutor(
        projectId: Int,
        vacancyId: Int,
        count: Int,
        overbooking: Int,
        perPerson: Int,
        result: ActivityResultLauncher<Intent>
    ) {
        if (isInviteFeature()) {
            // The overbooking limit is used only when it is not below the required count
            val limitCount = if (overbooking * perPerson < count) null else overbooking * perPerson
            // For example, overbooking 2 and perPerson 3 give 6. With count 5, countMax is 6. With
            // count 8, limitCount is null and countMax falls back to 8, so countMax is never below
            // count.
            router.routInviteExecutor(
                executors = Executors(vacancyId = vacancyId.toLong(), projectId = projectId.toLong()),
                count = count,
                countMax = limitCount ?: count,
                result = result
            )
        } else {
            // With the toggle off, only the vacancy id is routed, and the project, count and
            // launcher arguments are dropped.
            router.routInviteExecutor(vacancyId)
        }
    }

    override fun goToCopy(text: String) {
        router.routCopy(text)
    }

    override fun getWorkers(
        items: List<WorkItem>,
        invites: List<ProjectInvites>,
        workersCount: Int
    ): WorkersState {
        val workers = mutableListOf<GroupedWorkerItem>()
        val mappedWorker = mutableMapOf<String, List<RequestExecutorItem>>()

        // Here "completed" means items that do not need confirmation. It feeds the header text,
        // and workersCount is the total.
        val completedCount = items.filter { !it.needToConfirm }.size
        val invitedFeature = isInviteFeature()
        // With the toggle on and no items, the section becomes an empty header plus one
        // placeholder worker row. Its map entry holds a single default RequestExecutorItem so the
        // view still has one row to draw.
        if (invitedFeature && items.isEmpty()) {
            workers.add(
                GroupedWorkerItem(
                    allCount = workersCount,
                    type = WorkerItemType.HEADER_EMPTY
                )
            )
            workers.add(
                GroupedWorkerItem(
                    allCount = workersCount,
                    type = WorkerItemType.WORKER_EMPTY
                )
            )
            mappedWorker[stringProvider.headerEmpty(completedCount, workersCount)] =
                listOf(RequestExecutorItem())
        } else {
            // This path also runs when the toggle is off and items is empty, which yields only the
            // header and no worker rows. Workers keep the order in which they were passed in.
            workers.add(
                GroupedWorkerItem(
                    allCount = workersCount,
                    type = WorkerItemType.HEADER_NOT_COMPLETE
                )
            )
            items.forEach { workers.add(GroupedWorkerItem(worker = it, type = WorkerItemType.WORKER)) }
            // Both branches key the main section by the headerEmpty text. mutableMapOf keeps
            // insertion order, so this section comes before the invited section in the map.
            mappedWorker[stringProvider.headerEmpty(completedCount, workersCount)] =
                items.map { mapToView.mapWorker(WorkerItemType.WORKER, it) }
        }

        // Invites appear only with the toggle on. When the toggle is off they are ignored
        // entirely, even if the list is not empty.
        if (invitedFeature && invites.isNotEmpty()) {
            workers.add(
                GroupedWorkerItem(
                    type = WorkerItemType.HEADER_INVITED
                )
            )
            invites.forEach { workers.add(GroupedWorkerItem(invite = it, type = WorkerItemType.WORKER_INVITED)) }
            mappedWorker[stringProvider.headerInvited()] =
                invites.map { mapToView.mapWorker(it) }
        }

        return WorkersState.Workers(workers, mappedWorker)
    }

    override fun getCompleteWorkers(
        items: List<WorkItem>,
        invites: List<ProjectInvites>,
        workersCount: Int
    ): WorkersState {
        val workers = mutableListOf<GroupedWorkerItem>()
        val mappedWorker = mutableMapOf<String, List<RequestExecutorItem>>()

        // Unlike getWorkers, "completed" here counts items that need confirmation, and the other
        // count covers the confirmed ones. Each count goes into the header of its own group.
        val completedCount = items.filter { it.needToConfirm }.size
        val notСompletedCount = items.filter { !it.needToConfirm }.size
        val invitedFeature = isInviteFeature()

        // This empty-state branch mirrors getWorkers, except the header count is the number of
        // confirmed items, which is 0 for an empty list.
        if (invitedFeature && items.isEmpty()) {
            workers.add(
                GroupedWorkerItem(
                    allCount = workersCount,
                    type = WorkerItemType.HEADER_EMPTY
                )
            )
            workers.add(
                GroupedWorkerItem(
                    allCount = workersCount,
                    type = WorkerItemType.WORKER_EMPTY
                )
            )

            mappedWorker[stringProvider.headerEmpty(notСompletedCount, workersCount)] =
                listOf(RequestExecutorItem())
        } else {
            // The grouping produces at most two keys, true and false. Groups with no members never
            // appear, so no header is added for them.
            val grouped = items.groupBy { it.needToConfirm }

            // This is reached only when the toggle is off. It gives an empty list a lone header,
            // because the loop below would add nothing.
            if (items.isEmpty()) {
                workers.add(
                    GroupedWorkerItem(
                        allCount = workersCount,
                        type = WorkerItemType.HEADER_NOT_COMPLETE
                    )
                )
            }

            // Workers needing confirmation come first
            grouped.keys.sortedDescending().forEach {
                // Because Boolean true sorts above false, sortedDescending puts the true group
                // first.
                val workerType = if (it) {
                    WorkerItemType.WORKER_NEED_CONFIRM
                } else {
                    WorkerItemType.WORKER_CONFIRM
                }

                if (it) {
                    // The map lists keep the original item order. Only the flat rows below are
                    // sorted by name.
                    mappedWorker[stringProvider.headerNeedConfirm(completedCount, workersCount)] =
                        grouped[true]?.map { mapToView.mapWorker(WorkerItemType.WORKER_NEED_CONFIRM, it) }.orEmpty()
                } else {
                    mappedWorker[stringProvider.headerConfirm(notСompletedCount, workersCount)] =
                        grouped[false]?.map { mapToView.mapWorker(WorkerItemType.WORKER_CONFIRM, it) }.orEmpty()
                }

                workers.add(
                    GroupedWorkerItem(
                        allCount = workersCount,
                        type = if (it) {
                            WorkerItemType.HEADER_NEED_CONFIRM
                        } else {
                            WorkerItemType.HEADER_CONFIRM
                        }
                    )
                )
                // sortedBy puts items whose executor or fullName is null before the named ones.
                // Named items follow in ascending string order.
                grouped[it]?.sortedBy { userItem -> userItem.executor?.fullName }?.forEach { item ->
                    workers.add(
                        GroupedWorkerItem(
                            worker = item,
                            type = workerType
                        )
                    )

                }
            }
        }

        // This is the same invited section as in getWorkers. It is appended after both
        // confirmation groups.
        if (invitedFeature && invites.isNotEmpty()) {
            workers.add(
                GroupedWorkerItem(
                    type = WorkerItemType.HEADER_INVITED
                )
            )

            invites.forEach { workers.add(GroupedWorkerItem(invite = it, type = WorkerItemType.WORKER_INVITED)) }

            mappedWorker[stringProvider.headerInvited()] =
                invites.map { mapToView.mapWorker(it) }
        }

        return WorkersState.Workers(workers, mappedWorker)
    }

    override fun getInviteParams(id: Int): Map<String, String> {
        // The client id comes from locally stored user data, not from the server. The keys are the
        // analytics parameter tags.
        val client = storageManager.getUserData()

        return mapOf(
            ParameterType.ClientId.tag to client.id.toString(),
            ParameterType.VacancyId.tag to id.toString()
        )
    }

    override suspend fun checkDeleteState(
        start: ZonedDateTime,
        approved: Int,
        vacancy: VacancyRequestItem
    ): DeleteState {
        // The device clock is used here, not the synced time from getCurrentTime.
        val now = ZonedDateTime.now()
        // getHoursBetween is an extension whose sign convention is not shown here. The threshold
        // below compares its result directly against 4.
        val diff = start.getHoursBetween(now)

        // A fine may apply only with approved workers and less than 4 hours between start and now
        return if (approved <= 0 || diff >= 4) {
            // For example, with approved 0 this branch is taken whatever the time is. With
            // approved 2, a diff of 4 also lands here, while a diff of 3 goes to getFine.
            DeleteConfirmState
        } else {
            getFine(vacancy.id)
        }
    }

    private fun getUuid(): String {
        return storageManager.getToken()
    }

    private suspend fun getFine(vacancyId: Int): DeleteState {
        // The fine is requested with newExecutors fixed at 0. The when block has no else branch,
        // so it covers exactly three outcomes: an error keeps its message, a success carries the
        // fine amount into the compensation state, and an empty result means plain confirmation.
        return when (val fine = repository.getFine(vacancyId = vacancyId, newExecutors = 0)) {
            is FineError -> DeleteErrorState(fine.message)
            is FineSuccess -> DeleteCompensationState(fine.fine)
            FineEmpty -> DeleteConfirmState
        }
    }

    companion object
}
