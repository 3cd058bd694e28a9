package com.seldevex.dap.mobile.feature.onboarding.passport.startScreen.presentation.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.onboarding.passport.startScreen.IPassportPhotoStartScreenInteractor
import com.seldevex.dap.mobile.feature.onboarding.passport.startScreen.presentation.stringProvider.PassportPhotoStartScreenStringProvider
import javax.inject.Inject

/**
 * Only the abort dialog goes through state, followed by ClearState. Opening the screen, back and
 * forward navigation act directly with no state change.
 */
internal class PassportPhotoStartScreenViewModel @Inject constructor(
    private val interactor: IPassportPhotoStartScreenInteractor,
    private val analytics: IAnalyticsTrackerInteractor,
    private val stringProvider: PassportPhotoStartScreenStringProvider,
) : BaseViewModel() {

    private val _state = MutableLiveData<PassportPhotoStartScreenViewModelState>()
    val state: LiveData<PassportPhotoStartScreenViewModelState>
        get() = _state

    /**
     * Only logs the show event. It emits no state.
     */
    fun openScreen() {
        analytics.uiEvent(
            RemoteScreenType.PASSPORT_PHOTO_START_SCREEN,
            EventType.Show
        )
    }

    fun setupCancelDialogState() {
        // The abort event is logged before the dialog state is set.
        analytics.uiEvent(
            RemoteScreenType.PASSPORT_PHOTO_START_SCREEN,
            EventType.AbortDialog
        )
        // setValue must run on the main thread. ClearState follows because LiveData hands its
        // latest value to a new observer, which would otherwise show the dialog again.
        _state.value = ShowCancelDialog(
            title = stringProvider.getCancelDialogTitle(),
            subtitle = stringProvider.getCancelDialogSubtitle(),
        )
        _state.value = ClearState
    }

    fun navigateBack() {
        // Back is logged before navigating. Next and link navigation log nothing.
        analytics.uiEvent(
            RemoteScreenType.PASSPORT_PHOTO_START_SCREEN,
            EventType.Back
        )
        interactor.navigateToMain()
    }

    fun navigateNext() {
        interactor.navigateNext()
    }

    fun navigateLink(link: String) {
        interactor.navigateLink(link)
    }
}
