/*
 * Runs the phone-number login screen: it validates the entered number, sends it to the interactor
 * for an SMS code, and routes to confirmation or shows an error with a resend countdown. Every UI
 * change goes out as a LoginPhoneInputViewModelState through one LiveData. Calls to setValue
 * follow one another, so observers receive each value in order, for example hiding the loader
 * before showing an error. The view model keeps the number, the user role, the section and the
 * remaining timeout between calls. Only one CountDownTimer runs at a time: each start cancels the
 * previous one, and onCleared cancels the last.
 */
package com.seldevex.dap.mobile.feature.onboarding.phoneInput.presentation.viewModel

import kotlinx.coroutines.launch
import android.os.CountDownTimer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.MainSectionType
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.components.deeplink.domain.entity.AppStartupState
import com.seldevex.dap.mobile.feature.onboarding.phoneInput.ILoginPhoneInputInteractor
import com.seldevex.dap.mobile.feature.onboarding.phoneInput.domain.responseStates.PhoneInputError
import com.seldevex.dap.mobile.feature.onboarding.phoneInput.domain.responseStates.PhoneInputSuccess
import com.seldevex.dap.mobile.feature.onboarding.phoneInput.presentation.stringProvider.LoginPhoneInputStringProvider
import com.seldevex.dap.mobile.uikit.screens.login.phoneInput.data.PhoneInputInfo
import kotlinx.coroutines.Dispatchers
import timber.log.Timber
import javax.inject.Inject

internal class LoginPhoneInputViewModel @Inject constructor(
    private val interactor: ILoginPhoneInputInteractor,
    private val analytics: IAnalyticsTrackerInteractor,
    private val stringProvider: LoginPhoneInputStringProvider
) : BaseViewModel() {

    companion object {
        /**
         * Splits the retry seconds into minutes and seconds for SetupTimer.
         */
        private const val MINUTE_SECONDS = 60
    }

    private val mutableState: MutableLiveData<LoginPhoneInputViewModelState> = MutableLiveData()

    val state: LiveData<LoginPhoneInputViewModelState>
        get() = mutableState

    /**
     * The active resend countdown. startTimer replaces it, and stopTimer or onFinish clear it.
     */
    private var handler: CountDownTimer? = null

    private var mainSectionType: MainSectionType? = null
    private var userRole: String = ""
    /**
     * Remaining seconds before a resend is allowed. Login results overwrite it, and each timer
     * tick lowers it.
     */
    private var smsTimeout: Int = 30
    /**
     * Starts empty, so the first checkPhone from init reports a disabled button.
     */
    private val userPhone: MutableState<String> = mutableStateOf("")

    fun openScreen() {
        analytics.uiEvent(RemoteScreenType.LOGIN_PHONE_INPUT, EventType.Show)
    }

    fun init(userRole: String, mainSection: MainSectionType?) {
        this.userRole = userRole
        this.mainSectionType = mainSection

        // Both states are set one after the other on the main thread, so observers see the offer
        // links first and then the phone field marked valid.
        viewModelScope.launch(Dispatchers.Main) {
            val offertaUrl = interactor.getOffertaUrl()
            val agreementUrl = interactor.getAgreementUrl()
            mutableState.value = SetupOfferAndAgreement(userPhone.value, offertaUrl, agreementUrl)
            mutableState.value = SetupPhone(userPhone.value, true)
        }
        // checkPhone and checkAppStartup start their own coroutines, so their states may arrive
        // before or after the block above.
        checkPhone(userPhone.value)
        checkAppStartup(userRole)
    }

    private fun checkAppStartup(userRole: String) {
        viewModelScope.launch {
            // Marketplace and catalog states open filtered screens. The default state only logs.
            when (val appStartupState = interactor.checkAppStartup(userRole)) {
                is AppStartupState.AppStartupMarketplace -> {
                    analytics.uiEvent(
                        RemoteScreenType.FILTERED_MARKET_UN_AUTH,
                        EventType.Open,
                        interactor.getEventParams()
                    )

                    interactor.openFilteredMarketplace(appStartupState.filters)
                }

                is AppStartupState.AppStartupCatalog -> {
                    interactor.openFilteredCatalog(appStartupState.filters)
                }

                AppStartupState.AppStartupDefault -> {
                    Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
                }
            }
        }
    }

    fun setupPhone(phone: String) {
        userPhone.value = phone
        checkPhone(userPhone.value)
        viewModelScope.launch(Dispatchers.Main) {
            mutableState.value = SetupPhone(userPhone.value, true)
        }
    }

    fun login(action: () -> Unit) {
        viewModelScope.launch {
            val phone = userPhone.value
            // Empty input gives EmptyPhoneError. An invalid number gives SetupPhone with the valid
            // flag false. Only a valid number shows the loader and runs the caller's action.
            if (phone.isEmpty()) {
                mutableState.value = HidePhoneLoader
                mutableState.value = EmptyPhoneError
            } else if (!interactor.isPhoneValid(phone)) {
                mutableState.value = HidePhoneLoader
                mutableState.value = SetupPhone(phone, false)
            } else {
                mutableState.value = ShowPhoneLoader
                action()
            }
        }
    }

    fun login(hostController: NavHostController, token: String = "") {
        val phone = userPhone.value
        login(hostController, phone, token)
    }

    fun getItem(): PhoneInputInfo {
        return interactor.getScreenItem()
    }

    fun updatePushPermission() {
        interactor.updatePushPermission()
    }

    fun goBack(hostController: NavHostController) {
        analytics.uiEvent(RemoteScreenType.LOGIN_PHONE_INPUT, EventType.Close)
        interactor.goBack(hostController, mainSectionType)
    }

    fun goSupport() {
        analytics.uiEvent(RemoteScreenType.LOGIN_PHONE_INPUT, EventType.SupportTap, interactor.getParams())
        interactor.goSupport()
    }

    private fun login(hostController: NavHostController, phone: String, token: String) {
        // The interactor receives the formatted number, and the UI states keep the number as
        // typed.
        val formattedPhone = interactor.getFormattedPhone(phone)
        viewModelScope.launch {
            when (val result = interactor.login(formattedPhone, token)) {
                is PhoneInputSuccess ->
                {
                    // A response without success still carries a retry time. A blank message is
                    // replaced by the default SMS error.
                    if (result.isSuccess) {
                        mutableState.value = LoginSuccess(phone)
                        interactor.goToConfirmation(hostController, formattedPhone, userRole, result.retryTime)
                    } else {
                        smsTimeout = result.retryTime
                        val message = result.message.ifEmpty {
                            stringProvider.defaultSmsError
                        }

                        mutableState.value = HidePhoneLoader
                        mutableState.value = ShowPhoneErrorMessage(phone, message)
                        startTimer(phone)
                    }
                }
                is PhoneInputError ->
                {
                    // Server errors also start the countdown, using the error's retry time.
                    smsTimeout = result.error.retryTime

                    mutableState.value = HidePhoneLoader
                    mutableState.value = ShowPhoneErrorMessage(phone, result.error.errorMessage)
                    startTimer(phone)
                }
            }
        }
    }

    private fun startTimer(phone: String) {
        stopTimer()

        // For example, smsTimeout 90 gives a 90,000 ms countdown that ticks every second.
        handler = object : CountDownTimer(smsTimeout * 1000L, 1000) {
            // Rounds up: 89,400 ms left gives (89,400 + 999) / 1000 = 90, so the display does not
            // drop a second early.
            override fun onTick(millisUntilFinished: Long) {
                // Sets the field to the remaining whole seconds, so updateTimer and later reads see them.
                smsTimeout = ((millisUntilFinished + 999L) / 1000L).toInt()
                updateTimer(smsTimeout)
            }

            override fun onFinish() {
                // HideTimer carries the phone so the screen can restore the field once the
                // countdown ends.
                mutableState.value = HideTimer(phone)
                stopTimer()
            }
        }

        // Shows the full time at once, before the first tick arrives.
        updateTimer(smsTimeout)
        handler?.start()
    }

    /**
     * An empty number disables the button without asking the interactor.
     */
    private fun checkPhone(phone: String) {
        viewModelScope.launch {
            if (phone.isEmpty()) {
                mutableState.value = SetupButtonEnabled(false)
            } else {
                mutableState.value = SetupButtonEnabled(interactor.isPhoneValid(phone))
            }
        }
    }

    override fun onCleared() {
        // Cancels the timer so no tick writes to state after the view model is cleared.
        stopTimer()
        super.onCleared()
    }

    private fun stopTimer() {
        handler?.cancel()
        handler = null
    }

    private fun updateTimer(retryTime: Int) {
        // For example, 75 seconds becomes SetupTimer(1, 15).
        mutableState.value = SetupTimer(retryTime / MINUTE_SECONDS, retryTime % MINUTE_SECONDS)
    }
}
