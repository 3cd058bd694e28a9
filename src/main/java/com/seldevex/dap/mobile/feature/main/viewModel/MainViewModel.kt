/*
 * Drives the main screen and side menu of a client-facing app by publishing one-off
 * MainViewModelState values through a LiveData that the UI observes. A load reads the user through
 * the interactor and, in order, publishes the balance, the menu and profile views. It then decides
 * between a project-confirmation dialog and a balance dialog, and opens any pending deeplink or
 * push. The fields currentUser, project and selectMenuSection are shared between these steps, so
 * role checks and openProject only work after a load has filled them. Navigation, persistence and
 * analytics are delegated to the injected collaborators, and logout goes through a dialog before
 * unsubscribing.
 */
package com.seldevex.dap.mobile.feature.main.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.analytics.domain.entity.ParameterType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.PushType
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.domain.entity.enums.UserRole
import com.seldevex.dap.mobile.core.domain.entity.enums.isSupportChatPush
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectData
import com.seldevex.dap.mobile.core.domain.entity.models.push.PushMessage
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserData
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.deeplink.domain.GetDeeplinkInvalidError
import com.seldevex.dap.mobile.deeplink.domain.GetDeeplinkParseError
import com.seldevex.dap.mobile.deeplink.domain.GetDeeplinkState
import com.seldevex.dap.mobile.deeplink.domain.GetDeeplinkSuccess
import com.seldevex.dap.mobile.deeplink.domain.model.Deeplink
import com.seldevex.dap.mobile.deeplink.domain.model.DemandCreateProjectDeeplink
import com.seldevex.dap.mobile.deeplink.domain.model.DemandDeeplink
import com.seldevex.dap.mobile.deeplink.domain.model.SupplyDeeplink
import com.seldevex.dap.mobile.feature.components.deeplink.domain.entity.DeeplinkRoutCategory
import com.seldevex.dap.mobile.feature.components.deeplink.domain.entity.DeeplinkRoutError
import com.seldevex.dap.mobile.feature.components.deeplink.domain.entity.DeeplinkRoutSheet
import com.seldevex.dap.mobile.feature.components.deeplink.domain.entity.DeeplinkRoutSuccess
import com.seldevex.dap.mobile.feature.components.deeplink.domain.entity.DeeplinkRoutTransfer
import com.seldevex.dap.mobile.feature.main.IMainInteractor
import com.seldevex.dap.mobile.feature.main.domain.entity.LoadClientDeeplink
import com.seldevex.dap.mobile.feature.main.domain.entity.LoadClientPush
import com.seldevex.dap.mobile.feature.main.domain.entity.LoadClientSuccess
import com.seldevex.dap.mobile.feature.main.domain.entity.LoadClientSupportMessages
import com.seldevex.dap.mobile.feature.main.domain.entity.LoadUndefinedSupportMessage
import com.seldevex.dap.mobile.feature.main.domain.entity.LoadUndefinedUser
import com.seldevex.dap.mobile.feature.main.domain.entity.LoadUser
import com.seldevex.dap.mobile.feature.main.domain.entity.LoadUserUndefined
import com.seldevex.dap.mobile.feature.main.domain.entity.SelectMenuSectionType
import com.seldevex.dap.mobile.feature.main.domain.entity.UnsubscribePushSuccess
import com.seldevex.dap.mobile.feature.main.domain.entity.menu.MenuSectionItem
import com.seldevex.dap.mobile.feature.main.provider.MainStringProvider

import java.util.ArrayList

import kotlinx.coroutines.Dispatchers

import timber.log.Timber
import javax.inject.Inject

/**
 * Every user-visible effect is a value set on _state. Data, navigation and storage go through
 * interactor, texts come from stringProvider, and tracking goes through analytics.
 */
internal class MainViewModel @Inject constructor(
    private val interactor: IMainInteractor,
    private val analytics: IAnalyticsTrackerInteractor,
    private val stringProvider: MainStringProvider
) : BaseViewModel() {

    /**
     * LiveData keeps only the latest value, so in runs of consecutive assignments (as in
     * setupForUser) an observer that is not active at that moment sees only the last one.
     */
    private val _state = MutableLiveData<MainViewModelState>()
    val state: LiveData<MainViewModelState> get() = _state

    /**
     * Set only by openPush, from a support-chat push that carries an amount.
     */
    private var unreadSupportMessagesCount: Int = 0
    /**
     * One-shot selection: setupMenu hands it to the UI once and resets it to UNDEFINED, and
     * setupForUser also resets it.
     */
    private var selectMenuSection: SelectMenuSectionType = SelectMenuSectionType.UNDEFINED
    /**
     * Starts as an empty UserData, so until loadData or loadUser replaces it the role may be null
     * and the role checks in goToHelp and setupDeeplinkContent use that value.
     */
    private var currentUser: UserData = UserData()
    /**
     * Replaced only in setupUser when a confirmation dialog is opened; until then openProject uses
     * the default ProjectData.
     */
    private var project: ProjectData = ProjectData()

    //region [ СОБЫТИЯ ]
    fun checkDeeplinkCreateProject(deeplink: String): Boolean {
        // Parses without touching any state and is true only for a successfully parsed
        // DemandCreateProjectDeeplink; both error states give false.
        return when (val state = interactor.getDeeplink(deeplink = deeplink)) {
            GetDeeplinkInvalidError -> false
            GetDeeplinkParseError -> false
            is GetDeeplinkSuccess -> state.deeplink is DemandCreateProjectDeeplink
        }
    }

    /**
     * Only a routing error changes the UI; every success variant is only logged.
     */
    fun setupInfoMessagesDeeplink(deeplink: String, closeAction: () -> Unit) {
        launch(viewModelScope) {
            when (val state = interactor.goToInfoMessagesLink(deeplink, false, closeAction)) {
                is DeeplinkRoutError -> _state.value = ShowAlertError(state.message)
                DeeplinkRoutSuccess,
                DeeplinkRoutTransfer,
                is DeeplinkRoutSheet,
                is DeeplinkRoutCategory -> Timber.d("info deeplink open success - no need action")
            }
        }
    }

    /**
     * Takes effect at the next setupMenu call, so it must be set before the load or message
     * refresh that publishes the menu.
     */
    fun setupSelectMenuSection(type: SelectMenuSectionType) {
        this.selectMenuSection = type
    }

    fun eventOpenNavigationDrawer() {
        analytics.uiEvent(RemoteScreenType.NAVIGATION_DRAWER, EventType.Show)
    }

    /**
     * A null url is turned into an empty string before it reaches the interactor.
     */
    fun getImageUrl(url: String?): String = interactor.getImageUrl(url.orEmpty())

    fun goToMakeCall(phone: String) {
        interactor.goToMakeCall(phone)
    }

    fun goToHelp() {
        // An unknown role falls back to CLIENT. The FAQ analytics event is sent only for EXECUTOR,
        // but navigation happens for every role.
        val role = currentUser.role ?: UserRole.CLIENT

        if (role == UserRole.EXECUTOR) {
            analytics.uiEvent(RemoteScreenType.NAVIGATION_DRAWER, EventType.FaqButton, interactor.getEventParams())
        }

        interactor.goToHelp(role)
    }

    fun goToReadStartStopQr() {
        analytics.uiEvent(
            screenType = RemoteScreenType.CLIENT_QR_SCAN_SCREEN,
            eventType = EventType.Open,
            params = mapOf(
                ParameterType.ClientId.tag to interactor.getUserData()?.id.toString()
            )
        )
        interactor.goToReadStartStopQr()
    }

    fun openProject() {
        interactor.goToProject(projectId = project.id)
    }

    fun openSupport() {
        interactor.openSupport()
    }

    fun navigateCopyLink(link: String) {
        interactor.goToCopyLink(link)
    }

    fun exit() {
        interactor.exit()
    }

    fun logout() {
        // Nothing is unsubscribed until the dialog invokes this callback.
        _state.value = ShowExitDialog(message = stringProvider.menuDialogExit()) {
            unsubscribe()
        }
    }

    fun loadData(isLoadNeed: Boolean) {
        launch(viewModelScope) {
            // A missing stored user becomes an empty UserData, which then goes through the same
            // isNewUser check.
            currentUser = interactor.getUserData() ?: UserData()

            // For a new user the full load is skipped, so no balance, menu or profile state is
            // published.
            if (!currentUser.isNewUser()) {
                setupUserData(isLoadNeed)
            }
        }
    }

    fun loadUser() {
        launch(viewModelScope) {
            // Refreshes only currentUser and publishes no state, so visible views change only on
            // the next full load.
            when (val state = interactor.loadUserData()) {
                is LoadUser -> {
                    currentUser = state.user
                }

                LoadUserUndefined -> Timber.d(
                    LogsMessages.NoActionRequired.message,
                    LogsTypes.NoActionRequiredType
                )
            }
        }
    }

    /**
     * Each of the three loaded variants goes through setupUser first, so currentUser holds the
     * loaded role before deeplink or push handling reads it.
     */
    private fun setupUserData(isLoadNeed: Boolean) = launch(viewModelScope) {
        when (val state = interactor.loadData()) {
            is LoadClientSuccess -> {
                setupUser(
                    user = state.user,
                    balance = state.balance,
                    limit = state.limit,
                    isLoadNeed = isLoadNeed,
                    project = state.project,
                    showBalance = state.showBalance,
                )
            }

            is LoadClientDeeplink -> {
                setupUser(
                    user = state.user,
                    balance = state.balance,
                    limit = state.limit,
                    isLoadNeed = isLoadNeed,
                    project = state.project,
                    showBalance = state.showBalance,
                )
                // Must run after setupUser, because setupDeeplinkContent checks currentUser.role
                // against the deeplink kind.
                openDeeplink(
                    deeplinkState = state.deeplink,
                    deeplinkString = state.deeplinkString,
                )
            }

            is LoadClientPush -> {
                setupUser(
                    user = state.user,
                    balance = state.balance,
                    limit = state.limit,
                    isLoadNeed = isLoadNeed,
                    project = state.project,
                    showBalance = state.showBalance,
                )
                // Runs after setupUser, like the deeplink branch, so the user state is already
                // published when the push is routed.
                openPush(state.push)
            }

            // No user could be loaded, so nothing is published.
            LoadUndefinedUser -> Timber.d(
                LogsMessages.NoActionRequired.message,
                LogsTypes.NoActionRequiredType
            )
        }
    }

    private fun setupUser(
        user: UserData,
        balance: Long,
        limit: Long,
        isLoadNeed: Boolean,
        project: ProjectData,
        showBalance: Boolean,
    ) {
        this.currentUser = user
        // Balance is published before the menu and profile; setupForUser publishes its values from
        // a coroutine.
        _state.value = LoadClientBalance(
            balance = balance,
            limit = limit,
        )
        setupMenu(items = interactor.loadClientMenu())
        setupForUser(user = currentUser)

        // Examples: with isLoadNeed true and project id 42, the confirm dialog opens and the
        // balance dialog is skipped even if showBalance is true. With isLoadNeed true, id 0 and
        // showBalance true, only the balance dialog opens. With isLoadNeed false (updateMenu),
        // neither opens.
        val needOpenProject = isLoadNeed && project.id != 0

        if (needOpenProject) {
            // The project is stored only here, so openProject targets it only after the confirm
            // dialog was offered.
            this.project = project
            openConfirmDialog()
        } else {
            if (isLoadNeed && showBalance) {
                openBalanceDialog()
            }
        }
    }

    fun loadUserBalance() {
        // The interactor alone decides whether the dialog is due.
        if (interactor.checkNeedOpenBalance()) {
            openBalanceDialog()
        }
    }

    fun balanceScreenClose() {
        analytics.uiEvent(
            screenType = RemoteScreenType.INFO_SCREEN_DIRECTOR_BALANCE,
            eventType = EventType.Close,
            params = getBalanceParams()
        )
    }

    fun balanceScreenTapButton() {
        analytics.uiEvent(
            screenType = RemoteScreenType.INFO_SCREEN_DIRECTOR_BALANCE,
            eventType = EventType.Button,
            params = getBalanceParams()
        )
    }

    /**
     * The same parameter map is used for the show, close and button events of the balance screen.
     */
    private fun getBalanceParams(): Map<String, String> = interactor.getBalanceParams()

    fun updateMessagesCount(isFirst: Boolean) {
        // The first call is skipped; later calls reload support messages and, on success,
        // republish the menu from loadClientMenu without reading the loaded result here.
        if (!isFirst) {
            launch(viewModelScope) {
                when (interactor.loadSupportMessages()) {
                    is LoadClientSupportMessages -> {
                        setupMenu(items = interactor.loadClientMenu())
                    }

                    LoadUndefinedSupportMessage -> Timber.d("LoadUndefinedMessage - no need action")
                }
            }
        }
    }

    fun updateMenu() {
        // Reuses the full load with isLoadNeed false, so menu and profile refresh without any
        // confirm or balance dialog.
        loadData(isLoadNeed = false)
    }
    //endregion

    //region [ МЕТОДЫ ]
    private fun openPush(pushMessage: PushMessage) {
        // The count changes only for support-chat pushes whose amount is present; other pushes
        // leave it as it was.
        if (pushMessage.type?.isSupportChatPush() == true && pushMessage.amount != null) {
            unreadSupportMessagesCount = pushMessage.amount ?: 0
        }

        // For a blocked user, the listed vacancy and activity push types only show the
        // blocked-user alert and are never routed; any other type is routed.
        if (interactor.isBlockedUser()) {
            when (pushMessage.type) {
                PushType.FAVORITE_PROJECT_NEW_VACANCY,
                PushType.ACTIVITY_WORK_CONTINUE,
                PushType.ACTIVITY_COMPLETE,
                PushType.ACTIVITY_WORK_BEGINNING,
                PushType.ACTIVITY_WORK_SOON,
                PushType.VACANCY_DECLINE,
                PushType.EXECUTORS_ACTIVITY_DECLINE,
                PushType.VACANCY_APPROVE,
                PushType.VACANCY_CREATE -> {
                    _state.value = ShowAlertError(stringProvider.blockedUserError())
                    return
                }

                else -> {
                    // Both branches return, so the call below runs only for users who are not
                    // blocked.
                    processPush(pushMessage)
                    return
                }
            }
        }

        processPush(pushMessage)
    }

    private fun processPush(pushMessage: PushMessage) {
        launch(viewModelScope) {
            // Only a routing error is shown to the user; every success variant is just logged.
            when (val state = interactor.openPush(pushMessage)) {
                is DeeplinkRoutError -> _state.value = ShowAlertError(state.message)
                DeeplinkRoutSuccess,
                DeeplinkRoutTransfer,
                is DeeplinkRoutSheet,
                is DeeplinkRoutCategory -> Timber.d("push open success - no need action")
            }

            // Runs after the routing result inside the same coroutine, whatever the outcome, so a
            // handled push does not leave a stored deeplink behind.
            interactor.clearDeeplink()
        }
    }

    private fun openDeeplink(deeplinkState: GetDeeplinkState, deeplinkString: String) {
        when (deeplinkState) {
            // Invalid and unparsable deeplinks both produce the same default message and clear the
            // stored deeplink.
            GetDeeplinkInvalidError -> setupDeeplinkError(stringProvider.deeplinkDefaultError())
            GetDeeplinkParseError -> setupDeeplinkError(stringProvider.deeplinkDefaultError())
            is GetDeeplinkSuccess -> setupDeeplinkContent(
                deeplink = deeplinkState.deeplink,
                deeplinkString = deeplinkString
            )
        }
    }

    private fun setupDeeplinkContent(deeplink: Deeplink, deeplinkString: String) {
        // Supply deeplinks are allowed only for EXECUTOR and demand deeplinks only for CLIENT; a
        // null role fails both checks. Example: a client opening a SupplyDeeplink gets the supply
        // error.
        if (deeplink is SupplyDeeplink && currentUser.role != UserRole.EXECUTOR) {
            setupDeeplinkError(stringProvider.deeplinkSupplyError())
            return
        }

        if (deeplink is DemandDeeplink && currentUser.role != UserRole.CLIENT) {
            setupDeeplinkError(stringProvider.deeplinkDemandError())
            return
        }

        // Past the role checks, this kind is neither routed nor cleared here;
        // checkDeeplinkCreateProject lets the caller recognise it.
        if (deeplink is DemandCreateProjectDeeplink) return

        launch(viewModelScope) {
            when (val state = interactor.checkDeeplinkContent(deeplink, deeplinkString)) {
                is DeeplinkRoutError -> _state.value = ShowAlertError(state.message)
                DeeplinkRoutSuccess,
                DeeplinkRoutTransfer,
                is DeeplinkRoutSheet,
                is DeeplinkRoutCategory -> Timber.d("deeplink open success - no need action")
            }
        }

        // Called outside the launched block, unlike processPush, where clearing happens inside the
        // coroutine after routing.
        clearDeeplink()
    }

    private fun setupDeeplinkError(message: String) {
        _state.value = ShowAlertError(message)
        clearDeeplink()
    }

    private fun clearDeeplink() {
        interactor.clearDeeplink()
    }

    private fun setupMenu(items: ArrayList<MenuSectionItem>) {
        // The selection is handed over once; a later menu refresh, for example from
        // updateMessagesCount, sends UNDEFINED.
        _state.value = SetupMenu(items, selectMenuSection)
        selectMenuSection = SelectMenuSectionType.UNDEFINED
    }

    private fun unsubscribe() = launch(viewModelScope) {
        // On any other result the user stays logged in and no message is shown. On success,
        // notifications are cleared, the start screen is opened and the session is ended, in that
        // order.
        if (interactor.unsubscribePush() is UnsubscribePushSuccess) {
            interactor.clearNotifications()
            interactor.routToStart()
            interactor.logout()
        }
    }

    private fun setupForUser(user: UserData) {
        // Dispatchers.Main is used because assigning LiveData.value is allowed only on the main
        // thread.
        launch(viewModelScope, Dispatchers.Main) {
            // Only the CLIENT role gets balance, help, avatar, rating, app version, QR,
            // call-centre and profile values; every other role, including a null one, is only
            // logged.
            if (user.role == UserRole.CLIENT) {
                _state.value = SetupBalanceVisibility(show = true)
                _state.value = SetupShiftSectionVisibility(isVisible = false)
                _state.value = SetupHelp(showed = true)
                _state.value = SetupFaq(showed = false)

                val avatar = user.avatar
                val initials = stringProvider.userInitials(user)

                _state.value = LoadUserImage(url = avatar, initials = initials)

                _state.value = ChangeRating(rating = user.ratingStarsCount)

                _state.value = SetupAppVersion(version = interactor.getAppVersion())
                _state.value = SetupStartStopQr(showed = interactor.isStartStopQrEnabled())
                _state.value = SetupCallCenterNumber(phone = interactor.getCallCenterNumber())

                val fullName = stringProvider.userFullName(user)
                // A missing position or company becomes an empty string rather than null in the
                // published profile.
                val position = user.position ?: ""
                val companyName = user.clientCompany?.name ?: ""

                _state.value = LoadClientUserData(
                    userName = fullName,
                    detail = position,
                    companyName = companyName,
                )
            } else {
                Timber.d("setupForUser - undefined user role")
            }

            // Published for every role and true only for EXECUTOR.
            _state.value = ChangeRatingMode(mode = user.role == UserRole.EXECUTOR)
        }
        // Reset outside the coroutine, so it happens without waiting for the values above to be
        // published.
        selectMenuSection = SelectMenuSectionType.UNDEFINED
    }
    //endregion

    //region [ ДИАЛОГИ ]
    private fun openConfirmDialog() = launch(viewModelScope) {
        // The confirmation time is saved before the dialog state is published.
        interactor.saveConfirmLastTime()
        _state.value = ShowConfirmDialog(
            title = stringProvider.confirmTitle(),
            text = stringProvider.confirmText(),
            firstButtonText = stringProvider.confirmGoTaskButton(),
            secondButtonText = stringProvider.confirmSkipButton(),
        )
    }

    private fun openBalanceDialog() = launch(viewModelScope) {
        // The Show event is tracked before the dialog state is published, with the same parameters
        // as the later close and button events.
        analytics.uiEvent(
            screenType = RemoteScreenType.INFO_SCREEN_DIRECTOR_BALANCE,
            eventType = EventType.Show,
            params = getBalanceParams()
        )
        _state.value = ShowBalanceDialog(stringProvider.getBalanceItem())
    }
    //endregion
}
