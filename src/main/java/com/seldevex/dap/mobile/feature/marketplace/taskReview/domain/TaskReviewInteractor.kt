/*
 * Holds the task review screen's business logic between the UI, the repository and the router.
 * Loading a vacancy first checks the user's payments status, then fetches the vacancy, then maps
 * both into one view item wrapped in a success or error state. Navigation calls are passed to the
 * router. Tutorial links also send an analytics event first, and each overload of goToTutorial
 * picks its own routing style: a plain one, or a NavHostController-based one that maps the
 * tutorial and link values through MapToView.
 */
package com.seldevex.dap.mobile.feature.marketplace.taskReview.domain

import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.DetailedVacancyItem
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.core.ui.mapping.MapToView
import com.seldevex.dap.mobile.feature.marketplace.taskReview.ITaskReviewInteractor
import com.seldevex.dap.mobile.feature.marketplace.taskReview.ITaskReviewRepository
import com.seldevex.dap.mobile.feature.marketplace.taskReview.ITaskReviewRouter
import com.seldevex.dap.mobile.feature.marketplace.taskReview.domain.entity.CheckSelfEmploymentEntity
import com.seldevex.dap.mobile.feature.marketplace.taskReview.domain.entity.CheckSelfEmploymentError
import com.seldevex.dap.mobile.feature.marketplace.taskReview.domain.entity.PaymentsStatusError
import com.seldevex.dap.mobile.feature.marketplace.taskReview.domain.entity.PaymentsStatusSuccess
import com.seldevex.dap.mobile.feature.marketplace.taskReview.domain.entity.TaskReviewError
import com.seldevex.dap.mobile.feature.marketplace.taskReview.domain.entity.TaskReviewState
import com.seldevex.dap.mobile.feature.marketplace.taskReview.domain.entity.TaskReviewSuccess
import com.seldevex.dap.mobile.feature.marketplace.taskReview.domain.entity.UserNotSelfEmployment
import com.seldevex.dap.mobile.feature.marketplace.taskReview.domain.entity.UserSelfEmployment
import com.seldevex.dap.mobile.feature.marketplace.taskReview.presentation.provider.TaskReviewStringProvider
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.VacancyError
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.VacancyErrorLoad
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.VacancySuccess
import com.seldevex.dap.mobile.storage.domain.StorageManager
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.RoutMode
import com.seldevex.dap.mobile.uikit.screens.taskReview.data.TaskReviewBlockItem
import com.seldevex.dap.mobile.uikit.screens.taskReview.data.TaskReviewBlockType
import com.seldevex.dap.mobile.uikit.screens.taskReview.data.TaskReviewItem

import timber.log.Timber
import javax.inject.Inject

internal class TaskReviewInteractor @Inject constructor(
    private val repository: ITaskReviewRepository,
    private val router: ITaskReviewRouter,
    private val stringProvider: TaskReviewStringProvider,
    private val analytics: IAnalyticsTrackerInteractor,
    private val storageManager: StorageManager,
    private val mapToView: MapToView,
) : ITaskReviewInteractor {

    /**
     * The two requests run in sequence, payments status first and then the vacancy. Both use the
     * token from storage as the uuid.
     */
    override suspend fun getVacancyById(id: Int): TaskReviewState {
        // Any result other than UserSelfEmployment, including CheckSelfEmploymentError, leaves
        // isSelfEmployment false, so a failed status request shows the view as not self-employed.
        val isSelfEmployment = checkSelfEmployment() == UserSelfEmployment
        var vacancyItem: DetailedVacancyItem? = null
        // An empty message means no error. Only the VacancyError branch sets it.
        var message = ""

        when (val vacancyEntity = repository.getVacancyById(uuid = getUuid(), id = id)) {
            is VacancyError -> message = vacancyEntity.message

            // VacancyErrorLoad only logs. The message stays empty and vacancyItem stays null, so
            // the method still returns TaskReviewSuccess with an item mapped from null.
            VacancyErrorLoad -> Timber.Forest.d(
                LogsMessages.NoActionRequired.message,
                LogsTypes.NoActionRequiredType
            )

            is VacancySuccess -> vacancyItem = vacancyEntity.vacancy
        }
        // Mapping always runs, even on error, so the error state also carries an item. For
        // example, VacancyError("timeout") gives a null vacancy item mapped here, then
        // TaskReviewError with message "timeout".
        val item = mapToView.mapVacancyItem(item = vacancyItem, isSelfEmployment = isSelfEmployment)

        return if (message.isNotEmpty()) {
            TaskReviewError(item = item, message = message)
        } else {
            TaskReviewSuccess(item = item)
        }
    }

    override fun goToCalendar(item: TaskReviewItem) {
        val startTime = item.startTime
        val endTime = item.endTime
        val title = item.title
        val description = item.description
        val place = item.place
        // If any of these is missing, nothing happens and no error is reported. For example, a
        // start time with a null end time routes nowhere.
        if (startTime != null && endTime != null && title.isNotEmpty()) {
            router.routCalendar(
                startTime = startTime,
                endTime = endTime,
                title = title,
                description = description,
                location = place
            )
        }
    }

    override fun goBack() {
        router.routBack()
    }

    override fun goBackFiltered() {
        router.routBackFiltered()
    }

    override fun goBack(hostController: NavHostController) {
        router.routBack(hostController = hostController)
    }

    override fun goSupport() {
        router.routSupport()
    }

    override fun goToCopyLink(link: String) {
        router.routCopyLink(link = link)
    }

    /**
     * Plain routing variant: the self-employment link and the tutorial item go to the router
     * exactly as the string provider returns them.
     */
    override fun goToTutorial(item: TaskReviewBlockItem) {
        routTutorial(
            item = item,
            actionSelf = {
                router.routSelfEmploymentLink(selfLink = stringProvider.selfLink())
            },
            actionWithdraw = {
                router.routTutorial(item = stringProvider.tutorialItem())
            }
        )
    }

    /**
     * Navigation-host variant: the link is converted by mapUrl and the tutorial item is built in
     * RoutMode.HostController and converted by mapItem before routing through hostController.
     */
    override fun goToTutorial(item: TaskReviewBlockItem, hostController: NavHostController) {
        routTutorial(
            item = item,
            actionSelf = {
                val selfLink = stringProvider.selfLink()
                val urlView = mapToView.mapUrl(url = selfLink)
                router.routSelfEmploymentLink(selfLink = urlView!!, controller = hostController)
            },
            actionWithdraw = {
                val tutorialItem = stringProvider.tutorialItem(RoutMode.HostController)
                val itemView = mapToView.mapItem(tutorialItem = tutorialItem)
                router.routTutorial(code = itemView, hostController = hostController)
            }
        )
    }

    /**
     * Shared dispatcher for both goToTutorial overloads. It takes the block-specific navigation as
     * lambdas so that the analytics logic lives in one place.
     */
    private fun routTutorial(
        item: TaskReviewBlockItem,
        actionSelf: () -> Unit,
        actionWithdraw: () -> Unit,
    ) {
        // The analytics event is sent before the navigation lambda runs, so the event is recorded
        // even if the navigation then throws. SelfEmployment maps to SelfLink and Withdraw maps to
        // MoneyLink.
        when (item.type) {
            TaskReviewBlockType.SelfEmployment -> {
                analytics.uiEvent(
                    screenType = RemoteScreenType.AVAILABLE_TASKS_TASK_REVIEW,
                    eventType = EventType.SelfLink
                )
                actionSelf.invoke()
            }

            TaskReviewBlockType.Withdraw -> {
                analytics.uiEvent(
                    screenType = RemoteScreenType.AVAILABLE_TASKS_TASK_REVIEW,
                    eventType = EventType.MoneyLink
                )
                actionWithdraw.invoke()
            }
        }
    }

    private suspend fun checkSelfEmployment(): CheckSelfEmploymentEntity {
        return checkUserSelfEmployment()
    }

    private suspend fun checkUserSelfEmployment(): CheckSelfEmploymentEntity {
        return when (val entity = repository.getPaymentsStatus(uid = getUuid())) {
            is PaymentsStatusError -> CheckSelfEmploymentError

            is PaymentsStatusSuccess -> {
                val status = entity.status
                // The user counts as self-employed only when the status reports a successful
                // payment. Any other success status gives UserNotSelfEmployment.
                if (status.hasSuccessfulPayment) {
                    UserSelfEmployment
                } else {
                    UserNotSelfEmployment
                }
            }
        }
    }

    /**
     * The stored token is used as the uuid for every repository request in this class.
     */
    private fun getUuid(): String {
        return storageManager.getToken()
    }
}
