/*
 * Runs the personal signature screen. It logs analytics events, hands the drawn signature bitmap
 * to the interactor, and publishes screen states through LiveData. goNext shows loading right
 * away, then in a coroutine asks the interactor to send the data. It maps the result either to an
 * error state with a message, or to hiding the loading and moving on. The cancel dialog text comes
 * from the string provider, and goToMain logs a back event and leaves navigation to the
 * interactor.
 */
package com.seldevex.dap.mobile.feature.passport.personalSignature.presentation.viewModel

import javax.inject.Inject

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.passport.personalSignature.IPersonalSignatureInteractor
import com.seldevex.dap.mobile.feature.passport.personalSignature.domain.useCaseStates.NotFoundPhotosError
import com.seldevex.dap.mobile.feature.passport.personalSignature.domain.useCaseStates.NotFoundSignatureError
import com.seldevex.dap.mobile.feature.passport.personalSignature.domain.useCaseStates.SendPhotosAndSignatureError
import com.seldevex.dap.mobile.feature.passport.personalSignature.domain.useCaseStates.SendPhotosAndSignatureSuccess
import com.seldevex.dap.mobile.feature.passport.personalSignature.presentation.stringProvider.PersonalSignatureStringProvider

class PersonalSignatureViewModel @Inject constructor(
    private val interactor: IPersonalSignatureInteractor,
    private val analytics: IAnalyticsTrackerInteractor,
    private val stringProvider: PersonalSignatureStringProvider,
) : BaseViewModel() {

    /**
     * Read-only view of _state for observers. Only this class writes to it.
     */
    val state: LiveData<PersonalSignatureViewModelState>
        get() = _state
    /**
     * Created with no value, so observers receive nothing until setupInitState or another method
     * sets one.
     */
    private val _state: MutableLiveData<PersonalSignatureViewModelState> =
        MutableLiveData()

    fun openScreen() {
        analytics.uiEvent(
            screenType = RemoteScreenType.PASSPORT_PHOTO_SIGNATURE,
            eventType = EventType.Show,
        )
    }

    fun setupInitState() {
        _state.value = InitState
    }

    /**
     * Runs in viewModelScope, so it is cancelled when the ViewModel is cleared. It emits no state,
     * so the screen gets no signal when saving finishes.
     */
    fun saveSignatureImage(bitmap: Bitmap) {
        viewModelScope.launch {
            interactor.saveSignatureImage(bitmap)
        }
    }

    fun goNext() {
        // Set before launching, so the UI shows progress while sendData suspends. viewModelScope
        // runs on the main dispatcher, so the later .value writes are also allowed.
        _state.value = Loading
        viewModelScope.launch {
            val currentState = interactor.sendData()
            when (currentState) {
                // Both not-found outcomes use local strings, while SendPhotosAndSignatureError
                // carries its own message.
                NotFoundPhotosError -> _state.value =
                    ShowError(stringProvider.getNotFoundPhotosDescription())
                NotFoundSignatureError -> _state.value =
                    ShowError(stringProvider.getNotFoundSignatureDescription())
                is SendPhotosAndSignatureError -> _state.value =
                    ShowError(currentState.message)
                // HideLoading is emitted before navigating, so the loading indicator is cleared
                // even though no error follows.
                SendPhotosAndSignatureSuccess -> {
                    _state.value = HideLoading
                    interactor.goNext()
                }
            }
        }
    }

    fun setupCancelDialog() {
        analytics.uiEvent(
            screenType = RemoteScreenType.PASSPORT_PHOTO_SIGNATURE,
            eventType = EventType.AbortDialog,
        )
        // The analytics event is logged first, then the dialog title and subtitle are emitted as
        // one state.
        _state.value =
            ShowCancelDialog(
                stringProvider.getCancelDialogTitle(),
                stringProvider.getCancelDialogSubtitle(),
            )
    }

    fun goToMain() {
        analytics.uiEvent(
            screenType = RemoteScreenType.PASSPORT_PHOTO_SIGNATURE,
            eventType = EventType.Back,
        )
        // No state is emitted here. Leaving the screen is entirely up to the interactor.
        interactor.goMain()
    }

}
