/*
 * Runs the policy-acceptance screen: each action logs an analytics event for
 * POLICIES_ACCEPTION_SCREEN, hands navigation and registration to the interactor, and reports
 * progress to the UI as OffertaViewModelState values on state. The phone, next-screen and from-SMS
 * fields are read by later actions, so setupData must run first; until then they stay MAIN, an
 * empty phone and false. Most actions post ShowLoader before the interactor call and HideLoader
 * afterwards. The lead overload of goRegistration first registers the phone, then the lead, and
 * moves on after a lead error.
 */
package com.seldevex.dap.mobile.feature.onboarding.offerta.presentation.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.domain.entity.models.user.LeadData
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.components.registration.domain.entity.RegistrationError
import com.seldevex.dap.mobile.feature.components.registration.domain.entity.RegistrationSuccess
import com.seldevex.dap.mobile.feature.components.registration.domain.entity.UserAlreadyExistsError
import com.seldevex.dap.mobile.feature.onboarding.offerta.IOffertaInteractor
import com.seldevex.dap.mobile.feature.onboarding.offerta.domain.entity.enums.OffertaNextScreenType
import com.seldevex.dap.mobile.feature.onboarding.offerta.presentation.stringProvider.OffertaStringProvider
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.domain.entity.LeadError
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.domain.entity.LeadSuccess

import kotlinx.coroutines.delay
import javax.inject.Inject

internal class OffertaViewModel @Inject constructor(
    private val interactor: IOffertaInteractor,
    private val analytics: IAnalyticsTrackerInteractor,
    private val stringProvider: OffertaStringProvider
) : BaseViewModel() {

    /**
     * Starts with no value, so observers of state get nothing until the first action posts one.
     */
    private val mutableState: MutableLiveData<OffertaViewModelState> = MutableLiveData()
    val state: LiveData<OffertaViewModelState>
        get() = mutableState

    private var phone = ""
    private var nextScreenType: OffertaNextScreenType = OffertaNextScreenType.MAIN
    private var fromSMSInput: Boolean = false

    /**
     * Also logs the Show event, so each call counts as one display of the screen.
     */
    fun setupData(nextScreenType: OffertaNextScreenType, phone: String, fromSMSInput: Boolean) {
        this.nextScreenType = nextScreenType
        this.phone = phone
        this.fromSMSInput = fromSMSInput
        analytics.uiEvent(RemoteScreenType.POLICIES_ACCEPTION_SCREEN, EventType.Show)
    }

    /**
     * The switch event is logged at once; the new toggle value is posted from a coroutine.
     */
    fun changeToggle(selected: Boolean) {
        analytics.uiEvent(
            RemoteScreenType.POLICIES_ACCEPTION_SCREEN,
            if (selected) EventType.SwitcherOn else EventType.SwitcherOff
        )
        viewModelScope.launch {
            mutableState.value = SetupToggleSelected(selected)
        }
    }

    /**
     * After navigation the toggle is reset to false, so the switch is off if the user returns.
     * invokeOnCompletion fires on normal end, failure or cancellation, and each of these posts
     * HideLoader from a fresh coroutine.
     */
    fun goNext(hostController: NavHostController) {
        analytics.uiEvent(RemoteScreenType.POLICIES_ACCEPTION_SCREEN, EventType.Button)
        viewModelScope.launch {
            mutableState.value = ShowLoader
            interactor.goNext(hostController, nextScreenType)
            mutableState.value = SetupToggleSelected(false)
        }.invokeOnCompletion {
            viewModelScope.launch {
                mutableState.value = HideLoader
            }
        }
    }

    /**
     * Logs no event and shows no loader; it passes false as the extra goNext argument.
     */
    fun goLeadNext(hostController: NavHostController) {
        viewModelScope.launch {
            interactor.goNext(hostController, nextScreenType, false)
        }
    }

    fun goCatalog() {
        viewModelScope.launch {
            mutableState.value = ShowLoader
            interactor.goToCatalog()
        }.invokeOnCompletion {
            mutableState.value = HideLoader
        }
    }

    /**
     * On success the dialog is shown only if the feature flag is on and userOrder is positive:
     * with userOrder 3 the dialog gets registrationItem(3), while with 0 the user is sent on to
     * the next screen. The toggle is reset in both cases. HideLoader is posted on completion
     * whatever the result.
     */
    fun goRegistration(hostController: NavHostController) {
        analytics.uiEvent(RemoteScreenType.POLICIES_ACCEPTION_SCREEN, EventType.Button)
        viewModelScope.launch {
            mutableState.value = ShowLoader
            when (val result = interactor.goRegistration(phone)) {
                is RegistrationError -> {
                    mutableState.value = ShowError(result.error)
                }

                is RegistrationSuccess -> {
                    if (interactor.isInstructionFeatureEnabled()
                        && result.userOrder > 0
                    ) {
                        mutableState.value = ShowRegistrationDialog(
                            stringProvider.registrationItem(result.userOrder)
                        )
                    } else {
                        interactor.goNext(hostController, nextScreenType, false)
                    }
                    mutableState.value = SetupToggleSelected(false)
                }

                is UserAlreadyExistsError -> {
                    mutableState.value = RegistrationUserAlreadyExistError
                }
            }

        }.invokeOnCompletion {
            viewModelScope.launch {
                mutableState.value = HideLoader
            }
        }
    }

    /**
     * Unlike the other overload, HideLoader is posted inside each failure branch rather than on
     * completion. On success it is left to registerLead, so the loader stays up while the lead is
     * registered.
     */
    fun goRegistration(leadData: LeadData, hostController: NavHostController) {
        analytics.uiEvent(RemoteScreenType.POLICIES_ACCEPTION_SCREEN, EventType.Button)
        viewModelScope.launch {
            mutableState.value = ShowLoader
            when (val result = interactor.goRegistration(phone)) {
                is RegistrationError -> {
                    mutableState.value = HideLoader
                    mutableState.value = ShowError(result.error)
                }

                is RegistrationSuccess -> {
                    registerLead(leadData, hostController)
                }

                is UserAlreadyExistsError -> {
                    mutableState.value = HideLoader
                    mutableState.value = RegistrationUserAlreadyExistError
                }
            }
        }
    }

    /**
     * Runs in its own coroutine, so it keeps going after the caller's coroutine ends. Each branch
     * posts its values in order: HideLoader, then the message or sheet, then ClearOffertaState.
     */
    private fun registerLead(leadData: LeadData, hostController: NavHostController) {
        viewModelScope.launch {
            when (val result = interactor.registerLead(leadData)) {
                is LeadError -> {
                    mutableState.value = HideLoader
                    mutableState.value = ShowLeadError(result.message)
                    mutableState.value = ClearOffertaState
                    // After a lead error the message is left on screen for one second, then the
                    // user is sent on anyway. After success the user stays here with the sheet.
                    delay(1000)
                    goLeadNext(hostController)
                }

                is LeadSuccess -> {
                    mutableState.value = HideLoader
                    mutableState.value = ShowLeadSheet(result.item)
                    mutableState.value = ClearOffertaState
                }
            }
        }
    }

    /**
     * Passes the fromSMSInput flag saved by setupData to the interactor, then resets the toggle.
     */
    fun goBack(hostController: NavHostController) {
        analytics.uiEvent(RemoteScreenType.POLICIES_ACCEPTION_SCREEN, EventType.Back)
        viewModelScope.launch {
            interactor.goBack(hostController, fromSMSInput)
            mutableState.value = SetupToggleSelected(false)
        }
    }

    /**
     * Runs at once, with no coroutine, loader or analytics event.
     */
    fun openBrowser(link: String, title: String) {
        interactor.routBrowser(link, title)
    }

    companion object
}
