/*
 * Drives the push permission request step: it logs screen and result events to analytics, signals
 * the UI through state LiveData to show the permission prompt, and leaves navigation to the
 * interactor. The UI calls requestPushPermission, then reports the outcome through
 * eventPushPermissionResult or leaves through skipPushesScreen, and both of these continue through
 * goMainBottomNav. openAppSettings sets a flag that checkPushPermissionEnabled reads, so re-checks
 * happen only after that call.
 */
package com.seldevex.dap.mobile.feature.onboarding.pushPermissionRequest.presentation.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.analytics.domain.entity.ParameterType
import com.seldevex.dap.mobile.analytics.domain.entity.PermissionResult
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.onboarding.pushPermissionRequest.IPushPermissionRequestInteractor
import javax.inject.Inject

class PushPermissionRequestViewModel @Inject constructor(
    private val interactor: IPushPermissionRequestInteractor,
    private val analytics: IAnalyticsTrackerInteractor
) : BaseViewModel() {

    /**
     * Only openAppSettings sets this, and nothing here resets it, so once it is set every later
     * re-check call reaches the interactor.
     */
    private var userOpenAppSettings = false
    private val stateData = MutableLiveData<PushPermissionRequestViewModelState>()
    val state: LiveData<PushPermissionRequestViewModelState> = stateData

    fun eventShowScreen() {
        analytics.uiEvent(RemoteScreenType.PUSH_ACCESS_SCREEN, EventType.Show)
    }

    fun requestPushPermission() {
        viewModelScope.launch {
            // Posts the RequestPushPermission signal for the observer to act on.
            stateData.value = RequestPushPermission
        }
    }

    // Only re-checks once the user has been sent to the app settings
    fun checkPushPermissionEnabled(hostController: NavHostController) {
        if (userOpenAppSettings) {
            viewModelScope.launch {
                interactor.checkPushPermissionEnabled(hostController)
            }
        }
    }

    fun openAppSettings() {
        userOpenAppSettings = true
        interactor.openAppSettings()
    }

    fun eventPushPermissionResult(enabled: Boolean, hostController: NavHostController) {
        // Maps true to Granted and false to Denied, and that result's tag is sent under the
        // PushPermission parameter key.
        val result = if (enabled) PermissionResult.Granted else PermissionResult.Denied
        analytics.uiEvent(
            screenType = RemoteScreenType.PUSH_ACCESS_SCREEN,
            eventType = EventType.AllowButtonClick,
            params = mapOf(ParameterType.PushPermission.tag to result.tag)
        )
        viewModelScope.launch {
            interactor.goMainBottomNav(hostController)
        }
    }


    fun skipPushesScreen(hostController: NavHostController) {
        // Logs a Skip event, then moves on through the same interactor call as the result path.
        analytics.uiEvent(RemoteScreenType.PUSH_ACCESS_SCREEN, EventType.Skip)
        viewModelScope.launch {
            interactor.goMainBottomNav(hostController)
        }
    }
}
