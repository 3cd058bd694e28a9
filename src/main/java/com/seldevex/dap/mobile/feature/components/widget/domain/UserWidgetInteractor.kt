/*
 * Picks the single home-screen widget to show an executor and records when the user dismisses one.
 * getExecutorWidget runs a fixed priority chain of helpers; each helper checks its feature toggle,
 * then a dismissal flag in StorageManager, then the profile, documents, repository, location or
 * push state, and returns an item built by WidgetStringProvider or null. The first non-null item
 * wins, and the rest of the chain is not run. closeWidget goes the other way: it maps the shown
 * item back to its WidgetType key, sends a Close analytics event and saves the dismissal, so the
 * matching checkWidgetClosed call hides that widget on later passes.
 */
package com.seldevex.dap.mobile.feature.components.widget.domain

import com.seldevex.dap.mobile.analytics.domain.entity.DialogResult
import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.analytics.domain.entity.ParameterType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.domain.entity.enums.StoryType
import com.seldevex.dap.mobile.core.domain.entity.enums.TaskTimeState
import com.seldevex.dap.mobile.core.domain.entity.enums.WidgetType
import com.seldevex.dap.mobile.core.extentions.date
import com.seldevex.dap.mobile.core.location.ILocationRepository
import com.seldevex.dap.mobile.core.location.model.Coordinates
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.feature.components.story.IStoriesInteractor
import com.seldevex.dap.mobile.feature.components.widget.IUserWidgetInteractor
import com.seldevex.dap.mobile.feature.components.widget.IUserWidgetRepository
import com.seldevex.dap.mobile.feature.components.widget.domain.entity.PaymentsError
import com.seldevex.dap.mobile.feature.components.widget.presentation.WidgetStringProvider
import com.seldevex.dap.mobile.feature.main.domain.time.TaskTimeDiffCalculator
import com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.domain.entity.PromoCodeSuccess
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.GetJobSuccess
import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureRecommenderWidget
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureTaskArbitration
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureWidgetActiveTask
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureWidgetBlocking
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureWidgetGeo
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureWidgetInn
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureWidgetMed
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureWidgetMoney
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureWidgetParentalConsent
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureWidgetPassport
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureWidgetPush
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureWidgetReferral
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureWidgetSnils
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureWidgetTaskCancelled
import com.seldevex.dap.mobile.push.PushManager
import com.seldevex.dap.mobile.shared.domain.entity.BlockedByTaxpayerNumber
import com.seldevex.dap.mobile.shared.domain.entity.DocumentInfo
import com.seldevex.dap.mobile.shared.domain.entity.DocumentStatus
import com.seldevex.dap.mobile.shared.domain.entity.ExecutorProfile
import com.seldevex.dap.mobile.shared.domain.entity.GetDocumentsType
import com.seldevex.dap.mobile.shared.domain.entity.JobExtendedItem
import com.seldevex.dap.mobile.shared.domain.entity.PassportStatus
import com.seldevex.dap.mobile.shared.domain.entity.UserRegistrationStatus
import com.seldevex.dap.mobile.shared.domain.entity.UserStatus
import com.seldevex.dap.mobile.storage.domain.StorageManager
import com.seldevex.dap.mobile.uikit.screens.mainCommon.data.WidgetDocumentState
import com.seldevex.dap.mobile.uikit.screens.mainCommon.data.WidgetDocumentType
import com.seldevex.dap.mobile.uikit.screens.mainCommon.data.WidgetInfoState
import com.seldevex.dap.mobile.uikit.screens.mainCommon.data.WidgetItem
import com.seldevex.dap.mobile.uikit.screens.mainCommon.data.WidgetTaskState

import java.time.ZonedDateTime

import timber.log.Timber
import javax.inject.Inject

/**
 * All collaborators are injected. Only the chain's helpers and the close helpers read or write
 * StorageManager, so the dismissal keys used in both directions must stay paired for a closed
 * widget to stay hidden.
 */
class UserWidgetInteractor @Inject constructor(
    private val featureToggleInteractor: IFeatureToggleInteractor,
    private val taskTimeDiffCalculator: TaskTimeDiffCalculator,
    private val storageManager: StorageManager,
    private val stringProvider: WidgetStringProvider,
    private val locationRepository: ILocationRepository,
    private val repository: IUserWidgetRepository,
    private val pushManager: PushManager,
    private val analytics: IAnalyticsTrackerInteractor,
    private val storiesInteractor: IStoriesInteractor,
) : IUserWidgetInteractor {

    /**
     * Each toggle helper asks IFeatureToggleInteractor at call time and caches nothing, so a
     * toggle change takes effect on the next getExecutorWidget call.
     */
    private fun isWidgetActiveTask() =
        featureToggleInteractor.checkFeatureEnabled(FeatureWidgetActiveTask)

    private fun isWidgetTaskCancelled() =
        featureToggleInteractor.checkFeatureEnabled(FeatureWidgetTaskCancelled)

    private fun isWidgetMoney() = featureToggleInteractor.checkFeatureEnabled(FeatureWidgetMoney)
    private fun isWidgetPassport() =
        featureToggleInteractor.checkFeatureEnabled(FeatureWidgetPassport)

    private fun isWidgetRecommender() =
        featureToggleInteractor.checkFeatureEnabled(FeatureRecommenderWidget)

    private fun isWidgetMed() = featureToggleInteractor.checkFeatureEnabled(FeatureWidgetMed)
    private fun isWidgetSnils() = featureToggleInteractor.checkFeatureEnabled(FeatureWidgetSnils)
    private fun isWidgetReferral() =
        featureToggleInteractor.checkFeatureEnabled(FeatureWidgetReferral)

    private fun isWidgetGeo() = featureToggleInteractor.checkFeatureEnabled(FeatureWidgetGeo)
    private fun isWidgetPush() = featureToggleInteractor.checkFeatureEnabled(FeatureWidgetPush)
    private fun isWidgetBlocking() =
        featureToggleInteractor.checkFeatureEnabled(FeatureWidgetBlocking)

    private fun isWidgetInn() = featureToggleInteractor.checkFeatureEnabled(FeatureWidgetInn)
    private fun isWidgetParentalConsent() =
        featureToggleInteractor.checkFeatureEnabled(FeatureWidgetParentalConsent)

    private fun isTaskArbitration() =
        featureToggleInteractor.checkFeatureEnabled(FeatureTaskArbitration)

    /**
     * The order of the calls below is the priority order. Most helpers send their Show analytics
     * event only on the branch that returns an item, so moving a step changes both which widget
     * wins and which Show events are logged. A null result means every enabled helper declined.
     */
    override suspend fun getExecutorWidget(executor: ExecutorProfile): WidgetItem? {
        // Read once and passed to all five passport helpers, so they all see the same toggle value
        // during one pass.
        val widgetPassport = isWidgetPassport()
        var widget: WidgetItem?

        //без документов или удалил
        widget = widgetPassportNo(widgetPassport, executor)
        if (widget != null) return widget

        //блокировка
        widget = widgetBlocking(executor)
        if (widget != null) return widget

        //паспорт отклонен
        widget = widgetPassportReject(widgetPassport, executor)
        if (widget != null) return widget

        //ИНН отклонен
        widget = widgetInn(executor)
        if (widget != null) return widget

        //на проверке паспорт
        widget = widgetPassportChecking(widgetPassport, executor)
        if (widget != null) return widget

        //текущее задание
        widget = widgetActiveTask(executor)
        if (widget != null) return widget

        // Read only if nothing above matched; it selects the recommender text variant in the
        // cancelled-task items.
        val isWidgetRecommender = isWidgetRecommender()
        //отмененные задания
        widget = widgetCancelledTask(executor, isWidgetRecommender)
        if (widget != null) return widget

        //вывод денежных средств
        widget = widgetMoney(executor)
        if (widget != null) return widget

        // Suspends and may make one repository request per disputed job that has not been
        // dismissed, so it costs more than its neighbours.
        widget = widgetTaskArbitration(executor)
        if (widget != null) return widget

        //паспорт готов
        widget = widgetPassportApproved(widgetPassport, executor)
        if (widget != null) return widget

        widget = widgetParentalConsentNo(executor)
        if (widget != null) return widget

        // Read once and shared by the four med-book helpers. The med "no" and "reject" checks run
        // before the SNILS ones, but the med "pending" and "approve" checks run after them.
        val widgetMed = isWidgetMed()

        //мед книжка - не добавлена
        widget = widgetMedNo(widgetMed, executor)
        if (widget != null) return widget

        //мед книжка - отклонена
        widget = widgetMedReject(widgetMed, executor)
        if (widget != null) return widget

        // Read once and shared by the four SNILS helpers, as for the med book above.
        val widgetSnils = isWidgetSnils()

        //снилс - не добавлен
        widget = widgetSnilsNo(widgetSnils, executor)
        if (widget != null) return widget

        //снилс - отклонен
        widget = widgetSnilsReject(widgetSnils, executor)
        if (widget != null) return widget

        //мед книжка - проверка
        widget = widgetMedPending(widgetMed, executor)
        if (widget != null) return widget

        //мед книжка - одобрена
        widget = widgetMedApprove(widgetMed, executor)
        if (widget != null) return widget

        //снилс - проверка
        widget = widgetSnilsPending(widgetSnils, executor)
        if (widget != null) return widget

        //снилс - одобрен
        widget = widgetSnilsApprove(widgetSnils, executor)
        if (widget != null) return widget

        widget = widgetReferral(executor)
        if (widget != null) return widget

        widget = widgetGeo(executor)
        if (widget != null) return widget

        widget = widgetPush(executor)
        if (widget != null) return widget

        return null
    }

    /**
     * Dispatches on the item subtype. Branches that call closeWidgetState persist a dismissal. The
     * parental item, INN item, passport items in the NotAdded or Reject state and the active-task
     * states only log through noNeedCloseWidgetState, so those items come back on the next pass
     * while their condition still holds.
     */
    override suspend fun closeWidget(executor: ExecutorProfile, widget: WidgetItem) {
        when (widget) {
            is WidgetItem.WidgetDocumentItem -> {
                when (widget.type) {
                    WidgetDocumentType.Passport -> closePassportWidget(executor, widget)
                    WidgetDocumentType.MedBook -> closeMedWidget(executor, widget)
                    WidgetDocumentType.Parental -> noNeedCloseWidgetState()
                }
            }

            is WidgetItem.WidgetWithdrawItem -> {
                sendEvent(executor, RemoteScreenType.WIDGET_MONEY, EventType.Close)
                // The dismissal is saved against the shown sum converted to Float, the same kind
                // of value widgetMoney passes to checkWidgetClosed(balance).
                closeWidgetState(widget.sumValue.toFloat())
            }

            is WidgetItem.WidgetDocumentSnilsItem -> {
                closeSnilsWidget(executor, widget)
            }

            is WidgetItem.WidgetInfoItem -> {
                closeInfoWidget(executor, widget)
            }

            is WidgetItem.WidgetTaskItem -> {
                closeTaskWidget(executor, widget)
            }
        }
    }

    /**
     * Suspends because of the stories lookup. Shows only when the user registered passportless and
     * no passport is present (null status or NotAdded). No dismissal key is checked here, and
     * closing a NotAdded passport item only logs, so the item stays until the passport state
     * changes.
     */
    private suspend fun widgetPassportNo(
        widgetPassport: Boolean,
        executor: ExecutorProfile
    ): WidgetItem.WidgetDocumentItem? {
        if (!widgetPassport) return null

        val noRegistrationUser =
            executor.userRegistrationStatus == UserRegistrationStatus.Passportless
        val withoutDocuments =
            executor.passportStatus == null ||
                    executor.passportStatus == PassportStatus.NotAdded
        if (noRegistrationUser && withoutDocuments) {
            sendEvent(executor, RemoteScreenType.WIDGET_PASSPORT_NO, EventType.Show)
            // Selects the provider variant depending on whether the passport instruction story
            // still needs to be shown.
            val needInstruction = storiesInteractor.needInstructions(StoryType.PassportInstruction)
            return stringProvider.getPassportItemNo(needInstruction)
        }
        return null
    }

    /**
     * Has no dismissal key, and closeWidget's Parental branch only logs. The status check needs a
     * non-null document, so an executor without a parental-consent document never gets this item.
     */
    private fun widgetParentalConsentNo(executor: ExecutorProfile): WidgetItem.WidgetDocumentItem? {
        if (!isWidgetParentalConsent()) return null

        val document = loadDocument(executor, GetDocumentsType.ParentalConsent)
        val idResult = document?.templateId ?: 0
        if (document?.status == DocumentStatus.Add) {
            return stringProvider.getParentalItemNo(idResult)
        }
        return null
    }

    /**
     * Applies only to Pending users. A null blockedByTaxpayerNumber becomes Undefined, and both
     * yield no item. Each of the four known block reasons picks its own provider item, which gets
     * the executor's other phone number.
     */
    private fun widgetInn(executor: ExecutorProfile): WidgetItem.WidgetInfoItem? {
        if (!isWidgetInn()) return null

        if (executor.userStatus == UserStatus.Pending) {
            val blockedBy =
                executor.blockedByTaxpayerNumber ?: BlockedByTaxpayerNumber.Undefined
            if (blockedBy == BlockedByTaxpayerNumber.Undefined) return null

            val phone = executor.otherPhoneNumber ?: ""
            val result = when (blockedBy) {
                BlockedByTaxpayerNumber.HasActive -> stringProvider.getInnHasActiveItem(phone)
                BlockedByTaxpayerNumber.TempBlock -> stringProvider.getInnTempBlockItem(phone)
                BlockedByTaxpayerNumber.PermaBlock -> stringProvider.getInnPermaBlockItem(phone)
                BlockedByTaxpayerNumber.DeletedPermaBlock ->
                    stringProvider.getInnDeletedPermaBlockItem(phone)
                else -> null
            }
            // Sent after the when, so it fires for any blocked reason that got past the Undefined
            // check.
            sendEvent(executor, RemoteScreenType.WIDGET_INN, EventType.Show)
            return result
        }
        return null
    }

    /**
     * Shows while the passport status is NotApproved, until the user dismisses it under the
     * PassportCheck key (closePassportWidget's Pending branch).
     */
    private fun widgetPassportChecking(
        widgetPassport: Boolean,
        executor: ExecutorProfile
    ): WidgetItem.WidgetDocumentItem? {
        if (!widgetPassport) return null

        if (checkWidgetClosed(WidgetType.PassportCheck)) return null

        if (executor.passportStatus == PassportStatus.NotApproved) {
            sendEvent(executor, RemoteScreenType.WIDGET_PASSPORT_CHECK, EventType.Show)
            return stringProvider.getPassportItemChecking()
        }
        return null
    }

    /**
     * Shows when the passport status is NotAdded. Passportless users with that status were already
     * taken by widgetPassportNo earlier in the chain, so this one reaches the remaining executors.
     */
    private fun widgetPassportReject(
        widgetPassport: Boolean,
        executor: ExecutorProfile
    ): WidgetItem.WidgetDocumentItem? {
        if (!widgetPassport) return null

        if (checkWidgetClosed(WidgetType.PassportReject)) return null

        if (executor.passportStatus == PassportStatus.NotAdded) {
            sendEvent(executor, RemoteScreenType.WIDGET_PASSPORT_CHANGE_REQUEST, EventType.Show)
            return stringProvider.getPassportItemReject()
        }
        return null
    }


    /**
     * The activation time and the approved-and-active flag are written to storage on every call
     * that gets past the toggle and PassportApprove checks, whether or not an item is returned.
     */
    private fun widgetPassportApproved(
        widgetPassport: Boolean,
        executor: ExecutorProfile
    ): WidgetItem.WidgetDocumentItem? {
        if (!widgetPassport) return null
        if (checkWidgetClosed(WidgetType.PassportApprove)) return null

        loadActivationTime(executor)
        val isApprove = executor.passportStatus == PassportStatus.Approved
        val isActive = executor.userStatus == UserStatus.Active
        storageManager.savePassportActivation(isApprove && isActive)

        // Needs an Active user and the stored show-activation flag. After showing,
        // saveShowPassportActivation(true) is written. The item stays hidden for good once the
        // user closes it under PassportApprove.
        if (isActive && storageManager.isShowPassportActivation()) {
            sendEvent(executor, RemoteScreenType.WIDGET_PASSPORT_OK, EventType.Show)
            storageManager.saveShowPassportActivation(true)
            return stringProvider.getPassportItemApprove()
        }
        return null
    }

    /**
     * Blocked users only. A non-null blockedUntil selects the temporary-block item; a null one
     * selects the open-ended block item.
     */
    private fun widgetBlocking(executor: ExecutorProfile): WidgetItem.WidgetInfoItem? {
        if (!isWidgetBlocking()) return null
        if (checkWidgetClosed(WidgetType.Blocking)) return null

        if (executor.userStatus == UserStatus.Blocked) {
            sendEvent(executor, RemoteScreenType.WIDGET_BLOCKING, EventType.Show)
            return if (executor.blockedUntil != null) {
                stringProvider.getBlockingTempItem()
            } else {
                stringProvider.getBlockingItem()
            }
        }
        return null
    }

    //текущие задания
    private suspend fun widgetActiveTask(executor: ExecutorProfile): WidgetItem.WidgetTaskItem? {
        if (!isWidgetActiveTask()) return null

        val activity = executor.nearestActivity ?: return null
        val timeDiff = taskTimeDiffCalculator.calculateTime(activity)
        // The safe cast yields null when the last location is missing or is not Coordinates, and
        // the provider receives that null.
        val location = (locationRepository.getLastLocation() as? Coordinates)
        when (timeDiff.state) {
            TaskTimeState.Empty -> return null
            TaskTimeState.Default -> {
                sendEvent(executor, RemoteScreenType.WIDGET_ACTIVE_TASK_4HOURS, EventType.Show)
                return stringProvider.getTaskItemDefault(
                    activity,
                    timeDiff,
                    location
                )
            }

            TaskTimeState.Start -> {
                // напоминание для последующего чекин / 15 минут
                sendEvent(executor, RemoteScreenType.WIDGET_ACTIVE_TASK_15MIN, EventType.Show)
                return stringProvider.getTaskItemStart(
                    activity,
                    timeDiff,
                    location
                )
            }

            // Three started variants share the 0-minute event and the same provider call; the item
            // differs only through timeDiff.
            TaskTimeState.Started, TaskTimeState.StartedNotFinish, TaskTimeState.StartedNotStart -> {
                // напоминание для последующего чекин / 0 минут
                sendEvent(executor, RemoteScreenType.WIDGET_ACTIVE_TASK_0MIN, EventType.Show)
                return stringProvider.getTaskItemStarted(
                    activity,
                    timeDiff,
                    location
                )
            }

            TaskTimeState.ExpiredCanStart -> {

                // задание истекло, но можно начать / 1 час после expired
                sendEvent(
                    executor,
                    RemoteScreenType.WIDGET_ACTIVE_TASK_BEGUN_LESS_1HOUR,
                    EventType.Show
                )
                return stringProvider.getTaskItemExpiredCanStart(
                    activity,
                    timeDiff,
                    location
                )
            }

            TaskTimeState.Expired -> {

                sendEvent(
                    executor,
                    RemoteScreenType.WIDGET_ACTIVE_TASK_BEGUN_MORE_1HOUR,
                    EventType.Show
                )
                return stringProvider.getTaskItemExpired(activity, timeDiff, location)
            }
        }
    }

    //отмененное задание
    private fun widgetCancelledTask(
        executor: ExecutorProfile,
        isWidgetRecommender: Boolean
    ): WidgetItem.WidgetTaskItem? {
        if (!isWidgetTaskCancelled()) return null
        executor.cancelledActivity?.forEach { job ->
            val activityId = job.id
            if (checkWidgetClosed(activityId)) return@forEach

            // Taken fresh for each job, so a long list compares each start time against a slightly
            // later clock.
            val now = ZonedDateTime.now()
            job.vacancy?.startTime?.let { startTime ->
                startTime.date()?.let { workDate ->
                    if (workDate.isBefore(now)) return@forEach
                    // A null payout counts as 0.0. A positive value such as 1250.75 is truncated
                    // by toInt to 1250 for the compensation item, while 0.0 gives the plain
                    // cancelled item. The boolean passed to sendEvent matches the branch taken.
                    val compensation = job.calculateForExecutor ?: 0.0
                    if (compensation > 0) {
                        //сумма превышает ноль
                        sendEvent(executor, activityId, true, EventType.Show)
                        return getTaskItemCancelledCompensation(
                            job,
                            compensation.toInt(),
                            isWidgetRecommender
                        )
                    } else {
                        sendEvent(executor, activityId, false, EventType.Show)
                        return getTaskItemCancelled(job, isWidgetRecommender)
                    }
                }
            }
        }
        return null
    }

    /**
     * Only the recommender toggle decides between the two provider variants; the compensation
     * amount is passed through unchanged.
     */
    private fun getTaskItemCancelledCompensation(
        work: JobExtendedItem,
        compensation: Int,
        isWidgetRecommender: Boolean,
    ): WidgetItem.WidgetTaskItem {
        return if (isWidgetRecommender) {
            stringProvider.getTaskItemCancelledCompensationRecommender(work, compensation)
        } else {
            stringProvider.getTaskItemCancelledCompensation(work, compensation)
        }
    }

    /**
     * Same toggle switch as above, for the variant without compensation.
     */
    private fun getTaskItemCancelled(
        work: JobExtendedItem,
        isWidgetRecommender: Boolean,
    ): WidgetItem.WidgetTaskItem {
        return if (isWidgetRecommender) {
            stringProvider.getTaskItemCancelledRecommender(work)
        } else {
            stringProvider.getTaskItemCancelled(work)
        }
    }

    //спор в арбитраже
    private suspend fun widgetTaskArbitration(executor: ExecutorProfile): WidgetItem.WidgetTaskItem? {
        if (!isTaskArbitration()) return null

        executor.needArbitration.forEach { workId ->
            if (checkWidgetArbitrationClosed(workId)) return@forEach

            val uuid = getUuid()
            val result = repository.getJobById(uuid, workId)
            if (result is GetJobSuccess) {
                stringProvider.getTaskItemArbitration(result.workItem)?.let { return it }
            }
        }
        return null
    }

    //вывод средств
    private fun widgetMoney(executor: ExecutorProfile): WidgetItem.WidgetWithdrawItem? {
        if (!isWidgetMoney()) return null

        val availAmount = executor.availAmount ?: 0.0
        val value = availAmount.toFloat()
        if (checkWidgetClosed(value)) return null

        if (storageManager.getUserBalance(value)) {
            updateWidgetState(WidgetType.Withdraw)
            sendEvent(executor, RemoteScreenType.WIDGET_MONEY, EventType.Show)
            return stringProvider.getMoneyItem(availAmount.toInt())
        }
        return null
    }

    //медкнижка - не добавлена
    private fun widgetMedNo(
        widgetMed: Boolean,
        executor: ExecutorProfile
    ): WidgetItem.WidgetDocumentItem? {
        if (!widgetMed) return null

        if (checkWidgetClosed(WidgetType.MedNotAdded)) return null

        val document = loadDocument(executor, GetDocumentsType.MedBook)
        val idResult = document?.templateId ?: 0
        if (document?.status == DocumentStatus.Add) {
            sendEvent(executor, RemoteScreenType.WIDGET_MED_ADD, EventType.Show)
            return stringProvider.getMedItemNo(idResult)
        }
        return null
    }

    //медкнижка - отклонена
    private fun widgetMedReject(
        widgetMed: Boolean,
        executor: ExecutorProfile
    ): WidgetItem.WidgetDocumentItem? {
        if (!widgetMed) return null

        if (checkWidgetClosed(WidgetType.MedReject)) return null

        val document = loadDocument(executor, GetDocumentsType.MedBook)
        val idResult = document?.templateId ?: 0
        if (document?.status == DocumentStatus.Reject) {
            sendEvent(executor, RemoteScreenType.WIDGET_MED_CHANGE_REQUEST, EventType.Show)
            return stringProvider.getMedItemReject(idResult)
        }
        return null
    }

    //медкнижка  - проверка
    private fun widgetMedPending(
        widgetMed: Boolean,
        executor: ExecutorProfile
    ): WidgetItem.WidgetDocumentItem? {
        if (!widgetMed) return null
        if (checkWidgetClosed(WidgetType.MedAdded)) return null

        val document = loadDocument(executor, GetDocumentsType.MedBook)
        if (document?.status == DocumentStatus.Check) {
            sendEvent(executor, RemoteScreenType.WIDGET_MED_CHECK, EventType.Show)
            return stringProvider.getMedItemPending()
        }
        return null
    }

    //медкнижка  - одобрена
    private fun widgetMedApprove(
        widgetMed: Boolean,
        executor: ExecutorProfile
    ): WidgetItem.WidgetDocumentItem? {
        if (!widgetMed) return null
        if (checkWidgetClosed(WidgetType.MedApprove)) return null

        val documents = executor.documentsAvailable ?: emptyList()

        val document = documents.find {
            it.type == GetDocumentsType.MedBook
        }
        if (document?.status == DocumentStatus.Approve) {
            val documentWithoutMed = documents.find {
                it.type != GetDocumentsType.MedBook && it.status == DocumentStatus.Add
            }
            val type = if (documentWithoutMed != null) {
                RemoteScreenType.WIDGET_MED_OK_ADD_DOCS
            } else {
                RemoteScreenType.WIDGET_MED_OK_NO_DOCS
            }
            sendEvent(executor, type, EventType.Show)

            val hasOtherDocuments = documentWithoutMed != null
            return stringProvider.getMedItemApprove(hasOtherDocuments)
        }
        return null
    }

    //Снилс - не добавлен
    private fun widgetSnilsNo(
        widgetSnils: Boolean,
        executor: ExecutorProfile,
    ): WidgetItem.WidgetDocumentSnilsItem? {
        if (!widgetSnils) return null

        if (checkWidgetClosed(WidgetType.SnilsNotAdded)) return null

        val document = loadDocument(executor, GetDocumentsType.Snils)
        val idResult = document?.templateId ?: 0
        if (document?.status == DocumentStatus.Add) {
            sendEvent(executor, RemoteScreenType.WIDGET_SNILS_ADD, EventType.Show)
            return stringProvider.getSnilsItemNo(idResult)
        }
        return null
    }

    //снилс - отклонен
    private fun widgetSnilsReject(
        widgetSnils: Boolean,
        executor: ExecutorProfile,
    ): WidgetItem.WidgetDocumentSnilsItem? {
        if (!widgetSnils) return null

        if (checkWidgetClosed(WidgetType.SnilsReject)) return null

        val document = loadDocument(executor, GetDocumentsType.Snils)
        val idResult = document?.templateId ?: 0
        if (document?.status == DocumentStatus.Reject) {
            sendEvent(executor, RemoteScreenType.WIDGET_SNILS_CHANGE_REQUEST, EventType.Show)
            return stringProvider.getSnilsItemReject(idResult)
        }
        return null
    }

    //снилс - проверка
    private fun widgetSnilsPending(
        widgetSnils: Boolean,
        executor: ExecutorProfile
    ): WidgetItem.WidgetDocumentSnilsItem? {
        if (!widgetSnils) return null
        if (checkWidgetClosed(WidgetType.SnilsAdded)) return null

        val document = loadDocument(executor, GetDocumentsType.Snils)
        if (document?.status == DocumentStatus.Check) {
            sendEvent(executor, RemoteScreenType.WIDGET_SNILS_CHECK, EventType.Show)
            return stringProvider.getSnilsItemPending()
        }
        return null
    }

    //снилс  - одобрена
    private fun widgetSnilsApprove(
        widgetSnils: Boolean,
        executor: ExecutorProfile
    ): WidgetItem.WidgetDocumentSnilsItem? {
        if (!widgetSnils) return null
        if (checkWidgetClosed(WidgetType.SnilsApprove)) return null

        val documents = executor.documentsAvailable ?: emptyList()

        val document = documents.find {
            it.type == GetDocumentsType.Snils
        }
        if (document?.status == DocumentStatus.Approve) {
            val documentWithoutSnils = documents.find {
                it.type != GetDocumentsType.Snils && it.status == DocumentStatus.Add
            }
            val type = if (documentWithoutSnils != null) {
                RemoteScreenType.WIDGET_SNILS_OK_ADD_DOCS
            } else {
                RemoteScreenType.WIDGET_SNILS_OK_NO_DOCS
            }
            sendEvent(executor, type, EventType.Show)
            val hasOtherDocuments = documentWithoutSnils != null

            return stringProvider.getSnilsItemApprove(hasOtherDocuments)
        }
        return null
    }

    //реферальная программа

    private suspend fun widgetReferral(executor: ExecutorProfile): WidgetItem.WidgetInfoItem? {
        // если есть флаг "реферальная ссылка отключена", тогда нет.
        if (executor.isReferralDisabled == true) return null

        if (!isWidgetReferral()) return null

        if (checkWidgetClosed(WidgetType.Referral)) return null

        val id = executor.id
        // Requests page 0 of up to 20 payment entries with the sort "id,desc". Any result other
        // than PaymentsError lets the flow continue; a PaymentsError returns null with no referral
        // request.
        val result = repository.getPaymentsHistory(id, "Executor", 0, 20, "id,desc")
        if (result is PaymentsError) return null

        val uuid = getUuid()
        // Only PromoCodeSuccess yields an item, built from its referralBonus, and marks the
        // Referral state updated. Any other referral result returns null without an event.
        return when (val referral = repository.getReferral(uuid)) {
            is PromoCodeSuccess -> {
                updateWidgetState(WidgetType.Referral)
                sendEvent(executor, RemoteScreenType.WIDGET_REFERRAL, EventType.Show)
                stringProvider.getReferralItem(referral.item.referralBonus)
            }
            else -> null
        }
    }

    //Геолокация - разрешение на доступ к местоположению
    private fun widgetGeo(executor: ExecutorProfile): WidgetItem.WidgetInfoItem? {
        if (!isWidgetGeo()) return null

        val widget = WidgetType.GeoLocation
        if (checkWidgetClosed(widget)) return null

        val granted = locationRepository.checkLocationPermissionGranted()
        if (!granted) {
            updateWidgetState(widget)
            sendEvent(executor, RemoteScreenType.WIDGET_GEO, EventType.Show)
            return stringProvider.getGeoItem()
        }
        return null
    }

    //Разрешение на получение push-уведомлений
    private fun widgetPush(executor: ExecutorProfile): WidgetItem.WidgetInfoItem? {
        if (!isWidgetPush()) return null
        val widget = WidgetType.Push
        if (checkWidgetClosed(widget)) return null

        val enabled = pushManager.isNotificationsEnabled()
        if (!enabled) {
            updateWidgetState(widget)
            sendEvent(executor, RemoteScreenType.WIDGET_PUSH, EventType.Show)
            return stringProvider.getPushItem()
        }
        return null
    }

    /**
     * Converts activationTimestamp with the date() extension and stores the result, which may be
     * null, through saveActivationTime.
     */
    private fun loadActivationTime(executor: ExecutorProfile) {
        val activationTimestamp = executor.activationTimestamp.date()
        if (activationTimestamp == null) {
            storageManager.saveActivationTime(activationTimestamp)
        } else {
            storageManager.saveActivationTime(activationTimestamp)
        }
    }

    /**
     * A null documentsAvailable counts as an empty list. If several documents share the type, the
     * first one is returned.
     */
    private fun loadDocument(executor: ExecutorProfile, type: GetDocumentsType): DocumentInfo? {
        val documents = executor.documentsAvailable ?: emptyList()
        return documents.find { it.type == type }
    }

    /**
     * Only the Pending and Approve states persist a dismissal. NotAdded and Reject only log, so
     * those passport items keep appearing while their condition holds.
     */
    private fun closePassportWidget(
        executor: ExecutorProfile,
        widget: WidgetItem.WidgetDocumentItem,
    ) {
        when (widget.state) {
            WidgetDocumentState.NotAdded,
            WidgetDocumentState.Reject -> {
                noNeedCloseWidgetState()
            }

            WidgetDocumentState.Pending -> {
                sendEvent(executor, RemoteScreenType.WIDGET_PASSPORT_CHECK, EventType.Close)
                closeWidgetState(WidgetType.PassportCheck)
            }

            WidgetDocumentState.Approve -> {
                sendEvent(executor, RemoteScreenType.WIDGET_PASSPORT_OK, EventType.Close)
                closeWidgetState(WidgetType.PassportApprove)
            }
        }
    }

    /**
     * Each state maps to the same screen type and WidgetType key that the med-book show helpers
     * use, so a close here suppresses exactly the helper that produced the item.
     */
    private fun closeMedWidget(executor: ExecutorProfile, widget: WidgetItem.WidgetDocumentItem) {
        when (widget.state) {
            WidgetDocumentState.NotAdded -> {
                sendEvent(executor, RemoteScreenType.WIDGET_MED_ADD, EventType.Close)
                closeWidgetState(WidgetType.MedNotAdded)
            }

            WidgetDocumentState.Reject -> {
                sendEvent(executor, RemoteScreenType.WIDGET_MED_CHANGE_REQUEST, EventType.Close)
                closeWidgetState(WidgetType.MedReject)
            }

            WidgetDocumentState.Pending -> {
                sendEvent(executor, RemoteScreenType.WIDGET_MED_CHECK, EventType.Close)
                closeWidgetState(WidgetType.MedAdded)
            }

            // The item does not carry hasOtherDocuments, so the ADD_DOCS and NO_DOCS screens are
            // told apart by whether the provider gave the item a button.
            WidgetDocumentState.Approve -> {
                val type = if (widget.button.isNotEmpty()) {
                    RemoteScreenType.WIDGET_MED_OK_ADD_DOCS
                } else {
                    RemoteScreenType.WIDGET_MED_OK_NO_DOCS
                }
                sendEvent(executor, type, EventType.Close)
                closeWidgetState(WidgetType.MedApprove)
            }
        }
    }

    /**
     * Mirrors closeMedWidget for SNILS, including the button-based choice of screen for Approve.
     */
    private fun closeSnilsWidget(
        executor: ExecutorProfile,
        widget: WidgetItem.WidgetDocumentSnilsItem,
    ) {
        when (widget.state) {
            WidgetDocumentState.NotAdded -> {
                sendEvent(executor, RemoteScreenType.WIDGET_SNILS_ADD, EventType.Close)
                closeWidgetState(WidgetType.SnilsNotAdded)
            }

            WidgetDocumentState.Reject -> {
                sendEvent(executor, RemoteScreenType.WIDGET_SNILS_CHANGE_REQUEST, EventType.Close)
                closeWidgetState(WidgetType.SnilsReject)
            }

            WidgetDocumentState.Pending -> {
                sendEvent(executor, RemoteScreenType.WIDGET_SNILS_CHECK, EventType.Close)
                closeWidgetState(WidgetType.SnilsAdded)
            }

            WidgetDocumentState.Approve -> {
                val type = if (widget.button.isNotEmpty()) {
                    RemoteScreenType.WIDGET_SNILS_OK_ADD_DOCS
                } else {
                    RemoteScreenType.WIDGET_SNILS_OK_NO_DOCS
                }
                sendEvent(executor, type, EventType.Close)
                closeWidgetState(WidgetType.SnilsApprove)
            }
        }
    }

    /**
     * INN items are not dismissible. The other info types each persist their own WidgetType key
     * after a Close event.
     */
    private fun closeInfoWidget(
        executor: ExecutorProfile,
        widget: WidgetItem.WidgetInfoItem,
    ) {
        when (widget.type) {
            WidgetInfoState.Inn -> {
                noNeedCloseWidgetState()
            }

            WidgetInfoState.Referral -> {
                sendEvent(executor, RemoteScreenType.WIDGET_REFERRAL, EventType.Close)
                closeWidgetState(WidgetType.Referral)
            }

            WidgetInfoState.GeoLocation -> {
                sendEvent(executor, RemoteScreenType.WIDGET_GEO, EventType.Close)
                closeWidgetState(WidgetType.GeoLocation)
            }

            WidgetInfoState.Notification -> {
                sendEvent(executor, RemoteScreenType.WIDGET_PUSH, EventType.Close)
                closeWidgetState(WidgetType.Push)
            }

            WidgetInfoState.Blocking -> {
                sendEvent(executor, RemoteScreenType.WIDGET_BLOCKING, EventType.Close)
                closeWidgetState(WidgetType.Blocking)
            }
        }
    }

    /**
     * Active-task states cannot be dismissed. Cancelled items are closed per job id under
     * CancelledTask, and the compensation flag matches the one used for their Show event. Disputed
     * items are closed per id under Arbitration and send no analytics event.
     */
    private fun closeTaskWidget(
        executor: ExecutorProfile,
        widget: WidgetItem.WidgetTaskItem,
    ) {
        when (widget.state) {
            WidgetTaskState.Default,
            WidgetTaskState.Start,
            WidgetTaskState.Started,
            WidgetTaskState.ExpiredCanStart,
            WidgetTaskState.Expired,
                -> {
                noNeedCloseWidgetState()
            }

            WidgetTaskState.Canceled -> {
                sendEvent(executor, widget.id, false, EventType.Close)
                closeWidgetState(widget.id)
            }

            WidgetTaskState.CanceledCompensation -> {
                sendEvent(executor, widget.id, true, EventType.Close)
                closeWidgetState(widget.id)
            }

            WidgetTaskState.Disputed -> {
                closeWidgetArbitrationState(widget.id)
            }
        }
    }

    /**
     * Used by every widget except cancelled tasks; the only parameter sent is the executor id.
     */
    private fun sendEvent(
        executor: ExecutorProfile,
        screenType: RemoteScreenType,
        eventType: EventType
    ) {
        val params = getExecutorParams(executor)
        analytics.uiEvent(screenType, eventType, params)
    }

    /**
     * Always reports under WIDGET_CANCELLED_TASK and adds the job id and a compensation flag to
     * the parameters.
     */
    private fun sendEvent(
        executor: ExecutorProfile,
        vacancyId: Int,
        compensation: Boolean,
        eventType: EventType
    ) {
        val params = getExecutorParams(executor, vacancyId, compensation)
        analytics.uiEvent(RemoteScreenType.WIDGET_CANCELLED_TASK, eventType, params)
    }

    private fun getExecutorParams(executor: ExecutorProfile): Map<String, String> {
        val executorId = executor.id
        return mapOf(ParameterType.ExecutorId.tag to executorId.toString())
    }

    /**
     * The compensation boolean is encoded with the DialogResult Yes or No tag, so true sends
     * DialogResult.Yes.tag.
     */
    private fun getExecutorParams(
        executor: ExecutorProfile,
        vacancyId: Int,
        compensation: Boolean,
    ): Map<String, String> {
        val executorId = executor.id
        val compensationType =
            if (compensation) DialogResult.Yes.tag else DialogResult.No.tag
        return mapOf(
            ParameterType.ExecutorId.tag to executorId.toString(),
            ParameterType.VacancyId.tag to vacancyId.toString(),
            ParameterType.Compensation.tag to compensationType,
        )
    }

    /**
     * Inverts storage's need-show answer, so true means "skip this widget".
     */
    private fun checkWidgetClosed(type: WidgetType): Boolean {
        return !storageManager.checkWidgetNeedShow(type)
    }

    /**
     * Called when the withdraw, referral, geo and push widgets are shown; what StorageManager
     * records is up to its own code.
     */
    private fun updateWidgetState(type: WidgetType) {
        storageManager.updateWidgetState(type)
    }

    /**
     * Shared by all fixed-key widgets; the per-id and per-balance variants below use the same
     * storage call with an extra key.
     */
    private fun closeWidgetState(type: WidgetType) {
        //если виджет был закрыт, помечаем как закрытый и больше не показываем
        storageManager.closeWidget(type)
    }

    /**
     * The cancelled-task check is keyed by job id, so dismissing one cancelled job leaves other
     * jobs visible.
     */
    private fun checkWidgetClosed(activityId: Int) =
        !storageManager.checkWidgetNeedShow(WidgetType.CancelledTask, activityId)

    /**
     * Uses the Arbitration type, so the same job id can be dismissed separately as a cancelled
     * task and as a dispute.
     */
    private fun checkWidgetArbitrationClosed(activityId: Int) =
        !storageManager.checkWidgetNeedShow(WidgetType.Arbitration, activityId)

    private fun closeWidgetState(activityId: Int) {
        storageManager.closeWidget(WidgetType.CancelledTask, activityId)
    }

    private fun closeWidgetArbitrationState(activityId: Int) {
        storageManager.closeWidget(WidgetType.Arbitration, activityId)
    }

    /**
     * The withdraw check is keyed by the Float balance passed in, the same value
     * closeWidgetState(balance) stores.
     */
    private fun checkWidgetClosed(balance: Float) =
        !storageManager.checkWidgetNeedShow(WidgetType.Withdraw, balance)

    private fun closeWidgetState(balance: Float) {
        storageManager.closeWidget(WidgetType.Withdraw, balance)
    }

    /**
     * Only writes a debug log; no storage change is made, so the widget is offered again on the
     * next pass.
     */
    private fun noNeedCloseWidgetState() {
        Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
    }

    /**
     * The stored token is what the repository calls receive as their uuid argument.
     */
    private fun getUuid(): String {
        return storageManager.getToken()
    }
}
