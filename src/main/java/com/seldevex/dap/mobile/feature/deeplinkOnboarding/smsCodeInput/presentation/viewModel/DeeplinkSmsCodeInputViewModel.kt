/*
 * Drives an SMS-code confirmation screen by pushing a sequence of state objects through one
 * LiveData. setupData stores the phone and retry seconds, renders the phone and screen info, and
 * starts a countdown; it must run first, since phone starts empty and is sent with every request.
 * confirm sends the code and maps each result to loader, error, dialog or navigation states, while
 * sendCodeAgain requests a new code and restarts the countdown from the server's retry time. The
 * counters, smsTimeout and the single timer are shared by these paths, and showError picks an
 * inline message or a dialog from the call-confirmation flag.
 */
package com.seldevex.dap.mobile.feature.deeplinkOnboarding.smsCodeInput.presentation.viewModel

import android.os.CountDownTimer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.domain.entity.models.user.LeadData
import com.seldevex.dap.mobile.core.domain.entity.models.user.PhoneCodeData
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.deeplinkOnboarding.smsCodeInput.IDeeplinkSmsCodeInputInteractor
import com.seldevex.dap.mobile.feature.deeplinkOnboarding.smsCodeInput.presentation.stringProvider.DeeplinkSmsCodeInputStringProvider
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.domain.entity.SendCodeError
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.domain.entity.SendCodeSuccess
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.domain.entity.UserCodeError
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.domain.entity.UserError
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.domain.entity.UserInactive
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.domain.entity.UserLead
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.domain.entity.UserLeadError
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.domain.entity.UserRegistrationError

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay

import timber.log.Timber
import javax.inject.Inject

internal class DeeplinkSmsCodeInputViewModel @Inject constructor(
    private val interactor: IDeeplinkSmsCodeInputInteractor,
    private val analytics: IAnalyticsTrackerInteractor,
    private val stringProvider: DeeplinkSmsCodeInputStringProvider
) : BaseViewModel() {
    /**
     * Every screen update goes through here, often several in a row; LiveData keeps only the
     * latest value, so the last state set in a burst is what a newly attached observer receives.
     */
    private val mutableState =
        MutableLiveData<DeeplinkSmsCodeInputViewModelState>()
    val state: LiveData<DeeplinkSmsCodeInputViewModelState>
        get() = mutableState

    private var phone = ""
    /**
     * Incremented before each resend request and passed to the interactor; only setupData resets
     * it.
     */
    private var callAttempts = 0
    /**
     * Counts only UserCodeError results and is reset to 0 once it reaches 3; setupData does not
     * reset it.
     */
    private var wrongCodeCount = 0
    /**
     * Remaining seconds, overwritten by setupData, by resend responses and by every tick;
     * startTimer always counts down from its current value.
     */
    private var smsTimeout = 30
    /**
     * The running countdown, or null once stopped, so at most one timer ticks.
     */
    private var handler: CountDownTimer? = null
    fun setupData(phone: String, retryTime: Int) {
        callAttempts = 0
        this.phone = phone
        smsTimeout = retryTime
        showScreenData()
        startTimer()
    }

    /**
     * Shows the loader first, and every result branch hides it before emitting anything else.
     */
    fun confirm(hostController: NavHostController, code: String, leadData: LeadData) {
        viewModelScope.launch {
            val deviceId = analytics.getAppMetricaDeviceId()
            val data = PhoneCodeData(phone, deviceId, code)

            mutableState.value = ShowSmsLoader
            val result = interactor.confirm(data, leadData)
            when (result) {
                // Only a wrong code counts toward the three-attempt limit; UserError takes the
                // same error path without incrementing.
                UserCodeError -> {
                    mutableState.value = HideSmsLoader
                    wrongCodeCount++
                    processConfirmError(hostController)
                }

                is UserError -> {
                    mutableState.value = HideSmsLoader
                    processConfirmError(hostController)
                }

                is UserRegistrationError -> {
                    mutableState.value = HideSmsLoader
                    mutableState.value = ShowSmsErrorMessage(result.message)
                }

                UserInactive -> {
                    mutableState.value = HideSmsLoader
                    val message = stringProvider.getInactiveError()
                    // The dialog's action logs the user out.
                    mutableState.value = ShowCancelDialog(message) { interactor.logout() }
                }

                is UserLeadError -> {
                    mutableState.value = HideSmsLoader
                    mutableState.value = ShowError(result.message)
                    // Emitted after the message so the retained value is ClearState rather than
                    // the error.
                    mutableState.value = ClearState
                    // Navigation waits one second inside the coroutine, so it is skipped if
                    // viewModelScope is cancelled first.
                    delay(1000)
                    interactor.goPassport()
                }

                is UserLead -> {
                    mutableState.value = HideSmsLoader
                    mutableState.value = ShowSheet(result.item)
                    mutableState.value = ClearState
                }

                else -> mutableState.value = HideSmsLoader
            }
        }
    }

    /**
     * Shows the loader and runs the caller's action; the loader is not hidden here, only by a
     * later state such as a resend result.
     */
    fun sendCodeAgain(action: () -> Unit) {
        viewModelScope.launch {
            mutableState.value = ShowSmsLoader
            action.invoke()
        }
    }

    /**
     * callAttempts is bumped synchronously before launching, so the first resend after setupData
     * sends 1. Both result branches restart the countdown from the returned retry time and refresh
     * the screen data.
     */
    fun sendCodeAgain(token: String = "") {
        callAttempts++
        viewModelScope.launch {
            val result = interactor.sendCodeAgain(phone, callAttempts, token)
            when (result) {
                is SendCodeSuccess -> {
                    mutableState.value = HideSmsLoader
                    mutableState.value = ShowButtonWithDelay
                    smsTimeout = result.retryTime
                    // The timer restarts either way; a failed send only adds a message, falling
                    // back to the default SMS error text when the returned message is empty.
                    if (result.isSuccess) {
                        startTimer()
                    } else {
                        mutableState.value =
                            ShowSmsErrorMessage(result.message.ifEmpty { stringProvider.getDefaultSmsError() })
                        startTimer()
                    }
                    showScreenData()
                }

                is SendCodeError -> {
                    smsTimeout = result.error.retryTime
                    mutableState.value = HideSmsLoader
                    // The action only logs, so in dialog mode dismissing it changes nothing else.
                    showError(result.error.errorMessage) {
                        Timber.d(
                            LogsMessages.NoActionRequired.message,
                            LogsTypes.NoActionRequiredType
                        )
                    }
                    startTimer()
                    showScreenData()
                }
            }
        }
    }

    fun eventAutofillStatus(enabled: Boolean) {
        if (enabled) {
            analytics.uiEvent(
                screenType = RemoteScreenType.LOGIN_SMS_CODE_INPUT,
                eventType = EventType.AutofillEnabled
            )
        }
    }

    fun eventAutofillInputTap() {
        analytics.uiEvent(
            screenType = RemoteScreenType.LOGIN_SMS_CODE_INPUT,
            eventType = EventType.AutofillInputTap
        )
    }

    /**
     * Cancels any previous timer first. With smsTimeout 90 it runs 90,000 ms, ticking every
     * second.
     */
    fun startTimer() {
        stopTimer()
        handler = object : CountDownTimer(smsTimeout * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds up to whole seconds, so 89,400 ms left shows as 90, not 89.
                smsTimeout = ((millisUntilFinished + 999L) / 1000L).toInt()
                updateTimer(smsTimeout)
            }

            override fun onFinish() {
                mutableState.value = ShowFinishTimer
                stopTimer()
            }
        }
        // Emits the starting value at once so the display is correct before the first tick.
        updateTimer(smsTimeout)
        handler?.start()
    }

    fun goBack(hostController: NavHostController) {
        interactor.goBack(hostController)
    }

    fun goSupport() {
        interactor.goSupport()
    }

    fun goPassport() {
        interactor.goPassport()
    }

    /**
     * Read on every call, not cached, so the flag can differ between calls.
     */
    private fun checkFeatureCallConfirmation() = interactor.isCallConfirmation()

    /**
     * E.g. the third consecutive UserCodeError makes the count 3: it resets to 0 and the
     * too-many-attempts message navigates back; below 3 the incorrect-code message clears the
     * entered code.
     */
    private fun processConfirmError(hostController: NavHostController) {
        if (wrongCodeCount >= 3) {
            wrongCodeCount = 0
            val message = stringProvider.getTooManyAttempts(checkFeatureCallConfirmation())
            showError(message = message, action = { interactor.goBack(hostController) })
            return
        }
        val message = stringProvider.getIncorrectCode(checkFeatureCallConfirmation())
        showError(message = message, action = { mutableState.value = ClearCode })
    }

    /**
     * In call-confirmation mode the action runs immediately after the inline message; otherwise it
     * is deferred to the dialog.
     */
    private fun showError(message: String, action: () -> Unit) {
        if (checkFeatureCallConfirmation()) {
            mutableState.value = ShowSmsErrorMessage(message)
            action.invoke()
        } else {
            mutableState.value = ShowCancelDialog(message, action)
        }
    }

    /**
     * Matches two leading characters then ten digits, e.g. "+71234567890" becomes "+7 123 456 78
     * 90"; a phone that does not match is shown unchanged.
     */
    private fun showScreenData() {
        // Splits the phone number into digit groups for display
        val phoneText = phone
            .replace(Regex("(.{2})(\\d{3})(\\d{3})(\\d{2})(\\d{2})"), "$1 $2 $3 $4 $5")
        // ClearCode is emitted first, so every setupData and resend response wipes any code
        // already entered.
        viewModelScope.launch(Dispatchers.Main) {
            val result = interactor.getScreenItem()
            mutableState.value = ClearCode
            mutableState.value = ShowPhone(phoneText, result.text)
            mutableState.value = ShowScreenInfo(result)
        }
    }

    private fun stopTimer() {
        handler?.cancel()
        handler = null
    }

    /**
     * Stops the countdown so it no longer posts states after the ViewModel is cleared.
     */
    override fun onCleared() {
        stopTimer()
        super.onCleared()
    }

    /**
     * Splits seconds into minutes and seconds, e.g. 90 becomes 1 minute 30 seconds.
     */
    private fun updateTimer(retryTime: Int) {
        mutableState.value = ShowTimer(
            minutes = (retryTime / 60).toLong(),
            seconds = (retryTime % 60).toLong()
        )
    }
}
