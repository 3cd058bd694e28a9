/*
 * Runs the deeplink phone-entry screen: it stores the typed phone, validates it on login, calls
 * the interactor and posts each outcome as a DeeplinkPhoneInputViewModelState on one LiveData.
 * Success navigates to confirmation; a failure shows an error and starts a one-second
 * CountDownTimer seeded from the server retry time, which posts SetupTimer until HideTimer.
 */
package com.seldevex.dap.mobile.feature.deeplinkOnboarding.phoneInput.presentation.viewModel

import kotlinx.coroutines.launch
import android.os.CountDownTimer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.deeplinkOnboarding.phoneInput.IDeeplinkPhoneInputInteractor
import com.seldevex.dap.mobile.feature.deeplinkOnboarding.phoneInput.presentation.stringProvider.DeeplinkInputStringProvider
import com.seldevex.dap.mobile.feature.onboarding.phoneInput.domain.responseStates.PhoneInputError
import com.seldevex.dap.mobile.feature.onboarding.phoneInput.domain.responseStates.PhoneInputSuccess
import com.seldevex.dap.mobile.uikit.screens.login.phoneInput.data.PhoneInputInfo
import kotlinx.coroutines.Dispatchers
import javax.inject.Inject

internal class DeeplinkPhoneInputViewModel @Inject constructor(
    private val interactor: IDeeplinkPhoneInputInteractor,
    private val stringProvider: DeeplinkInputStringProvider,
) : BaseViewModel() {

    private val _state = MutableLiveData<DeeplinkPhoneInputViewModelState>()
    val state: LiveData<DeeplinkPhoneInputViewModelState>
        get() = _state

    val item: PhoneInputInfo
        get() = interactor.getScreenItem()

    private var userPhone: MutableState<String> = mutableStateOf("")

    /**
     * Reposts the stored phone as valid, so the screen gets its field back; empty before
     * setupPhone.
     */
    fun init() {
        viewModelScope.launch(Dispatchers.Main) {
            _state.value = SetupPhone(phone = userPhone.value, isValid = true)
        }
    }

    /**
     * Saves the typed phone and marks it valid, clearing an invalid flag from an earlier login.
     */
    fun setupPhone(phone: String) {
        userPhone.value = phone
        viewModelScope.launch(Dispatchers.Main) {
            _state.value = SetupPhone(phone, true)
        }
    }

    /**
     * Posts ShowPhoneLoader first, then runs the caller's action in the same main-thread
     * coroutine.
     */
    fun login(action: () -> Unit) {
        viewModelScope.launch {
            _state.value = ShowPhoneLoader
            action()
        }
    }

    /**
     * Logs in with the phone last saved by setupPhone; token defaults to empty.
     */
    fun login(hostController: NavHostController, token: String = "") {
        login(hostController, userPhone.value, token)
    }

    fun goBack() {
        interactor.goBack()
    }

    fun goSupport() {
        interactor.goSupport()
    }

    private fun login(
        hostController: NavHostController,
        phone: String,
        token: String
    ) {
        if (phone.isEmpty()) {
            _state.value = EmptyPhoneError
        } else if (!interactor.isPhoneValid(phone)) {
            _state.value = SetupPhone(phone, false)
        } else {
            // The formatted phone goes to the interactor and the confirmation screen, while states
            // keep the raw typed phone.
            val formattedPhone = interactor.getFormattedPhone(phone)
            viewModelScope.launch {
                when (val state = interactor.login(formattedPhone, token)) {
                    is PhoneInputError -> {
                        // The server retry time seeds the countdown; HidePhoneLoader comes before
                        // the error because each LiveData set reaches active observers
                        // immediately, in order.
                        smsTimeout = state.error.retryTime
                        _state.value = HidePhoneLoader
                        _state.value = ShowPhoneErrorMessage(
                            phone = phone,
                            message = state.error.errorMessage
                        )
                        startTimer(phone)
                    }

                    is PhoneInputSuccess -> {
                        if (state.isSuccess) {
                            _state.value = LoginSuccess(phone)
                            interactor.goConfirmation(hostController, formattedPhone, state.retryTime)
                        } else {
                            smsTimeout = state.retryTime
                            // An unsuccessful result with an empty message falls back to the
                            // default SMS error.
                            val error =
                                if (state.message.isEmpty()) stringProvider.getDefaultSmsError()
                                else state.message
                            _state.value = HidePhoneLoader
                            _state.value = ShowPhoneErrorMessage(phone = phone, message = error)
                            startTimer(phone)
                        }
                    }
                }
            }
        }
    }

    /**
     * Countdown length in seconds: 30 until a server reply sets it, then rewritten on each tick.
     */
    private var smsTimeout: Int = 30
    private var handler: CountDownTimer? = null

    private fun startTimer(phone: String) {
        // Cancels any earlier countdown, so repeated failures leave one timer posting SetupTimer.
        stopTimer()
        handler = object : CountDownTimer(smsTimeout * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds the remaining milliseconds up to whole seconds: 29400 ms gives (29400 +
                // 999) / 1000 = 30.
                smsTimeout = ((millisUntilFinished + 999L) / 1000L).toInt()
                updateTimer(smsTimeout)
            }

            override fun onFinish() {
                _state.value = HideTimer(phone)
                stopTimer()
            }
        }.also {
            // Posts the full time before start, so the first value shows at once.
            updateTimer(smsTimeout)
            it.start()
        }
    }

    private fun stopTimer() {
        handler?.cancel()
        handler = null
    }

    /**
     * Cancelling here stops ticks from posting to a cleared view model.
     */
    override fun onCleared() {
        stopTimer()
        super.onCleared()
    }

    private fun updateTimer(retryTime: Int) {
        _state.value = SetupTimer(
            minutes = retryTime / 60,
            seconds = retryTime % 60
        )
    }

    companion object
}
