/*
 * Drives the vacancy confirmation step. It builds the labelled summary rows shown before
 * submitting, sends the vacancy through the repository, and after a successful create registers
 * invited executor phones and reloads the client profile. Every repository call is authorised with
 * the token from StorageManager. The feature toggle chooses which project endpoint is used.
 * Navigation is passed straight on to the screen router.
 */
package com.seldevex.dap.mobile.feature.vacancy.confirm.domain

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.seldevex.dap.mobile.core.domain.entity.models.project.CreateVacancyData
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectData
import com.seldevex.dap.mobile.core.domain.entity.models.requirement.RequirementData
import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.CreateVacancyDetailItem
import com.seldevex.dap.mobile.feature.clientTasksList.domain.entity.GetProjectState
import com.seldevex.dap.mobile.feature.components.session.IUserSessionInteractor
import com.seldevex.dap.mobile.feature.components.vacancyExecutors.IVacancyExecutorsConfiguration
import com.seldevex.dap.mobile.feature.vacancy.confirm.ICreateVacancyConfirmInteractor
import com.seldevex.dap.mobile.feature.vacancy.confirm.ICreateVacancyConfirmRepository
import com.seldevex.dap.mobile.feature.vacancy.confirm.ICreateVacancyConfirmRouter
import com.seldevex.dap.mobile.feature.vacancy.confirm.domain.entity.CompensationEmptyState
import com.seldevex.dap.mobile.feature.vacancy.confirm.domain.entity.CompensationNeedState
import com.seldevex.dap.mobile.feature.vacancy.confirm.domain.entity.CompensationState
import com.seldevex.dap.mobile.feature.vacancy.confirm.domain.entity.CreateVacancyEntity
import com.seldevex.dap.mobile.feature.vacancy.confirm.domain.entity.CreateVacancySuccess
import com.seldevex.dap.mobile.feature.vacancy.confirm.presentation.provider.CreateVacancyConfirmStringProvider
import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureClientRoles
import com.seldevex.dap.mobile.storage.domain.StorageManager
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data.ExecutorItem
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data.ExecutorState
import java.time.ZoneId
import javax.inject.Inject

class CreateVacancyConfirmInteractor @Inject constructor(
    private val repository: ICreateVacancyConfirmRepository,
    private val router: ICreateVacancyConfirmRouter,
    private val stringProvider: CreateVacancyConfirmStringProvider,
    private val storageManager: StorageManager,
    private val featureToggleInteractor: IFeatureToggleInteractor,
    private val vacancyExecutorsConfiguration: IVacancyExecutorsConfiguration,
    private val userSessionInteractor: IUserSessionInteractor,
) : ICreateVacancyConfirmInteractor {

    /**
     * This is a getter, so the toggle is checked again on every access rather than cached at
     * construction.
     */
    private val isClientRolesFeature: Boolean
        get() = featureToggleInteractor.checkFeatureEnabled(FeatureClientRoles)

    /**
     * The request's item is changed in place before sending: its times move to the request
     * timezone and the cancellation reason and comment are set.
     */
    override suspend fun createVacancy(
        request: CreateVacancyData,
        reason: String?,
        comment: String?,
    ): CreateVacancyEntity {
        val createVacancy = request.createVacancyItem

        // An empty timezone leaves the times as they are. A non-empty ID that ZoneId.of cannot
        // parse throws before anything is sent.
        if (request.timezone.isNotEmpty()) {
            // withZoneSameInstant keeps the same moment and only changes the zone. For example,
            // 12:00 UTC becomes 15:00 in a +03:00 zone.
            createVacancy.startTime = createVacancy.startTime?.withZoneSameInstant(ZoneId.of(request.timezone))
            createVacancy.endTime = createVacancy.endTime?.withZoneSameInstant(ZoneId.of(request.timezone))
        }
        // These are assigned even when null, which overwrites any earlier value on the item.
        createVacancy.cancellationReason = reason
        createVacancy.cancellationComment = comment

        val result = repository.createVacancyV2(
            uuid = getUuid(),
            request = createVacancy,
        )

        // Follow-up work runs only for a success result. Any other result is returned as is, with
        // no side effects.
        if (result is CreateVacancySuccess) {
            // A null or empty phone list skips the invite loop.
            request.createVacancyItem.executorPhonesToInvite?.forEach { phone ->
                val vacancyId = result.id.toLong()
                val executorState = ExecutorState.Invited
                val executorItem = ExecutorItem(phone = phone, status = executorState)
                // The timer is given a no-op callback, then the executor is recorded as Invited
                // for the new vacancy's id.
                vacancyExecutorsConfiguration.startUserTimer(vacancyId, executorItem) { _, _ -> }
                vacancyExecutorsConfiguration.updateExecutor(vacancyId, executorItem, executorState)
            }
            // The profile is reloaded after the invites are registered, and only when the create
            // succeeded.
            userSessionInteractor.loadClientProfile()
        }

        return result
    }

    /**
     * With FeatureClientRoles on, the V3 endpoint is used. Otherwise the older one is called. Both
     * receive the storage token and the same project id.
     */
    override suspend fun getProject(projectId: Int): GetProjectState {
        return if (isClientRolesFeature) {
            repository.getProjectV3(uuid = getUuid(), projectId = projectId)
        } else {
            repository.getProject(uuid = getUuid(), projectId = projectId)
        }
    }

    /**
     * Rows are appended in a fixed order that fixes display order: shop, brand, task, category,
     * address, optional contacts, optional days, date, time, executor count, matched requirements,
     * cost and optional compensation.
     */
    override fun getDetails(
        createVacancyData: CreateVacancyData,
        requirements: List<RequirementData>,
        compensation: Double,
        projectData: ProjectData,
        changeMode: Boolean
    ): List<CreateVacancyDetailItem> {
        val result = mutableListOf<CreateVacancyDetailItem>()
        result.add(
            CreateVacancyDetailItem(
                name = stringProvider.vacancyShop(),
                detail = projectData.numberShop,
            ),
        )
        result.add(
            CreateVacancyDetailItem(
                name = stringProvider.vacancyBrand(),
                detail = projectData.brand.title,
            ),
        )
        // In change mode the item's stored names are shown directly. Otherwise the selected
        // position and its category are preferred, falling back to the item's names when they are
        // null.
        if (changeMode) {
            result.add(
                CreateVacancyDetailItem(
                    name = stringProvider.vacancyTask(),
                    detail = createVacancyData.createVacancyItem.positionName,
                )
            )
            result.add(
                CreateVacancyDetailItem(
                    name = stringProvider.vacancyCategory(),
                    detail = createVacancyData.createVacancyItem.categoryName,
                )
            )
        } else {
            result.add(
                CreateVacancyDetailItem(
                    name = stringProvider.vacancyTask(),
                    detail = createVacancyData.position?.name ?: createVacancyData.createVacancyItem.positionName,
                )
            )
            result.add(
                CreateVacancyDetailItem(
                    name = stringProvider.vacancyCategory(),
                    detail = createVacancyData.position?.categoryItem?.name ?: createVacancyData.createVacancyItem.categoryName,
                )
            )
        }
        // A null address still produces a row, with an empty detail.
        result.add(
            CreateVacancyDetailItem(
                name = stringProvider.vacancyAddress(),
                detail = createVacancyData.createVacancyItem.address ?: "",
            ),
        )
        val contacts = createVacancyData.createVacancyItem.contacts
        // The contacts row is added only when contacts is non-null and its isNotEmpty check
        // passes. The name and phone are then shown on two lines.
        if (contacts != null && contacts.isNotEmpty()) {
            val name = contacts.name
            val phone = contacts.phone
            result.add(
                CreateVacancyDetailItem(
                    name = stringProvider.vacancyContacts(),
                    detail = "$name \n${phone}",
                ),
            )
        }
        // The days row is skipped when the list is null or empty.
        if (!createVacancyData.createVacancyItem.daysOfWeek.isNullOrEmpty()) {
            val daysOfWeekList = mutableListOf<String>()
            createVacancyData.createVacancyItem.daysOfWeek?.forEach {
                // 1 = Monday ... 7 = Sunday
                when (it) {
                    1 -> daysOfWeekList.add(stringProvider.monday())
                    2 -> daysOfWeekList.add(stringProvider.tuesday())
                    3 -> daysOfWeekList.add(stringProvider.wednesday())
                    4 -> daysOfWeekList.add(stringProvider.thursday())
                    5 -> daysOfWeekList.add(stringProvider.friday())
                    6 -> daysOfWeekList.add(stringProvider.saturday())
                    7 -> daysOfWeekList.add(stringProvider.sunday())
                    else -> daysOfWeekList.add("")
                }
            }
            // joinToString uses its default ", " separator after each name is lowercased and given
            // a trailing dot. If the provider returns "Mon" and "Wed" for [1, 3], the result is
            // "mon., wed.". A value outside 1–7 adds an empty name, so it shows as ".".
            val daysOfWeek = daysOfWeekList.joinToString {
                it.lowercase() + "."
            }
            result.add(
                CreateVacancyDetailItem(
                    name = stringProvider.vacancyDays(),
                    detail = daysOfWeek,
                ),
            )
        }
        result.add(
            CreateVacancyDetailItem(
                name = stringProvider.vacancyDate(),
                detail = stringProvider.date(
                    startTime = createVacancyData.startTime,
                    endTime = createVacancyData.endTime,
                ),
            ),
        )
        result.add(
            CreateVacancyDetailItem(
                name = stringProvider.vacancyTime(),
                detail = stringProvider.time(
                    vacancy = createVacancyData,
                ),
            ),
        )
        result.add(
            CreateVacancyDetailItem(
                name = stringProvider.vacancyExecutors(),
                detail = createVacancyData.createVacancyItem.executorsCount.toString(),
            ),
        )
        // Only requirements whose selectedId matches one of their values add a row. If several
        // values share that id, the first one is used.
        requirements.forEach { requirement ->
            val value = requirement.requirementValues.firstOrNull { it.id == requirement.selectedId }
            if (value != null) {
                result.add(
                    CreateVacancyDetailItem(
                        name = requirement.requirement,
                        detail = value.value,
                    ),
                )
            }
        }
        result.add(
            CreateVacancyDetailItem(
                name = stringProvider.vacancyCost(),
                detail = stringProvider.vacancyCostMoney(createVacancyData.salary),
            ),
        )
        // The compensation row appears only for positive amounts. The amount is truncated to an
        // Int, so 150.75 shows as 150.
        if (compensation > 0.0) {
            result.add(
                CreateVacancyDetailItem(
                    name = stringProvider.vacancyCompensation(),
                    detail = stringProvider.vacancyCompensationMoney(compensation.toInt()),
                ),
            )
        }

        return result
    }

    /**
     * Zero or negative amounts map to the empty state. For example, 0 or -5 give
     * CompensationEmptyState, while 300 gives CompensationNeedState(300).
     */
    override fun checkCancelCompensation(compensation: Int): CompensationState {
        return if (compensation <= 0) CompensationEmptyState else CompensationNeedState(compensation)
    }

    /**
     * This and the following navigation methods only delegate to the router, with no logic of
     * their own.
     */
    override fun goToMain() {
        router.routMain()
    }

    override fun goBack() {
        router.routBack()
    }

    override fun goToFinalConfirm(id: Int, projectData: ProjectData) {
        router.routFinalConfirm(id, projectData)
    }

    override fun goToCancellationReason(result: ActivityResultLauncher<Intent>) {
        router.routCancellationReason(result)
    }

    override fun goToTasks() {
        router.routTasks()
    }

    /**
     * The stored token is what every repository call here passes as its uuid argument.
     */
    private fun getUuid(): String {
        return storageManager.getToken()
    }
}
