/*
 * Runs the login code entry screen. It keeps the phone, role and resend countdown, turns
 * interactor results into LoginSmsCodeInputViewModelState values on one LiveData, and logs screen
 * events to analytics. setupData must run first, because confirm and sendCodeAgain read the phone
 * and role it stores. Errors from confirming and from resending both go through showError, which
 * shows either an inline message or a cancel dialog depending on the interactor's
 * call-confirmation flag. A single CountDownTimer counts smsTimeout down, emitting ShowTimer on
 * each tick and ShowFinishTimer at the end.
 */
package com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.presentation.viewModel

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.domain.entity.models.user.PhoneCodeData
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.ILoginSmsCodeInputInteractor
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.domain.entity.SendCodeError
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.domain.entity.SendCodeSuccess
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.domain.entity.UserCodeError
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.domain.entity.UserError
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.domain.entity.UserInactive
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.domain.entity.UserRegistrationError
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.presentation.stringProvider.LoginSmsCodeInputStringProvider
import kotlinx.coroutines.Dispatchers
import kotlin.text.Regex
import timber.log.Timber
import javax.inject.Inject

internal class LoginSmsCodeInputViewModel @Inject constructor(
    private val interactor: ILoginSmsCodeInputInteractor,
    private val analytics: IAnalyticsTrackerInteractor,
    private val stringProvider: LoginSmsCodeInputStringProvider
) : BaseViewModel() {

    // Data

    private var phone: String = ""
    private var userRole: String = ""
    /**
     * Seconds left before a resend is allowed. setupData and each resend response overwrite it,
     * and every timer tick rewrites it with the remaining seconds.
     */
    private var smsTimeout = 30
    /**
     * Counts wrong codes. Only UserCodeError raises it, and processConfirmError sets it back to 0
     * when it reaches 3.
     */
    private var wrongCodeCount = 0

    // State
    private var handler: CountDownTimer? = null
    /**
     * Resend number passed to the interactor. It is raised before each resend request and reset to
     * 0 by setupData.
     */
    private var callAttempts = 0
    private val mutableState = MutableLiveData<LoginSmsCodeInputViewModelState>()

    // General

    fun getState(): LiveData<LoginSmsCodeInputViewModelState> {
        return mutableState
    }

    /**
     * Prepares the screen for a new phone and shows the masked phone and screen info; it does not
     * start the timer.
     */
    fun setupData(phone: String, userRole: String, retryTime: Int) {
        callAttempts = 0
        this.phone = phone
        this.userRole = userRole
        smsTimeout = retryTime
        showScreenData()
    }

    fun confirm(hostController: NavHostController, code: String) {
        viewModelScope.launch {
            val deviceId = analytics.getAppMetricaDeviceId()
            val data = PhoneCodeData(phone, deviceId, code)
            // The loader is shown only after the device id is read, and every result branch below
            // hides it again.
            mutableState.value = ShowSmsLoader
            val userState = interactor.confirm(hostController, data, userRole)
            when (userState) {
                UserCodeError -> {
                    mutableState.value = HideSmsLoader
                    // The count is raised before processConfirmError so that the third wrong code
                    // takes the too-many-attempts path.
                    wrongCodeCount++
                    processConfirmError(hostController)
                }

                is UserError -> {
                    mutableState.value = HideSmsLoader
                    processConfirmError(hostController)
                }

                is UserRegistrationError -> {
                    mutableState.value = HideSmsLoader
                    // LiveData setValue delivers at once, so observers receive the hide and the
                    // message as two separate states.
                    mutableState.value = ShowSmsErrorMessage(userState.message)
                }

                UserInactive -> {
                    mutableState.value = HideSmsLoader
                    mutableState.value = ShowCancelDialog(stringProvider.inactiveError) {
                        interactor.logout()
                    }
                }

                else -> mutableState.value = HideSmsLoader
            }
        }
    }

    fun eventAutofillStatus(enabled: Boolean) {
        if (enabled) analytics.uiEvent(RemoteScreenType.LOGIN_SMS_CODE_INPUT, EventType.AutofillEnabled)
    }

    fun eventAutofillInputTap() {
        analytics.uiEvent(RemoteScreenType.LOGIN_SMS_CODE_INPUT, EventType.AutofillInputTap)
    }

    /**
     * Shows the loader and runs the caller's action inside viewModelScope; this overload sends no
     * request itself.
     */
    fun sendCodeAgain(action: () -> Unit) {
        viewModelScope.launch {
            mutableState.value = ShowSmsLoader
            action()
        }
    }

    fun openScreen() {
        analytics.uiEvent(RemoteScreenType.LOGIN_SMS_CODE_INPUT, EventType.Show)
    }

    @Suppress("LongMethod")
    fun sendCodeAgain(token: String = "") {
        analytics.uiEvent(RemoteScreenType.LOGIN_SMS_CODE_INPUT, EventType.Resend)
        // Counted before the coroutine starts, so the first resend after setupData sends 1.
        callAttempts++
        viewModelScope.launch {
            when (val state = interactor.sendCodeAgain(phone, callAttempts, token)) {
                is SendCodeSuccess -> {
                    mutableState.value = HideSmsLoader
                    mutableState.value = ShowButtonWithDelay
                    // The server's retry time replaces the current countdown before startTimer
                    // reads it.
                    smsTimeout = state.retryTime

                    if (state.isSuccess) {
                        startTimer()
                    } else {
                        // Uses the provider's default text when the response message is empty.
                        val message =
                            if (state.message.isEmpty()) stringProvider.defaultSmsError else state.message

                        mutableState.value = ShowSmsErrorMessage(message)
                        startTimer()
                    }

                    showScreenData()
                }

                is SendCodeError -> {
                    smsTimeout = state.error.retryTime
                    mutableState.value = HideSmsLoader
                    // This action only logs; showError either runs it at once or hands it to the
                    // dialog.
                    showError(state.error.errorMessage) {
                        Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
                    }
                    // The countdown restarts even on error, using the retry time carried by the
                    // error.
                    startTimer()
                    showScreenData()
                }
            }
        }
    }

    fun startTimer() {
        // Cancelling first keeps only one timer alive, so repeated resends do not produce
        // overlapping ticks.
        stopTimer()
        handler = object : CountDownTimer(smsTimeout * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds up so the display never shows 0 while time remains: 29001 ms left gives
                // 30, and 29000 ms gives 29.
                smsTimeout = ((millisUntilFinished + 999L) / 1000L).toInt()
                updateTimer(smsTimeout)
            }

            override fun onFinish() {
                mutableState.value = ShowFinishTimer
                stopTimer()
            }
        }
        updateTimer(smsTimeout)
        handler?.start()
    }

    fun goBack(hostController: NavHostController) {
        analytics.uiEvent(RemoteScreenType.LOGIN_SMS_CODE_INPUT, EventType.Back)
        interactor.goBack(hostController)
    }

    fun goSupport() {
        analytics.uiEvent(RemoteScreenType.LOGIN_SMS_CODE_INPUT, EventType.SupportTap, interactor.getParams())
        interactor.goSupport()
    }

    // Other

    private fun processConfirmError(hostController: NavHostController) {
        // Checked after both code errors and generic errors, although only UserCodeError raises
        // the count.
        if (wrongCodeCount >= 3) {
            wrongCodeCount = 0
            showError(stringProvider.getTooManyAttempts(isCallConfirmation)) { interactor.goBack(hostController) }
        } else {
            showError(stringProvider.getIncorrectCode(isCallConfirmation)) { mutableState.value = ClearCode }
        }
    }

    private val isCallConfirmation: Boolean
        get() = interactor.isCallConfirmation

    /**
     * With call confirmation, the message appears inline and the action runs immediately;
     * otherwise the action travels inside the cancel dialog state.
     */
    private fun showError(message: String, action: () -> Unit) {
        if (isCallConfirmation) {
            mutableState.value = ShowSmsErrorMessage(message)
            action.invoke()
        } else {
            mutableState.value = ShowCancelDialog(message, action)
        }
    }

    private fun showScreenData() {
        // Groups the phone as two characters, then 3-3-2-2 digits; for example, "+71234567890"
        // becomes "+7 123 456 78 90". A phone that does not match is left unchanged.
        val maskedPhone = Regex(PHONE_PATTERN).replace(phone, MASKED_FORMAT)

        viewModelScope.launch(Dispatchers.Main) {
            val screenItem = interactor.getScreenItem()
            // Clears any typed code first, so every resend also empties the input.
            mutableState.value = ClearCode
            mutableState.value = ShowPhone(maskedPhone, screenItem.text)
            mutableState.value = ShowScreenInfo(screenItem)
        }
    }

    private fun stopTimer() {
        handler?.cancel()
        handler = null
    }

    override fun onCleared() {
        stopTimer()
        super.onCleared()
    }

    private fun updateTimer(retryTime: Int) {
        // Splits seconds into minutes and seconds; for example, 90 gives 1 and 30.
        mutableState.value = ShowTimer(retryTime / SECONDS_IN_MINUTE, retryTime % SECONDS_IN_MINUTE)
    }

    companion object {
        private const val PHONE_PATTERN: String = "(.{2})(\\d{3})(\\d{3})(\\d{2})(\\d{2})"
        private const val MASKED_FORMAT = "$1 $2 $3 $4 $5"
        private const val SECONDS_IN_MINUTE = 60L
    }
}
