/*
 * Loads and shows a person's fiscal status on a profile screen. Self-employment is checked first,
 * and partnership is checked only for self-employed users. Each step pushes a new
 * ProfileFiscalViewModelState into one LiveData, so the screen receives a sequence of steps:
 * loading rows, fiscal row, self-employment row, partnership row, then the info view. selfState
 * and partnerState are filled in as results arrive and are sent with every analytics event, while
 * initTime times the loader for the back event. Most public actions come in two overloads, with or
 * without a NavHostController, which differ only in which interactor navigation overload they
 * call.
 */
package com.seldevex.dap.mobile.feature.profile.fiscal.presentation.viewModel

import javax.inject.Inject

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.analytics.domain.entity.PartnerState
import com.seldevex.dap.mobile.analytics.domain.entity.SelfEmplState
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.components.fns.domain.entity.SetupPartnershipError
import com.seldevex.dap.mobile.feature.components.fns.domain.entity.SetupPartnershipSuccess
import com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable.domain.entity.CheckPartnershipError
import com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable.domain.entity.UserNotPartnership
import com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable.domain.entity.UserPartnership
import com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable.domain.entity.UserPendingPartnership
import com.seldevex.dap.mobile.feature.marketplace.taskReview.domain.entity.CheckSelfEmploymentError
import com.seldevex.dap.mobile.feature.marketplace.taskReview.domain.entity.UserNotSelfEmployment
import com.seldevex.dap.mobile.feature.marketplace.taskReview.domain.entity.UserSelfEmployment
import com.seldevex.dap.mobile.feature.profile.fiscal.IProfileFiscalInteractor
import com.seldevex.dap.mobile.feature.profile.fiscal.presentation.provider.ProfileFiscalStringProvider
import com.seldevex.dap.mobile.feature.profile.fiscal.presentation.view.data.ProfileFiscalState
import kotlinx.coroutines.Dispatchers

class ProfileFiscalViewModel @Inject constructor(
    private val interactor: IProfileFiscalInteractor,
    private val analytics: IAnalyticsTrackerInteractor,
    private val stringProvider: ProfileFiscalStringProvider
) : BaseViewModel() {

    /**
     * Read-only view of mutableState. Several values are often assigned back to back, so observers
     * should treat each value as a step rather than expect only the final snapshot.
     */
    val state: LiveData<ProfileFiscalViewModelState> get() = mutableState
    private val mutableState = MutableLiveData<ProfileFiscalViewModelState>()

    /**
     * Reset at the start of every load, so the back event measures time since the latest load. For
     * example, a load starting at 10000 ms and back at 12500 ms reports 2500.
     */
    private var initTime = System.currentTimeMillis()
    /**
     * Both states stay Undefined until a result arrives, so a back or link event sent mid-load
     * reports Undefined.
     */
    private var selfState: SelfEmplState = SelfEmplState.Undefined
    private var partnerState: PartnerState = PartnerState.Undefined

    /**
     * Routes the error and the partnership step through the interactor's own navigation overloads,
     * without a host controller.
     */
    fun loadStatus(codeInn: String) {
        loadFiscalStatus(
            codeInn = codeInn,
            actionError = { interactor.navigateFNSError() },
            actionSelfEmployment = { checkPartnership() }
        )
    }

    fun loadStatus(codeInn: String, hostController: NavHostController) {
        loadFiscalStatus(
            codeInn = codeInn,
            actionError = { interactor.navigateFNSError(hostController) },
            actionSelfEmployment = { checkPartnership(hostController) }
        )
    }

    /**
     * The loader rows and fiscal row are shown before the suspending self-employment check. On
     * error only actionError runs, so the loader is not hidden and both states stay Undefined.
     */
    private fun loadFiscalStatus(
        codeInn: String,
        actionError: () -> Unit,
        actionSelfEmployment: () -> Unit
    ) {
        initTime = System.currentTimeMillis()
        viewModelScope.launch {
            mutableState.value = ProfileFiscalViewModelState.ShowLoadingState(
                items = stringProvider.getSelfAndPartnershipLoading()
            )
            mutableState.value = ProfileFiscalViewModelState.SetupFiscal(
                item = stringProvider.getFiscalState(codeInn)
            )
            // Only the self-employed branch goes on to the partnership check. The other two
            // branches end here.
            when (interactor.checkSelfEmployment()) {
                is CheckSelfEmploymentError -> {
                    actionError.invoke()
                }

                UserNotSelfEmployment -> {
                    mutableState.value = ProfileFiscalViewModelState.SetupSelfEmployee(
                        item = stringProvider.getSelfEmployeeNoState()
                    )
                    // A user who is not self-employed gets the empty partnership row without a
                    // partnership request.
                    mutableState.value = ProfileFiscalViewModelState.SetupPartnership(
                        item = stringProvider.getPartnershipEmptyState()
                    )
                    // Both states are set before hideLoader, so the Show event it sends carries No
                    // and NotGranted.
                    selfState = SelfEmplState.No
                    partnerState = PartnerState.NotGranted
                    hideLoader()
                }

                UserSelfEmployment -> {
                    mutableState.value = ProfileFiscalViewModelState.SetupSelfEmployee(
                        item = stringProvider.getSelfEmployeeYesState()
                    )
                    // Set before actionSelfEmployment, so the partnership stage and its Show event
                    // report Yes.
                    selfState = SelfEmplState.Yes
                    // Starts the partnership check in a separate coroutine. The loader stays up
                    // until that check resolves.
                    actionSelfEmployment.invoke()
                }
            }
        }
    }

    /**
     * Hands the INN to the interactor and then asks the screen to show its copy confirmation.
     */
    fun navigateCopy(codeInn: String) {
        interactor.navigateCopy(codeInn)
        mutableState.value = ProfileFiscalViewModelState.ShowCopyDialog
    }

    /**
     * Navigation always happens, but a back event is logged only if the screen was still in its
     * Loading state.
     */
    fun navigateBack(state: ProfileFiscalState) {
        interactor.navigateBack()
        eventLoaderScreen(state)
    }

    fun navigateBack(state: ProfileFiscalState, hostController: NavHostController) {
        interactor.navigateBack(hostController)
        eventLoaderScreen(state)
    }

    /**
     * The event goes out before navigation, using the states known at that moment.
     */
    fun navigateSelfEmployeeLink() {
        eventScreen(EventType.SelfEmplInfo)
        interactor.navigateSelfEmployeeLink(link = stringProvider.getSelfEmployeeLink())
    }

    fun navigateSelfEmployeeLink(hostController: NavHostController) {
        eventScreen(EventType.SelfEmplInfo)
        interactor.navigateSelfEmployeeLink(
            link = stringProvider.getSelfEmployeeLink(),
            hostController = hostController
        )
    }

    fun navigateMyTax() {
        eventScreen(EventType.SelfEmplButton)
        interactor.navigateMyTax()
    }

    fun navigatePartnershipTutorial() {
        eventScreen(EventType.PartnerInfo)
        interactor.navigatePartnershipTutorial()
    }

    fun navigatePartnershipTutorial(hostController: NavHostController) {
        eventScreen(EventType.PartnerInfo)
        interactor.navigatePartnershipTutorial(hostController)
    }

    fun navigateSupport() {
        interactor.navigateSupport()
    }

    fun navigateCopyLink(link: String) {
        interactor.goToCopyLink(link)
    }

    /**
     * The loader covers the setup request. In both outcomes it is hidden before the result state,
     * so the error or success view is not drawn under it.
     */
    fun updatePartnership() {
        eventScreen(EventType.PartnerButton)
        viewModelScope.launch {
            mutableState.value = ProfileFiscalViewModelState.ShowLoader
            when (interactor.setupPartnership()) {
                is SetupPartnershipError -> {
                    mutableState.value = ProfileFiscalViewModelState.HideLoader
                    mutableState.value = ProfileFiscalViewModelState.ShowErrorState
                }

                SetupPartnershipSuccess -> {
                    mutableState.value = ProfileFiscalViewModelState.HideLoader
                    mutableState.value = ProfileFiscalViewModelState.ShowSuccessState
                    // After a successful request, the partnership row switches to pending without
                    // reloading the status.
                    mutableState.value = ProfileFiscalViewModelState.SetupPartnership(
                        item = stringProvider.getPartnershipPendingState()
                    )
                }
            }
        }
    }

    /**
     * Used when loadStatus was called without a host controller.
     */
    private fun checkPartnership() {
        checkPartnershipStatus(
            actionError = { interactor.navigateFNSError() }
        )
    }

    private fun checkPartnership(hostController: NavHostController) {
        checkPartnershipStatus(
            actionError = { interactor.navigateFNSError(hostController) }
        )
    }

    /**
     * Replaces the loading rows with the partnership-only list, then maps each result to one row
     * and one PartnerState: not a partner gives NotGranted, pending gives Requested, partner gives
     * Granted. On error only actionError runs, and the loader stays.
     */
    private fun checkPartnershipStatus(
        actionError: () -> Unit
    ) {
        viewModelScope.launch {
            mutableState.value = ProfileFiscalViewModelState.ShowLoadingState(
                items = stringProvider.getPartnershipLoading()
            )
            when (interactor.checkPartnership()) {
                is CheckPartnershipError -> {
                    actionError.invoke()
                }

                UserNotPartnership -> {
                    mutableState.value = ProfileFiscalViewModelState.SetupPartnership(
                        item = stringProvider.getPartnershipNoState()
                    )
                    partnerState = PartnerState.NotGranted
                    hideLoader()
                }

                UserPendingPartnership -> {
                    mutableState.value = ProfileFiscalViewModelState.SetupPartnership(
                        item = stringProvider.getPartnershipPendingState()
                    )
                    partnerState = PartnerState.Requested
                    hideLoader()
                }

                UserPartnership -> {
                    mutableState.value = ProfileFiscalViewModelState.SetupPartnership(
                        item = stringProvider.getPartnershipYesState()
                    )
                    partnerState = PartnerState.Granted
                    hideLoader()
                }
            }
        }
    }

    /**
     * The coroutine is launched on Main, so it runs after the current code gives up the thread.
     * The Show event therefore reads whatever states are set by then.
     */
    private fun hideLoader() {
        viewModelScope.launch(Dispatchers.Main) {
            // Shows the fully loaded rows before switching to the info view.
            mutableState.value = ProfileFiscalViewModelState.ShowLoadingState(
                items = stringProvider.getLoaded()
            )
            mutableState.value = ProfileFiscalViewModelState.ShowInfoState
            eventScreen(EventType.Show)
        }
    }

    /**
     * Every event carries interactor-built params from the current selfState and partnerState.
     */
    private fun eventScreen(typeEvent: EventType) {
        analytics.uiEvent(
            screenType = RemoteScreenType.PROFILE_FISCAL_SCREEN,
            eventType = typeEvent,
            params = interactor.getInfoParams(selfState, partnerState)
        )
    }

    /**
     * Elapsed time is now minus initTime, so it spans from the latest loadStatus call to the back
     * press.
     */
    private fun eventLoaderScreen(state: ProfileFiscalState) {
        if (state == ProfileFiscalState.Loading) {
            analytics.uiEvent(
                screenType = RemoteScreenType.PROFILE_FISCAL_LOADER_SCREEN,
                eventType = EventType.Back,
                params = interactor.getBackParams(System.currentTimeMillis() - initTime)
            )
        }

    }
}
