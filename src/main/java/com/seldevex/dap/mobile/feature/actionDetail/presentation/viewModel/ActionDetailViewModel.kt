/*
 * Drives the action detail screen. loadAction publishes Loading, waits for the interactor's
 * result, then maps success to SetupAction and error to SetupError on a LiveData the view
 * observes. The other methods pass user actions to the interactor. A button tap first reports an
 * analytics event with the action's parameters, then opens the link in a coroutine.
 */
package com.seldevex.dap.mobile.feature.actionDetail.presentation.viewModel

import javax.inject.Inject

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.actionDetail.IActionDetailInteractor
import com.seldevex.dap.mobile.feature.actionDetail.domain.entity.GetActionError
import com.seldevex.dap.mobile.feature.actionDetail.domain.entity.GetActionSuccess

class ActionDetailViewModel @Inject constructor(
    private val interactor: IActionDetailInteractor,
    private val analytics: IAnalyticsTrackerInteractor
) : BaseViewModel() {

    private val stateData = MutableLiveData<ActionDetailViewModelState>()
    val state: LiveData<ActionDetailViewModelState> get() = stateData

    fun loadAction(actionId: String) {
        viewModelScope.launch {
            // Set before the request so the view shows loading while it runs, and again on every
            // later call to loadAction.
            stateData.value = ActionDetailViewModelState.Loading
            // The when is a statement with branches only for success and error, so any other
            // result leaves the state at Loading.
            when (val entity = interactor.getAction(actionId)) {
                is GetActionSuccess -> stateData.value =
                    ActionDetailViewModelState.SetupAction(entity.action)

                is GetActionError -> stateData.value =
                    ActionDetailViewModelState.SetupError(entity.error)
            }
        }
    }

    fun shareAction(actionId: String) {
        interactor.shareAction(actionId)
    }

    /**
     * The analytics event is sent synchronously before the link is launched, so it is recorded
     * even if opening the link fails.
     */
    fun goToButtonDeeplink(link: String, actionId: String) {
        analytics.uiEvent(
            RemoteScreenType.ACTION_PAGE,
            EventType.ActionPageButtonTap,
            interactor.getEventParams(actionId)
        )
        viewModelScope.launch { interactor.goToDeeplink(link) }
    }

    fun goBack(navHostController: NavHostController) {
        interactor.goBack(navHostController)
    }
}
