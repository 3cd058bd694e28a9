/*
 * Decides what the main bottom-navigation screen shows when a session starts, and supplies the
 * analytics parameter maps and navigation calls that screen needs. The main path is
 * loadSessionState, then checkExecutorIsNew, then checkStartupType, which returns either a lead
 * result, a resolved deeplink, a handled push, or a chain of one-time sheets. That chain tries the
 * active task, then news, then info messages, then fiscal status, and ends in EmptyState when
 * nothing applies. Shared state lives outside the class: UserSession.appStartupType is reset to
 * Standard once a deeplink or push is consumed. The session's modal flag and per-task,
 * per-transfer and per-role flags in storage stop the same dialog from being shown again. Feature
 * toggles read through featureToggleInteractor switch whole branches on or off.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.domain

import android.content.Intent

import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.analytics.domain.entity.AddressDialogResult
import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.analytics.domain.entity.ParameterType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.ExecutorStatus
import com.seldevex.dap.mobile.core.domain.entity.enums.PushType
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.domain.entity.enums.TaskTimeState
import com.seldevex.dap.mobile.core.domain.entity.enums.TransferState
import com.seldevex.dap.mobile.core.domain.entity.enums.UserRole
import com.seldevex.dap.mobile.core.domain.entity.enums.UserStatus
import com.seldevex.dap.mobile.core.domain.entity.models.push.PushMessage
import com.seldevex.dap.mobile.core.domain.entity.models.user.LeadDataState
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.core.ui.mapping.MapToView
import com.seldevex.dap.mobile.deeplink.domain.GetDeeplinkInvalidError
import com.seldevex.dap.mobile.deeplink.domain.GetDeeplinkParseError
import com.seldevex.dap.mobile.deeplink.domain.GetDeeplinkSuccess
import com.seldevex.dap.mobile.deeplink.domain.IDeeplinkInteractor
import com.seldevex.dap.mobile.deeplink.domain.model.Deeplink
import com.seldevex.dap.mobile.deeplink.domain.model.DemandDeeplink
import com.seldevex.dap.mobile.deeplink.domain.model.SupplyDeeplink
import com.seldevex.dap.mobile.feature.components.deeplink.ILinkInteractor
import com.seldevex.dap.mobile.feature.components.deeplink.domain.entity.DeeplinkRoutCategory
import com.seldevex.dap.mobile.feature.components.deeplink.domain.entity.DeeplinkRoutError
import com.seldevex.dap.mobile.feature.components.deeplink.domain.entity.DeeplinkRoutSheet
import com.seldevex.dap.mobile.feature.components.deeplink.domain.entity.DeeplinkRoutState
import com.seldevex.dap.mobile.feature.components.deeplink.domain.entity.DeeplinkRoutSuccess
import com.seldevex.dap.mobile.feature.components.deeplink.domain.entity.DeeplinkRoutTransfer
import com.seldevex.dap.mobile.feature.components.fns.IFNSInteractor
import com.seldevex.dap.mobile.feature.components.fns.domain.entity.FNSIntegrationNeedPartnership
import com.seldevex.dap.mobile.feature.components.fns.domain.entity.FNSIntegrationPartnership
import com.seldevex.dap.mobile.feature.components.fns.domain.entity.FNSIntegrationSelfEmployed
import com.seldevex.dap.mobile.feature.components.infoMessages.IInfoMessagesInteractor
import com.seldevex.dap.mobile.feature.components.infoMessages.domain.entity.InfoMessageSheet
import com.seldevex.dap.mobile.feature.components.infoMessages.domain.entity.InfoMessages
import com.seldevex.dap.mobile.feature.components.news.INewsInteractor
import com.seldevex.dap.mobile.feature.components.news.domain.entity.NewsList
import com.seldevex.dap.mobile.feature.components.session.IUserSessionInteractor
import com.seldevex.dap.mobile.feature.emailPushes.IEmailPushesInteractor
import com.seldevex.dap.mobile.feature.main.domain.entity.ActiveTask
import com.seldevex.dap.mobile.feature.main.domain.entity.EmptyTask
import com.seldevex.dap.mobile.feature.main.domain.entity.TaskState
import com.seldevex.dap.mobile.feature.main.domain.entity.UserActiveState
import com.seldevex.dap.mobile.feature.main.domain.entity.UserNewState
import com.seldevex.dap.mobile.feature.main.domain.entity.UserPreregisteredState
import com.seldevex.dap.mobile.feature.main.domain.entity.UserState
import com.seldevex.dap.mobile.feature.main.domain.time.TaskTimeDiffCalculator
import com.seldevex.dap.mobile.feature.mainBottomNav.main.IMainInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.main.IMainRepository
import com.seldevex.dap.mobile.feature.mainBottomNav.main.IMainRouter
import com.seldevex.dap.mobile.feature.mainBottomNav.main.domain.entity.ActiveTaskState
import com.seldevex.dap.mobile.feature.mainBottomNav.main.domain.entity.BackState
import com.seldevex.dap.mobile.feature.mainBottomNav.main.domain.entity.DeeplinkState
import com.seldevex.dap.mobile.feature.mainBottomNav.main.domain.entity.EmptyState
import com.seldevex.dap.mobile.feature.mainBottomNav.main.domain.entity.EmptyTaskState
import com.seldevex.dap.mobile.feature.mainBottomNav.main.domain.entity.ErrorState
import com.seldevex.dap.mobile.feature.mainBottomNav.main.domain.entity.FiscalSelfState
import com.seldevex.dap.mobile.feature.mainBottomNav.main.domain.entity.FiscalState
import com.seldevex.dap.mobile.feature.mainBottomNav.main.domain.entity.InfoMessageSheetState
import com.seldevex.dap.mobile.feature.mainBottomNav.main.domain.entity.InfoMessagesState
import com.seldevex.dap.mobile.feature.mainBottomNav.main.domain.entity.NewState
import com.seldevex.dap.mobile.feature.mainBottomNav.main.domain.entity.NewsState
import com.seldevex.dap.mobile.feature.mainBottomNav.main.domain.entity.PushState
import com.seldevex.dap.mobile.feature.mainBottomNav.main.domain.entity.SessionEntity
import com.seldevex.dap.mobile.feature.mainBottomNav.main.domain.entity.SheetState
import com.seldevex.dap.mobile.feature.mainBottomNav.main.domain.entity.StartedTaskSheetState
import com.seldevex.dap.mobile.feature.mainBottomNav.main.domain.entity.StartedTaskState
import com.seldevex.dap.mobile.feature.mainBottomNav.main.domain.entity.TaskEntity
import com.seldevex.dap.mobile.feature.mainBottomNav.main.domain.entity.TransferStatusEntity
import com.seldevex.dap.mobile.feature.mainBottomNav.main.domain.entity.WalletState
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.provider.MainStringProvider
import com.seldevex.dap.mobile.feature.mainBottomNav.wallet.domain.entity.TransferEntity
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.CheckConnectionEntity
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.CheckConnectionEntitySuccess
import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureAsyncFns
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureLongTempo
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureMainScreen
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureOfflineMode
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureTaskArbitration
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureWidgetActiveTask
import com.seldevex.dap.mobile.helpers.extensions.createPushMessage
import com.seldevex.dap.mobile.push.PushManager
import com.seldevex.dap.mobile.push.domain.entity.PushDeeplinkState
import com.seldevex.dap.mobile.push.domain.entity.PushIntentState
import com.seldevex.dap.mobile.push.domain.entity.PushMainState
import com.seldevex.dap.mobile.shared.domain.UserSession
import com.seldevex.dap.mobile.shared.domain.entity.AppStartupType
import com.seldevex.dap.mobile.shared.domain.entity.ExecutorProfile
import com.seldevex.dap.mobile.shared.domain.entity.WorkStatus
import com.seldevex.dap.mobile.storage.domain.StorageManager
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.TutorialsData
import com.seldevex.dap.mobile.uikit.news.newsView.data.NewsItem
import com.seldevex.dap.mobile.uikit.sheets.state.TaskSheetState

import timber.log.Timber
import javax.inject.Inject

/**
 * Holds no mutable fields of its own, only injected collaborators. Every value that persists
 * between calls is read from or written to storageManager, the user session or the feature-toggle
 * and email-push interactors.
 */
internal class MainInteractor @Inject constructor(
    private val storageManager: StorageManager,
    private val router: IMainRouter,
    private val userSessionInteractor: IUserSessionInteractor,
    private val infoMessagesInteractor: IInfoMessagesInteractor,
    private val newsInteractor: INewsInteractor,
    private val linkInteractor: ILinkInteractor,
    private val deeplinkInteractor: IDeeplinkInteractor,
    private val fnsInteractor: IFNSInteractor,
    private val featureToggleInteractor: IFeatureToggleInteractor,
    private val pushManager: PushManager,
    private val taskTimeDiffCalculator: TaskTimeDiffCalculator,
    private val stringProvider: MainStringProvider,
    private val emailPushesInteractor: IEmailPushesInteractor,
    private val mapToView: MapToView,
    private val repository: IMainRepository,
    private val analytics: IAnalyticsTrackerInteractor
) : IMainInteractor {

    override fun getNeedShowPushSheet(): Boolean {
        return emailPushesInteractor.getNeedShowFirstTaskTakenPushSheet()
    }

    /**
     * Reads the same FeatureTaskArbitration toggle as isTaskArbitrationFeature below, so the tasks
     * main screen and the arbitration sheet in loadTaskState always switch on together.
     */
    override fun getNeedShowTasksMainScreen(): Boolean {
        return featureToggleInteractor.checkFeatureEnabled(FeatureTaskArbitration)
    }

    private fun getNeedShowCommonScreen(): Boolean {
        return featureToggleInteractor.checkFeatureEnabled(FeatureMainScreen)
    }

    private fun isTaskWidgetFeatureEnabled(): Boolean {
        return featureToggleInteractor.checkFeatureEnabled(FeatureWidgetActiveTask)
    }

    private fun isAsyncFeature(): Boolean {
        return featureToggleInteractor.checkFeatureEnabled(FeatureAsyncFns)
    }

    private fun isTaskArbitrationFeature(): Boolean {
        return featureToggleInteractor.checkFeatureEnabled(FeatureTaskArbitration)
    }

    private fun isLongTempoFeature(): Boolean {
        return featureToggleInteractor.checkFeatureEnabled(FeatureLongTempo)
    }

    private fun isFeatureOfflineMode(): Boolean {
        return featureToggleInteractor.checkFeatureEnabled(FeatureOfflineMode)
    }

    /**
     * Returns a single-entry map that tags the stored executor registration status under the
     * RegState key.
     */
    override fun getTabParams(): Map<String, String> {
        val status = storageManager.getUserData().executorStatus
        return mapOf(ParameterType.RegState.tag to status.tag)
    }

    /**
     * True only when all four hold: the main-screen toggle is on, storage does not report a new
     * user, the executor is not isGph, and the long-tempo toggle is off. A null executor counts as
     * not isGph, because the elvis operator binds tighter than || and turns the null into false.
     */
    override suspend fun checkNeedShowCommonScreen(): Boolean {
        val profile = userSessionInteractor.getExecutor()
        if (!getNeedShowCommonScreen() || storageManager.isNewUser()
            || profile?.isGph ?: false || isLongTempoFeature()
        ) {
            return false
        }
        return true
    }

    /**
     * True when the long-tempo toggle is on or the executor is isGph, with a null executor
     * counting as false. These are two of the conditions that make checkNeedShowCommonScreen
     * return false.
     */
    override suspend fun checkNeedOffersScreen(): Boolean {
        val profile = userSessionInteractor.getExecutor()
        return isLongTempoFeature() || profile?.isGph ?: false
    }

    /**
     * Always adds ActivityId and ExecutorId, and files the time under a key chosen by the sheet
     * state. For example, id 42, state Expired and time 15 give ActivityId "42", the stored
     * executor id, and TimePasses "15". Any state not listed gets no time entry at all.
     */
    override fun getTaskStartParams(
        id: Int,
        state: TaskSheetState,
        time: Int
    ): Map<String, String> {
        val executorId = storageManager.getUserData().id.toString()
        val params = mutableMapOf(
            ParameterType.ActivityId.tag to id.toString(),
            ParameterType.ExecutorId.tag to executorId
        )
        when (state) {
            TaskSheetState.Default,
            TaskSheetState.Start -> params[ParameterType.TimeLeft.tag] = time.toString()

            TaskSheetState.ExpiredCanStart,
            TaskSheetState.Expired -> params[ParameterType.TimePasses.tag] = time.toString()

            else -> Timber.d("getTaskStartParams - no need time params")
        }
        return params
    }

    override fun getTaskMapParams(
        id: Int,
        time: Int,
        type: String
    ): Map<String, String> {
        val executorId = storageManager.getUserData().id.toString()
        // Matches by substring on type, checked in the order written, so the first branch that
        // matches wins. A type containing none of the three package prefixes is reported as Other.
        val mapType = when {
            type.contains("ru.dublgis.dgismobile") -> AddressDialogResult.Gis
            type.contains("ru.yandex.yandexmaps") -> AddressDialogResult.Yandex
            type.contains("com.google.android.apps") -> AddressDialogResult.Google
            else -> AddressDialogResult.Other
        }
        return mapOf(
            ParameterType.ActivityId.tag to id.toString(),
            ParameterType.ExecutorId.tag to executorId,
            ParameterType.TimeLeft.tag to time.toString(),
            ParameterType.Map.tag to mapType.tag
        )
    }

    /**
     * Same shape as getTaskMapParams, but the map result is fixed to Default and no package
     * matching takes place.
     */
    override fun getTaskMapDefaultParams(
        id: Int,
        time: Int
    ): Map<String, String> {
        val executorId = storageManager.getUserData().id.toString()
        return mapOf(
            ParameterType.ActivityId.tag to id.toString(),
            ParameterType.ExecutorId.tag to executorId,
            ParameterType.TimeLeft.tag to time.toString(),
            ParameterType.Map.tag to AddressDialogResult.Default.tag
        )
    }

    /**
     * Same shape as getTaskMapParams, but the map result is fixed to Cancel, which records that
     * the chooser was dismissed.
     */
    override fun getTaskMapCancelParams(
        id: Int,
        time: Int
    ): Map<String, String> {
        val executorId = storageManager.getUserData().id.toString()
        return mapOf(
            ParameterType.ActivityId.tag to id.toString(),
            ParameterType.ExecutorId.tag to executorId,
            ParameterType.TimeLeft.tag to time.toString(),
            ParameterType.Map.tag to AddressDialogResult.Cancel.tag
        )
    }

    override fun getArbitrationTaskCardParams(id: Int): Map<String, String> {
        val executorId = storageManager.getUserData().id.toString()
        val params = mapOf(
            ParameterType.VacancyId.tag to id.toString(),
            ParameterType.ExecutorId.tag to executorId
        )
        return params
    }

    /**
     * All ids go into one comma-joined VacancyId value, so [3, 7, 9] becomes "3,7,9". An empty
     * list yields an empty string rather than a missing key.
     */
    override fun getArbitrationTasksParams(ids: List<Int>): Map<String, String> {
        val executorId = storageManager.getUserData().id.toString()
        val params = mapOf(
            ParameterType.VacancyId.tag to ids.joinToString(separator = ","),
            ParameterType.ExecutorId.tag to executorId
        )
        return params
    }

    override fun goToNotSelfEmployment() {
        router.routNotSelfEmployment()
    }

    override fun goToSupport() {
        router.routSupport()
    }

    override fun goToTelegram() {
        router.routTelegram(stringProvider.telegramLink())
    }

    override fun goToPhone() {
        router.routPhone(stringProvider.phoneItem().textInfo)
    }

    override fun goToCopyTaskId(taskId: Int) {
        router.routCopyTaskId(taskId.toString())
    }

    override fun goToSupport(hostController: NavHostController) {
        router.routSupport(hostController)
    }

    override fun goToCopyLink(link: String) {
        router.routCopyLink(link)
    }

    override fun goToTutorial(item: TutorialsData, hostController: NavHostController) {
        val data = mapToView.mapItem(item)
        router.routTutorial(data, hostController)
    }

    override fun goToCompletedTasks(hostController: NavHostController) {
        router.routCompletedTasks(hostController)
    }

    override fun goToArbitrationTask(id: Int) {
        router.routArbitrationTask(id)
    }

    override fun goTask(id: Int, navController: NavHostController) {
        router.routTask(id, navController)
    }

    override fun goTask(id: Int) {
        router.routTask(id)
    }

    override fun goTasks(navController: NavHostController) {
        router.routActiveTasks(navController)
    }

    override fun goTaskStart(id: Int) {
        router.routTaskStart(id)
    }

    /**
     * The support message combines the task id with the stored user id, not with the id from the
     * live executor profile.
     */
    override fun goTaskSupport(id: Int) {
        val profile = storageManager.getUserData()
        val message = stringProvider.contentTaskMessage(id, profile.id)
        router.routTaskSupport(message)
    }

    override fun goToMap(intent: Intent) {
        router.routToMap(intent)
    }

    override fun goToWallet(hostController: NavHostController) {
        router.routWalletProfile(hostController)
    }

    override fun goToMap(latitude: Double, longitude: Double, place: String) {
        router.routToMap(latitude, longitude, place)
    }

    /**
     * Falls back to a balance of 0.0 when there is no executor or no availAmount. The Double is
     * narrowed to Float for the router, which can drop precision on large amounts.
     */
    override suspend fun goToTransfer(hostController: NavHostController) {
        val executor = userSessionInteractor.getExecutor()
        val balance = executor?.availAmount ?: 0.0
        router.routPaymentsHistory(balance.toFloat(), hostController)
    }

    /**
     * Returns TransferEmpty without calling the network in three cases: a new user, the async
     * toggle off, or notifications enabled. Only when none of these holds does it fetch the status
     * with the stored token. Empty and error responses also collapse to TransferEmpty.
     */
    override suspend fun checkTransfer(): TransferStatusEntity {
        if (storageManager.getUserData().isNewUser()) return TransferStatusEntity.TransferEmpty
        if (!isAsyncFeature() || pushManager.isNotificationsEnabled()) return TransferStatusEntity.TransferEmpty
        val response = repository.getTransferStatus(storageManager.getToken())
        return when (response) {
            TransferEntity.TransferEmpty,
            is TransferEntity.TransferError -> TransferStatusEntity.TransferEmpty

            is TransferEntity.TransferStatus -> checkTransfer(response.data, response.id)
        }
    }

    /**
     * Shows each (id, state) pair at most once. The pair is saved as shown before the state is
     * mapped, so Default, Pending and Success are marked as seen even though they return
     * TransferEmpty.
     */
    private fun checkTransfer(state: TransferState, id: Long): TransferStatusEntity {
        if (!storageManager.needShowInfoTransferState(id, state)) return TransferStatusEntity.TransferEmpty
        storageManager.saveShowInfoTransferState(id, state)
        return when (state) {
            TransferState.Default,
            TransferState.Pending,
            TransferState.Success -> TransferStatusEntity.TransferEmpty

            // Error and PartiallyDone both map to the generic MONEY_TRANSFER_ERROR push type.
            TransferState.Error, TransferState.PartiallyDone -> {
                TransferStatusEntity.TransferState(PushType.MONEY_TRANSFER_ERROR)
            }

            TransferState.ErrorCard -> {
                TransferStatusEntity.TransferState(PushType.MONEY_TRANSFER_ERROR_CARD)
            }

            TransferState.ErrorPartner -> {
                TransferStatusEntity.TransferState(PushType.MONEY_TRANSFER_ERROR_PARTNER)
            }

            TransferState.ErrorSmz -> {
                TransferStatusEntity.TransferState(PushType.MONEY_TRANSFER_ERROR_SMZ)
            }

            TransferState.OtherFnsError -> {
                TransferStatusEntity.TransferState(PushType.MONEY_TRANSFER_OTHER_FNS_ERROR)
            }
        }

    }

    /**
     * A task counts as started only when a nearestActivity exists and its work status is
     * WorkActive. The arbitration toggle then chooses between the id-less sheet state and
     * StartedTaskState, which carries the job id.
     */
    override suspend fun loadTaskState(): TaskEntity {
        val executor = userSessionInteractor.getExecutor()
        val job = executor?.nearestActivity
        if (job != null && job.executorWorkActivity == WorkStatus.WorkActive) {
            return if (isTaskArbitrationFeature()) {
                StartedTaskSheetState
            } else {
                StartedTaskState(job.id)
            }
        }
        return EmptyTaskState
    }

    /**
     * Runs the repository connectivity check only when the offline-mode toggle is on. Otherwise it
     * reports success without any network call.
     */
    override suspend fun checkConnection(): CheckConnectionEntity {
        return if (isFeatureOfflineMode()) {
            repository.checkConnection(storageManager.getToken())
        } else CheckConnectionEntitySuccess
    }

    override suspend fun loadSessionState(
        navController: NavHostController,
        isBack: Boolean,
        leadState: LeadDataState,
        leadMessage: String
    ): SessionEntity {
        // Returning from back navigation short-circuits before the executor is fetched or any
        // stored status is rewritten.
        if (isBack) {
            return BackState
        }
        val executor = userSessionInteractor.getExecutor()
        // Classification runs before the lead and startup checks. For executors, it also persists
        // the registration status as a side effect.
        val userState = checkExecutorIsNew(executor)
        return when (userState) {
            UserNewState -> NewState
            UserActiveState,
            UserPreregisteredState -> {
                checkStartupType(navController, executor, userState, leadState, leadMessage)
            }
        }
    }

    /**
     * Any role other than EXECUTOR is treated as active, and its executor status is not touched.
     * For executors, an empty token with an empty phone means new, an empty token with a phone
     * means preregistered, and anything else means active.
     */
    private fun checkExecutorIsNew(executor: ExecutorProfile?): UserState {
        val profile = storageManager.getUserData()
        if (profile.role != UserRole.EXECUTOR) {
            return UserActiveState
        }
        val token = storageManager.getToken()
        if (token.isEmpty() && profile.phone.isEmpty()) {
            return UserNewState
        } else if (token.isEmpty() && profile.phone.isNotEmpty()) {
            checkExecutorStatus(executor)
            return UserPreregisteredState
        } else {
            checkExecutorStatus(executor)
            return UserActiveState
        }
    }

    /**
     * Writes only when the profile carries a registration status, so a null executor leaves the
     * previously stored status unchanged.
     */
    private fun checkExecutorStatus(executor: ExecutorProfile?) {
        val registrationStatus = executor?.userRegistrationStatus
        if (registrationStatus != null) {
            storageManager.saveUserExecutorStatus(ExecutorStatus.getValue(registrationStatus.value))
        }
    }

    private suspend fun checkStartupType(
        navController: NavHostController,
        executor: ExecutorProfile?,
        userState: UserState,
        leadState: LeadDataState,
        leadMessage: String
    ): SessionEntity {
        // The lead result takes priority over the startup type. Error and Success both return
        // before any deeplink, push or sheet is considered, and Success also logs a show event
        // with the unauthenticated parameters.
        when (leadState) {
            LeadDataState.Empty -> {}

            LeadDataState.Error -> return ErrorState(leadMessage)

            LeadDataState.Success -> {
                analytics.uiEvent(
                    screenType = RemoteScreenType.DEEPLINK_DEFERRED_LEAD_SUCCESS,
                    eventType = EventType.Show,
                    params = getUnAuthParams()
                )
                return SheetState(stringProvider.leadItem())
            }
        }
        val session = userSessionInteractor.getUserSession()
        // The inner when has to name Standard to be exhaustive over the startup types. That branch
        // cannot be reached, because the outer if has already handled Standard.
        return if (session.appStartupType is AppStartupType.Standard) {
            loadSheets(navController, userState, session, executor)
        } else {
            when (val startupType = session.appStartupType) {
                is AppStartupType.DeepLink -> loadDeeplink(startupType.link, session)
                is AppStartupType.PushNotification -> loadPush(startupType.data, session, navController)
                is AppStartupType.Standard -> throw NoWhenBranchMatchedException()
            }
        }
    }

    /**
     * For a blocked user, the listed activity and vacancy push types become a blocked-user error
     * instead of opening their target. Every other push type is handled as usual.
     */
    private suspend fun loadPush(
        push: String,
        session: UserSession,
        hostController: NavHostController
    ): SessionEntity {
        val message = push.createPushMessage()
        if (isBlockedUser()) {
            return when (message.type) {
                PushType.ACTIVITY_WORK_BEGINNING,
                PushType.ACTIVITY_COMPLETE,
                PushType.ACTIVITY_WORK_CONTINUE,
                PushType.ACTIVITY_WORK_SOON,
                PushType.EXECUTORS_ACTIVITY_DECLINE,
                PushType.FAVORITE_PROJECT_NEW_VACANCY,
                PushType.VACANCY_APPROVE,
                PushType.VACANCY_CREATE,
                PushType.VACANCY_DECLINE -> ErrorState(stringProvider.blockedUserError())

                else -> loadPushState(message, session, hostController)
            }
        } else {
            return loadPushState(message, session, hostController)
        }
    }

    private suspend fun loadPushState(
        pushMessage: PushMessage,
        session: UserSession,
        hostController: NavHostController
    ): SessionEntity {
        // Resetting the startup type and clearing the stored deeplink before resolving means a
        // later loadSessionState in the same session takes the Standard path. It also means the
        // push is not replayed, even when resolving it ends in an error.
        session.appStartupType = AppStartupType.Standard
        storageManager.clearDeeplink()
        val state = loadPushLink(pushMessage, hostController)
        return when (state) {
            is DeeplinkRoutCategory -> SheetState(state.item)
            is DeeplinkRoutError -> ErrorState(state.message)
            // A push resolved without a sheet maps to PushState here, whereas the same route
            // result from a deeplink maps to DeeplinkState.
            DeeplinkRoutSuccess -> PushState
            is DeeplinkRoutSheet -> WalletState(state.item)
            // The fully qualified name tells this screen-state object apart from the imported
            // TransferState enum used by the transfer checks above.
            DeeplinkRoutTransfer -> com.seldevex.dap.mobile.feature.mainBottomNav.main.domain.entity.TransferState
        }
    }

    private suspend fun loadPushLink(
        pushMessage: PushMessage,
        hostController: NavHostController
    ): DeeplinkRoutState {
        // Two push types are handled locally before pushManager is asked for an intent. A
        // signature push with a null link is passed on as an empty string.
        when (pushMessage.type) {
            PushType.SIGNATURE_REQUIRED -> {
                return DeeplinkRoutCategory(stringProvider.signingItem(pushMessage.link ?: ""))
            }

            PushType.EXECUTOR_BLOCKED -> {
                val tutorial = mapToView.mapItem(stringProvider.blockerTutorial())
                // For a blocked-executor push, navigation to the blocker tutorial happens here as
                // a side effect, and the caller only sees a plain success.
                router.routTutorial(tutorial, hostController)
                return DeeplinkRoutSuccess
            }

            else -> {}
        }
        when (val state = pushManager.requestIntent(pushMessage)) {
            PushMainState -> {
                Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
                return DeeplinkRoutSuccess
            }

            is PushIntentState -> {
                // The PushIntentState branch is sent to the Intent-taking loadSheets overload,
                // which either turns it into a sheet or transfer state or routes the intent.
                return loadSheets(pushMessage, state.intent)
            }

            is PushDeeplinkState -> {
                // The deeplink carried by a push is resolved through the same public entry point
                // the screen uses, flagged as coming from a push on the main screen. closeAction
                // is left to its default.
                return loadInfoMessagesLink(
                    deeplink = state.deeplink,
                    fromPush = true,
                    fromMain = true
                )
            }
        }
    }

    /**
     * The startup type is reset and the stored deeplink cleared before parsing, so an invalid link
     * is also consumed only once. Invalid and unparseable links share one default error, and any
     * other result is treated as GetDeeplinkSuccess.
     */
    private suspend fun loadDeeplink(link: String, session: UserSession): SessionEntity {
        session.appStartupType = AppStartupType.Standard
        storageManager.clearDeeplink()
        val deeplink = deeplinkInteractor.getDeeplink(link)
        if (deeplink == GetDeeplinkInvalidError || deeplink == GetDeeplinkParseError) {
            return ErrorState(stringProvider.deeplinkDefaultError())
        } else {
            return loadDeeplinkContent((deeplink as GetDeeplinkSuccess).deeplink, link)
        }
    }

    private suspend fun loadDeeplinkContent(
        deeplink: Deeplink,
        link: String
    ): SessionEntity {
        val profile = storageManager.getUserData()
        // Supply links require the EXECUTOR role and demand links require the CLIENT role.
        // Deeplink types that are neither pass through without a role check.
        if (deeplink is SupplyDeeplink && profile.role != UserRole.EXECUTOR) {
            return ErrorState(stringProvider.deeplinkSupplyError())
        }
        if (deeplink is DemandDeeplink && profile.role != UserRole.CLIENT) {
            return ErrorState(stringProvider.deeplinkDemandError())
        }
        when (
            val state = linkInteractor.checkDeeplinkContent(
                deeplink,
                link,
                false,
                fromMain = true
            )
        ) {
            is DeeplinkRoutCategory -> return SheetState(state.item)
            is DeeplinkRoutError -> return ErrorState(state.message)
            DeeplinkRoutSuccess -> return DeeplinkState
            is DeeplinkRoutSheet -> return WalletState(state.item)
            DeeplinkRoutTransfer -> return com.seldevex.dap.mobile.feature.mainBottomNav.main.domain.entity.TransferState
        }
    }

    /**
     * Only three transfer push types become in-screen states. Every other type, including the card
     * and partner transfer errors, is handed to the router as an intent and reported as success.
     */
    private fun loadSheets(pushMessage: PushMessage, intent: Intent): DeeplinkRoutState {
        return when (pushMessage.type) {
            PushType.MONEY_TRANSFER_ERROR_SMZ -> DeeplinkRoutSheet(stringProvider.sheetSmz())
            PushType.MONEY_TRANSFER_ERROR -> DeeplinkRoutTransfer
            PushType.MONEY_TRANSFER_OTHER_FNS_ERROR -> DeeplinkRoutSheet(stringProvider.sheetCheck())
            else -> {
                router.routPush(intent)
                DeeplinkRoutSuccess
            }
        }
    }

    /**
     * Only one modal or sheet is offered per session. The flag is set before the chain runs, so it
     * stays set even when the chain ends in EmptyState. Preregistered users skip the active task
     * and go straight to news.
     */
    private suspend fun loadSheets(
        navController: NavHostController,
        userState: UserState,
        session: UserSession,
        executor: ExecutorProfile?
    ): SessionEntity {
        if (session.modalOrSheetPresentedInSession) {
            return EmptyState
        } else {
            userSessionInteractor.setModalShow(true)
            return when (userState) {
                UserNewState -> NewState
                UserPreregisteredState -> loadNews()
                UserActiveState -> loadTasks(navController, executor)
            }
        }
    }

    private suspend fun loadTasks(
        navController: NavHostController,
        executor: ExecutorProfile?
    ): SessionEntity {
        // When there is no active task dialog, the chain moves on to news, so at most one sheet
        // from the chain is returned.
        return when (val state = loadActiveTask(navController, executor)) {
            EmptyTask -> loadNews()
            is ActiveTask -> ActiveTaskState(state.item)
        }
    }

    private suspend fun loadActiveTask(
        navController: NavHostController,
        executor: ExecutorProfile?
    ): TaskState {
        // With the active-task widget toggle on, the task is shown elsewhere, so no task dialog
        // comes from this chain.
        if (isTaskWidgetFeatureEnabled()) return EmptyTask
        val profile = storageManager.getUserData()
        if (profile.role != UserRole.EXECUTOR) return EmptyTask
        val job = executor?.nearestActivity ?: return EmptyTask
        val time = taskTimeDiffCalculator.calculateTime(job)
        // The dialog is shown once per job id and time state. If it has already been shown, the
        // user is sent to the active tasks screen and EmptyTask lets the chain continue to news.
        if (!storageManager.checkNeedShowTaskDialog(job.id, time.state)) {
            router.routActiveTasks(navController)
            return EmptyTask
        }
        val state = when (time.state) {
            TaskTimeState.Default -> ActiveTask(stringProvider.getTaskItemDefault(job, time))
            TaskTimeState.Start -> ActiveTask(stringProvider.getTaskItemStart(job, time))
            // All three started variants share one started item.
            TaskTimeState.Started,
            TaskTimeState.StartedNotFinish,
            TaskTimeState.StartedNotStart -> {
                ActiveTask(stringProvider.getTaskItemStarted(job, time))
            }

            TaskTimeState.Empty -> EmptyTask
            TaskTimeState.ExpiredCanStart -> {
                ActiveTask(stringProvider.getTaskItemExpiredCanStart(job, time))
            }

            TaskTimeState.Expired -> {
                ActiveTask(stringProvider.getTaskItemExpired(job, time))
            }
        }
        // The pair is saved after the state is built, including when the time state is Empty. An
        // Empty state therefore blocks a later dialog for that same job and state, and sends the
        // user to the task list instead.
        storageManager.saveShowTaskDialog(job.id, time.state)
        return state
    }

    private suspend fun loadNews(): SessionEntity {
        // A missing role is treated as UNDEFINED, and the news lookup and shown-flag are keyed by
        // that value.
        val role = storageManager.getUserData().role ?: UserRole.UNDEFINED
        // Any result other than a NewsList, such as an error or no news, moves on to info
        // messages.
        when (val state = newsInteractor.getNews(role)) {
            is NewsList -> {
                return loadNewsState(state.items, role)
            }

            else -> return loadInfoMessages()
        }
    }

    private suspend fun loadNewsState(news: List<NewsItem>, userRole: UserRole): SessionEntity {
        // The shown-flag is saved only when the dialog is actually returned. An empty list falls
        // through without using up the role's one showing.
        return if (newsInteractor.checkNeedShowNewsDialog(userRole) && news.isNotEmpty()) {
            newsInteractor.saveNewsDialogShowed(userRole)
            NewsState(news)
        } else loadInfoMessages()
    }

    private suspend fun loadInfoMessages(): SessionEntity {
        val state = infoMessagesInteractor.getMessages()
        // A list and a single sheet are separate screen states. Any other result moves on to the
        // fiscal check, the last step in the chain.
        return when (state) {
            is InfoMessages -> InfoMessagesState(state.items)
            is InfoMessageSheet -> InfoMessageSheetState(state.item)
            else -> loadFiscal()
        }
    }

    private suspend fun loadFiscal(): SessionEntity {
        // Clears the recheck flag each time the fiscal step is reached, before the status is
        // queried.
        userSessionInteractor.setFnsNeedRecheck(false)
        return when (fnsInteractor.getFNSIntegrationStatus()) {
            FNSIntegrationSelfEmployed -> FiscalSelfState
            // NeedPartnership first triggers setupPartnership, then shows the same partnership
            // item as an existing Partnership. Any other status ends the chain with EmptyState.
            FNSIntegrationNeedPartnership -> {
                fnsInteractor.setupPartnership()
                FiscalState(stringProvider.partnershipItem())
            }

            FNSIntegrationPartnership -> FiscalState(stringProvider.partnershipItem())
            else -> EmptyState
        }
    }

    /**
     * Pure pass-through to linkInteractor. loadPushLink also calls it to resolve deeplinks that
     * arrive in pushes.
     */
    override suspend fun loadInfoMessagesLink(
        deeplink: String,
        fromPush: Boolean,
        closeAction: () -> Unit,
        fromMain: Boolean
    ): DeeplinkRoutState {
        return linkInteractor.goToDeeplink(
            deeplink = deeplink,
            fromPush = fromPush,
            closeAction = closeAction,
            fromMain = fromMain
        )
    }

    /**
     * Blocking is read from the stored user status, not from the live executor profile.
     */
    private fun isBlockedUser(): Boolean {
        val profile = storageManager.getUserData()
        return profile.status == UserStatus.BLOCKED
    }

    override fun getAnalyticsParams(): Map<String, String> {
        return emailPushesInteractor.getAnalyticsParams()
    }

    override fun saveNeedShowPushSheet(needShow: Boolean) {
        emailPushesInteractor.saveNeedShowFirstTaskPushSheet(needShow)
    }

    override fun routSettings() {
        router.routSettingsBottomNav()
    }

    /**
     * Writes the default offer filters into storage. It returns nothing and reads no state.
     */
    override fun saveFilters() {
        storageManager.saveDefaultOfferFilters()
    }

    /**
     * Builds the analytics parameters for the deferred lead event: the stored user id and the
     * stored registration status.
     */
    private fun getUnAuthParams(): Map<String, String> {
        val profile = storageManager.getUserData()
        val executorId = profile.id.toString()
        val status = profile.executorStatus
        return mapOf(
            ParameterType.ExecutorId.tag to executorId,
            ParameterType.RegState.tag to status.tag
        )
    }
}
