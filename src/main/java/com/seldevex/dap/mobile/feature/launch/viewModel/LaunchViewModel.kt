/*
 * Drives the launch screen. It keeps the pending deeplink, the push payload and a forced-update
 * flag, and passes routing, storage and analytics work to the interactor. startAuth and
 * checkUpdates run in viewModelScope and turn interactor results into LaunchViewModelState values
 * on the state LiveData. Their server and network error states carry a retry lambda that reruns
 * checkUpdates and a lambda that opens contacts. Every force-update analytics event reports
 * isForceUpdateNecessarily, so call setupForceUpdateNecessarily before the other force-update
 * events.
 */
package com.seldevex.dap.mobile.feature.launch.viewModel

import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.Link
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.launch.ILaunchInteractor
import com.seldevex.dap.mobile.feature.launch.domain.entity.DeeplinkRoutError
import com.seldevex.dap.mobile.feature.launch.domain.entity.DeeplinkRoutNetworkError
import com.seldevex.dap.mobile.feature.launch.domain.entity.DeeplinkRoutServerError
import com.seldevex.dap.mobile.feature.launch.domain.entity.ForceUpdateInConfigDisabled
import com.seldevex.dap.mobile.feature.launch.domain.entity.LegacyNewVersionNeeded
import com.seldevex.dap.mobile.feature.launch.domain.entity.NeedSetupConfiguration
import com.seldevex.dap.mobile.feature.launch.domain.entity.NeedSetupForceUpdate
import com.seldevex.dap.mobile.feature.launch.domain.entity.NoNeedSetupDeeplink
import com.seldevex.dap.mobile.feature.launch.domain.entity.RecommendedForceUpdate
import com.seldevex.dap.mobile.feature.launch.domain.entity.SetupConfigurationNetworkError
import com.seldevex.dap.mobile.feature.launch.domain.entity.SetupConfigurationServerError
import com.seldevex.dap.mobile.feature.launch.domain.entity.SetupDeeplink
import com.seldevex.dap.mobile.feature.launch.domain.entity.SoftUpdate
import com.seldevex.dap.mobile.uikit.block.data.RowsItem

import timber.log.Timber
import javax.inject.Inject

internal class LaunchViewModel @Inject constructor(
    private val interactor: ILaunchInteractor,
    private val analytics: IAnalyticsTrackerInteractor
) : BaseViewModel() {

    /**
     * Read by checkAuth when startAuth's coroutine runs; null means no deeplink. Each
     * setupDeepLink overload can replace it, and clearDeeplink resets it.
     */
    private var deeplink: String? = null
    /**
     * Sent to both checkAuth and routMain; this class never clears it.
     */
    private var pushMessage: String? = null
    /**
     * Written through value, which LiveData only accepts on the main thread; viewModelScope
     * launches on the main dispatcher, so the coroutine bodies meet this.
     */
    private val mutableState = MutableLiveData<LaunchViewModelState>()
    /**
     * Stays false until setupForceUpdateNecessarily sets it, and is passed to getAnalyticsParams
     * for every force-update event.
     */
    private var isForceUpdateNecessarily: Boolean = false

    val state: LiveData<LaunchViewModelState>
        get() = mutableState

    fun getAdjustDeeplink(): String? {
        return interactor.getAdjustDeeplink()
    }

    /**
     * The flag is stored before the open event is sent, so that event already carries the new
     * value.
     */
    fun setupForceUpdateNecessarily(isNecessarily: Boolean) {
        isForceUpdateNecessarily = isNecessarily
        eventOpenForceUpdate()
    }

    fun setupPushMessage(pushData: String) {
        pushMessage = pushData
    }

    /**
     * Only a SetupDeeplink result replaces the stored deeplink. NoNeedSetupDeeplink keeps any
     * earlier value and only logs.
     */
    fun setupDeepLink(uri: Uri) {
        when (val setupDeeplink = interactor.setupDeepLink(uri = uri)) {
            is SetupDeeplink -> {
                deeplink = setupDeeplink.deeplink
            }

            NoNeedSetupDeeplink -> {
                Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
            }
        }
    }

    /**
     * Overwrites without checks, so passing null drops any pending deeplink.
     */
    fun setupDeepLink(deeplink: String?) {
        this.deeplink = deeplink
    }

    fun clearDeeplink() {
        deeplink = null
    }

    fun checkFirstTimeRunApp(): Boolean {
        return interactor.checkFirstTimeRunApp()
    }

    fun saveAppRunnFirstTime() {
        interactor.saveAppRunFirstTime()
    }

    /**
     * pushMessage and deeplink are read inside the coroutine, so set them before this call.
     * Results other than the three error types are only logged here.
     */
    fun startAuth(isLongTempo: Boolean) {
        viewModelScope.launch {
            when (val result = interactor.checkAuth(pushMessage, deeplink, isLongTempo)) {
                is DeeplinkRoutError -> {
                    mutableState.value = ShowError(result.message)
                }
                is DeeplinkRoutServerError -> {
                    // The lambdas capture isLongTempo. For example, a server error after
                    // startAuth(true) gives a retry that runs checkUpdates(true), not startAuth.
                    mutableState.value = SetupServerError(
                        { checkUpdates(isLongTempo) },
                        { routContacts() }
                    )
                }
                is DeeplinkRoutNetworkError -> {
                    mutableState.value = SetupInternetError(
                        { checkUpdates(isLongTempo) },
                        { routContacts() }
                    )
                }
                else -> {
                    Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
                }
            }
        }
    }

    fun initZendesk() {
        viewModelScope.launch {
            interactor.initZendesk()
        }
    }

    /**
     * Each retry lambda calls this method again, so every tap on retry starts a new check with the
     * same isLongTempo.
     */
    fun checkUpdates(isLongTempo: Boolean) {
        viewModelScope.launch {
            // Five of the outcomes collapse to three states. ForceUpdateInConfigDisabled and
            // NeedSetupConfiguration both give SetupConfiguration, and the three update outcomes
            // all give SetupForceUpdate with their updates.
            when (val state = interactor.checkConfigurationAndForceUpdateState(isLongTempo)) {
                is ForceUpdateInConfigDisabled,
                NeedSetupConfiguration -> {
                    mutableState.value = SetupConfiguration
                }
                is NeedSetupForceUpdate -> {
                    mutableState.value = SetupForceUpdate(state.updates)
                }
                is SoftUpdate -> {
                    mutableState.value = SetupSoftUpdate
                }
                is RecommendedForceUpdate -> {
                    mutableState.value = SetupForceUpdate(state.updates)
                }
                is LegacyNewVersionNeeded -> {
                    mutableState.value = SetupForceUpdate(state.updates)
                }
                // SetupConfigurationNetworkError and SetupConfigurationServerError are matched by
                // equality, not by type, unlike most other branches.
                SetupConfigurationNetworkError -> {
                    mutableState.value = SetupInternetError(
                        { checkUpdates(isLongTempo) },
                        { routContacts() }
                    )
                }
                SetupConfigurationServerError -> {
                    mutableState.value = SetupServerError(
                        { checkUpdates(isLongTempo) },
                        { routContacts() }
                    )
                }
            }
        }
    }

    fun routChooseRole() {
        viewModelScope.launch {
            interactor.routChooseRole()
        }
    }

    /**
     * The Update event, built with the link and true, is sent before routing, so it is recorded
     * even if routing leaves the screen.
     */
    fun routForceUpdate(link: String) {
        analytics.uiEvent(
            RemoteScreenType.FORCE_UPDATE_SCREEN,
            EventType.Update,
            interactor.getAnalyticsParams(link, true, isForceUpdateNecessarily)
        )
        interactor.routForceUpdate(link)
    }

    /**
     * Unlike the open, update and contact events, this one passes false as the second argument.
     */
    fun eventCloseForceUpdate() {
        analytics.uiEvent(
            RemoteScreenType.FORCE_UPDATE_SCREEN,
            EventType.Close,
            interactor.getAnalyticsParams(null, false, isForceUpdateNecessarily)
        )
    }

    private fun eventOpenForceUpdate() {
        analytics.uiEvent(
            RemoteScreenType.FORCE_UPDATE_SCREEN,
            EventType.Open,
            interactor.getAnalyticsParams(null, true, isForceUpdateNecessarily)
        )
    }

    fun routLogin(userRole: String) {
        interactor.routLogin(userRole = userRole)
    }

    fun routMain() {
        interactor.routMain(pushMessage)
    }

    fun routContacts() {
        interactor.routContacts()
    }

    /**
     * Only this path sends the Contact event; the error-state lambdas call routContacts directly
     * and send no event.
     */
    fun routContactsFromForceUpdate() {
        analytics.uiEvent(
            RemoteScreenType.FORCE_UPDATE_SCREEN,
            EventType.Contact,
            interactor.getAnalyticsParams(null, true, isForceUpdateNecessarily)
        )
        routContacts()
    }

    fun getForceUpdateItems(links: List<Link>): List<RowsItem> {
        return interactor.getForceUpdateItems(links)
    }

    fun clearQuickFilters() {
        interactor.clearQuickFilters()
    }

    fun isNewYear(): Boolean {
        return interactor.isNewYear()
    }

    /**
     * The stored deeplink replaces the current one, even when it is null, before startAuth, so
     * checkAuth sees it.
     */
    fun setupStorageDeeplinkAndAuth(isLongTempo: Boolean) {
        setupDeepLink(interactor.getStorageDeeplink())
        startAuth(isLongTempo)
    }
}
