/*
 * Backs a client's project task list screen: it loads a project and pages of active or completed
 * tasks from the repository, and turns loaded items into the flat row list the screen shows. Each
 * repository fetch takes the stored token as its uuid argument, and each successful page of tasks
 * is stamped with one shared current time, from the time-sync repository or else the device clock.
 * User actions go to the router, and feature toggles plus stored user data pick the route or API
 * version. Analytics events for the screen carry the client id and the project id.
 */
package com.seldevex.dap.mobile.feature.clientTasksList.domain

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.analytics.domain.entity.ParameterType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectData
import com.seldevex.dap.mobile.core.domain.entity.models.requests.GroupedVacancyRequestItem
import com.seldevex.dap.mobile.core.domain.entity.models.requests.VacancyRequestItem
import com.seldevex.dap.mobile.core.domain.entity.models.requests.VacancyRequestItemType
import com.seldevex.dap.mobile.core.extentions.formatWithLocalTime
import com.seldevex.dap.mobile.feature.clientTasksList.IClientTasksListInteractor
import com.seldevex.dap.mobile.feature.clientTasksList.IClientTasksListRepository
import com.seldevex.dap.mobile.feature.clientTasksList.IClientTasksListRouter
import com.seldevex.dap.mobile.feature.clientTasksList.domain.entity.ClientActiveTasksEntity
import com.seldevex.dap.mobile.feature.clientTasksList.domain.entity.ClientActiveTasksSuccess
import com.seldevex.dap.mobile.feature.clientTasksList.domain.entity.ClientCompletedTasksEntity
import com.seldevex.dap.mobile.feature.clientTasksList.domain.entity.ClientCompletedTasksSuccess
import com.seldevex.dap.mobile.feature.clientTasksList.domain.entity.GetProjectState
import com.seldevex.dap.mobile.feature.components.vacancyExecutors.IVacancyExecutorsConfiguration
import com.seldevex.dap.mobile.feature.timeSync.ITimeSyncRepository
import com.seldevex.dap.mobile.feature.timeSync.entity.CurrentTime
import com.seldevex.dap.mobile.feature.timeSync.entity.CurrentTimeEntity
import com.seldevex.dap.mobile.feature.timeSync.entity.CurrentTimeError
import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureClientRoles
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureOutletProject
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureQuickVacancy
import com.seldevex.dap.mobile.storage.domain.StorageManager
import java.time.ZoneId
import java.time.ZonedDateTime
import javax.inject.Inject

/**
 * Holds no mutable state of its own; every call reads toggles and user data from storage at the
 * moment it runs.
 */
internal class ClientTasksListInteractor @Inject constructor(
    private val repository: IClientTasksListRepository,
    private val router: IClientTasksListRouter,
    private val timeSyncRepository: ITimeSyncRepository,
    private val storageManager: StorageManager,
    private val featureToggleInteractor: IFeatureToggleInteractor,
    private val vacancyExecutorsConfiguration: IVacancyExecutorsConfiguration,
    private val analytics: IAnalyticsTrackerInteractor
) : IClientTasksListInteractor {

    private fun isClientRolesFeature(): Boolean {
        return featureToggleInteractor.checkFeatureEnabled(FeatureClientRoles)
    }

    override fun isQuickVacancyFeature(): Boolean {
        return featureToggleInteractor.checkFeatureEnabled(FeatureQuickVacancy)
    }

    private fun isOutletFeature(): Boolean {
        val isFeatureEnabled = featureToggleInteractor.checkFeatureEnabled(FeatureOutletProject)

        // Both checks must pass: a missing client company or a null outlet flag counts as
        // disabled.
        return isFeatureEnabled && (storageManager.getUserData().clientCompany?.isRetailOutletEnabled ?: false)
    }

    override fun clearActiveTasksCache() {
        repository.clearActiveTasksCache()
    }

    override fun clearCompletedTasksCache() {
        repository.clearCompletedTasksCache()
    }

    override suspend fun getProject(projectId: Int): GetProjectState {
        val uuid = getUuid()

        // The client roles toggle chooses between the V3 and V2 project endpoints; both get the
        // same token and project id.
        return if (isClientRolesFeature()) {
            repository.getProjectV3(uuid, projectId)
        } else {
            repository.getProjectV2(uuid, projectId)
        }
    }

    override suspend fun getActiveTasks(
        uuidCode: String,
        offset: Int,
        take: Int,
    ): ClientActiveTasksEntity {
        val uuid = getUuid()
        // Page index comes from integer division, so offset 40 with take 20 asks for page 2, and
        // offset 30 with take 20 truncates to page 1; take must be nonzero.
        val page = recountPages(offset, take)

        val activeTasksResult =
            repository.getActiveTasksV2(uuid, uuidCode, page, take)

        // Only a success result is stamped. Items are changed in place, so the returned object
        // carries the time, and all items on the page share one value.
        if (activeTasksResult is ClientActiveTasksSuccess) {
            when (val currentTimeResult = getCurrentTime()) {
                is CurrentTime -> activeTasksResult.items.forEach { it.currentDate = currentTimeResult.time }
                is CurrentTimeError -> activeTasksResult.items.forEach {
                    // If time sync fails, the device clock in the system default zone is used
                    // instead.
                    it.currentDate = ZonedDateTime.now()
                }
            }
        }

        return activeTasksResult
    }

    override suspend fun getCompletedTasks(
        uuidCode: String,
        offset: Int,
        take: Int,
    ): ClientCompletedTasksEntity {
        val uuid = getUuid()
        val page = recountPages(offset, take)

        val completedTasksResult =
            repository.getCompletedTasks(uuid, uuidCode, page, take)

        // Same stamping as for active tasks: one time per page, set on each item in place.
        if (completedTasksResult is ClientCompletedTasksSuccess) {
            when (val currentTimeResult = getCurrentTime()) {
                is CurrentTime -> {
                    completedTasksResult.items.forEach {
                        it.currentDate = currentTimeResult.time
                    }
                }
                is CurrentTimeError -> {
                    completedTasksResult.items.forEach {
                        it.currentDate = ZonedDateTime.now()
                    }
                }
            }
        }

        return completedTasksResult
    }

    private fun recountPages(offset: Int, take: Int): Int {
        return offset / take
    }

    override fun openTask(
        item: VacancyRequestItem,
        project: ProjectData,
        uuidCode: String,
        completedMode: Boolean,
        result: ActivityResultLauncher<Intent>
    ) {
        router.routTask(item, project, uuidCode, completedMode, result)
    }

    override fun requestChange(project: ProjectData, item: VacancyRequestItem) {
        router.routRequestChange(project, item)
    }

    override fun requestRepeat(project: ProjectData, item: VacancyRequestItem) {
        router.routRequestRepeat(project, item)
    }

    override fun createShift(project: ProjectData) {
        // The executor configuration is cleared before the create-shift route is opened.
        vacancyExecutorsConfiguration.clearLazyExecutors()
        router.routCreateShift(project)
    }

    override fun createShiftFastRepeat(project: ProjectData, item: VacancyRequestItem) {
        // The quick-repeat tap is logged before any dates are worked out.
        analytics.uiEvent(
            RemoteScreenType.CLIENT_PROJECT_ACTIVE_TASK_LIST,
            EventType.QuickRepeatTap,
            getParams(project)
        )
        vacancyExecutorsConfiguration.clearLazyExecutors()
        val startTime = item.startTime?.formatWithLocalTime()
        val endTime = item.endTime?.formatWithLocalTime()
        // Only hour and minute are copied from the old start, so seconds and nanoseconds keep the
        // current clock's values; a null start time gives 00:00.
        val nextStart = ZonedDateTime.now(ZoneId.systemDefault())
            .plusDays(1)
            .withHour(startTime?.hour ?: 0)
            .withMinute(startTime?.minute ?: 0)
        // A shift crossing midnight keeps its extra day in the repeated request
        val daysLag = if (startTime?.dayOfMonth != endTime?.dayOfMonth) 2L else 1L
        // Example: an old shift from 22:00 on the 10th to 06:00 on the 11th has different days, so
        // daysLag is 2; run on the 20th, it gives a start on the 21st at 22:00 and an end on the
        // 22nd at 06:00. If both times are null the days compare equal and the lag is 1.
        val nextEnd = ZonedDateTime.now(ZoneId.systemDefault())
            .plusDays(daysLag)
            .withHour(endTime?.hour ?: 0)
            .withMinute(endTime?.minute ?: 0)
        // The copy keeps every other field of the original item and replaces only the two times.
        router.routFastRepeatRequest(project, item.copy(startTime = nextStart, endTime = nextEnd))
    }

    override fun navigateToDetails(project: ProjectData, result: ActivityResultLauncher<Intent>) {
        // The outlet check decides which project information screen opens; both receive the same
        // result launcher.
        if (isOutletFeature()) {
            router.routProjectCreateInformation(project, result)
        } else {
            router.routProjectWizardInformation(project, result)
        }
    }

    /**
     * Wraps each item as a plain vacancy row in the same order, with no header rows.
     */
    override fun getActiveTasks(items: List<VacancyRequestItem>): List<GroupedVacancyRequestItem> {
        return items.map {
            GroupedVacancyRequestItem(
                vacancy = it,
                type = VacancyRequestItemType.VACANCY
            )
        }
    }

    override fun getCompletedTasks(items: List<VacancyRequestItem>): List<GroupedVacancyRequestItem> {
        val result = mutableListOf<GroupedVacancyRequestItem>()

        // Groups by a Boolean, so there are at most two groups, and groupBy keeps the input order
        // inside each group.
        val groupedItems = items.groupBy { it.anyActivitiesNeedConfirm }

        // Descending order puts true first, so the need-confirm section comes before the archive
        // section. Example: [A(false), B(true), C(false)] becomes [HEADER_NEED_CONFIRM, B,
        // HEADER_ARCHIVE, A, C]. A header is added only for a group that has items, and empty
        // input gives an empty list.
        groupedItems.keys.sortedDescending().forEach { key ->
            result.add(
                element = GroupedVacancyRequestItem(
                    vacancy = null,
                    type = if (key) {
                        VacancyRequestItemType.HEADER_NEED_CONFIRM
                    } else {
                        VacancyRequestItemType.HEADER_ARCHIVE
                    }
                )
            )

            // Each key comes from the map's own key set, so this lookup always finds a group.
            groupedItems[key]?.forEach { vacancyItem ->
                result.add(
                    element = GroupedVacancyRequestItem(
                        vacancy = vacancyItem,
                        type = VacancyRequestItemType.VACANCY
                    )
                )
            }
        }

        return result
    }

    override fun goBack() {
        router.routBack()
    }

    override fun goBackAfterDelete(projectId: Int) {
        // The router receives the deleted project's id.
        router.routBackAfterDelete(projectId)
    }

    override fun sendEmptyStubEvent(project: ProjectData) {
        // Logs an Open event for the active task list screen, using the same parameters as the
        // quick-repeat event.
        analytics.uiEvent(RemoteScreenType.CLIENT_PROJECT_ACTIVE_TASK_LIST, EventType.Open, getParams(project))
    }

    private fun getParams(project: ProjectData): Map<String, String> {
        // Both values are sent as strings, under the tags that ParameterType defines.
        return mapOf(
            ParameterType.ClientId.tag to getClientId().toString(),
            ParameterType.ProjectId.tag to project.id.toString()
        )
    }

    private fun getClientId(): Int {
        // Reads the id from stored user data each time it is called.
        return storageManager.getUserData().id
    }

    private fun getUuid(): String {
        // The stored token serves as the uuid argument for every repository request in this class.
        return storageManager.getToken()
    }

    private suspend fun getCurrentTime(): CurrentTimeEntity {
        // The result is either a CurrentTime or a CurrentTimeError, and the task loaders handle
        // both cases.
        return timeSyncRepository.getCurrentTime()
    }
}
