package com.seldevex.dap.mobile.feature.onboarding.launch

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import com.seldevex.dap.mobile.config.screens.data.resources.login.SMSCodeInputResource
import com.seldevex.dap.mobile.config.screens.data.resources.onboardingLocation.OnboardingLocationResource
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.directorOnboarding.directorCode.presentation.viewModel.HideDirectorCodeLoader
import com.seldevex.dap.mobile.directorOnboarding.directorCode.presentation.viewModel.ShowDirectorCodeError
import com.seldevex.dap.mobile.directorOnboarding.directorCode.presentation.viewModel.ShowDirectorCodeLoader
import com.seldevex.dap.mobile.directorOnboarding.directorCode.presentation.viewModel.ShowEmptyDirectorCode
import com.seldevex.dap.mobile.directorOnboarding.directorCode.presentation.viewModel.ShowWrongDirectorCode
import com.seldevex.dap.mobile.directorOnboarding.directorRegister.presentation.viewModel.HideDirectorRegisterLoader
import com.seldevex.dap.mobile.directorOnboarding.directorRegister.presentation.viewModel.HideVerifyError
import com.seldevex.dap.mobile.directorOnboarding.directorRegister.presentation.viewModel.ShowDirectorRegisterError
import com.seldevex.dap.mobile.directorOnboarding.directorRegister.presentation.viewModel.ShowDirectorRegisterLoader
import com.seldevex.dap.mobile.directorOnboarding.directorRegister.presentation.viewModel.ShowVerifyError
import com.seldevex.dap.mobile.feature.onboarding.addressSuggest.addressRequest.presentation.viewModel.AddressRequestViewModelState
import com.seldevex.dap.mobile.feature.onboarding.categorySelect.presentation.viewModel.HideCategoryLoader
import com.seldevex.dap.mobile.feature.onboarding.categorySelect.presentation.viewModel.SetupCategories
import com.seldevex.dap.mobile.feature.onboarding.categorySelect.presentation.viewModel.ShowCategoryLoader
import com.seldevex.dap.mobile.feature.onboarding.categorySelect.presentation.viewModel.ShowEmptyError
import com.seldevex.dap.mobile.feature.onboarding.categorySelect.presentation.viewModel.ShowError
import com.seldevex.dap.mobile.feature.onboarding.location.presentation.ui.data.OnboardingLocationState
import com.seldevex.dap.mobile.feature.onboarding.location.presentation.viewModel.HideLocationAutoDetectionLoader
import com.seldevex.dap.mobile.feature.onboarding.location.presentation.viewModel.RequestLocationPermission
import com.seldevex.dap.mobile.feature.onboarding.location.presentation.viewModel.ShowLocation
import com.seldevex.dap.mobile.feature.onboarding.location.presentation.viewModel.ShowLocationAutoDetectionLoader
import com.seldevex.dap.mobile.feature.onboarding.location.presentation.viewModel.ShowSnackbarError
import com.seldevex.dap.mobile.feature.onboarding.offerta.presentation.viewModel.ClearOffertaState
import com.seldevex.dap.mobile.feature.onboarding.offerta.presentation.viewModel.HideLoader
import com.seldevex.dap.mobile.feature.onboarding.offerta.presentation.viewModel.RegistrationUserAlreadyExistError
import com.seldevex.dap.mobile.feature.onboarding.offerta.presentation.viewModel.SetupToggleSelected
import com.seldevex.dap.mobile.feature.onboarding.offerta.presentation.viewModel.ShowLeadError
import com.seldevex.dap.mobile.feature.onboarding.offerta.presentation.viewModel.ShowLeadSheet
import com.seldevex.dap.mobile.feature.onboarding.offerta.presentation.viewModel.ShowLoader
import com.seldevex.dap.mobile.feature.onboarding.offerta.presentation.viewModel.ShowRegistrationDialog
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.presentation.viewModel.ClearCode
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.presentation.viewModel.HideSmsLoader
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.presentation.viewModel.LoginSmsCodeInputViewModelState
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.presentation.viewModel.ShowButtonWithDelay
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.presentation.viewModel.ShowCancelDialog
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.presentation.viewModel.ShowFinishTimer
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.presentation.viewModel.ShowPhone
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.presentation.viewModel.ShowScreenInfo
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.presentation.viewModel.ShowSmsErrorMessage
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.presentation.viewModel.ShowSmsLoader
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.presentation.viewModel.ShowTimer
import com.seldevex.dap.mobile.ui.base.showErrorAlert
import timber.log.Timber

/**
 * Binds the state of each onboarding view model (SMS input, categories, director code
 * and registration, offerta, location and address request) to the screen.
 */
class OnboardingActivity : BaseActivity() {

    /**
     * Must be assigned before the first ShowTimer state. Otherwise reading resendText throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var smsCodeInputResource: SMSCodeInputResource

    /**
     * Must be assigned before a ShowLocation state arrives. Otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onboardingLocationResource: OnboardingLocationResource


    fun observeSmsInputState() {
        smsInputViewModel.state.observe(
            this@OnboardingActivity,
            { state: LoginSmsCodeInputViewModelState ->
                when (state) {
                    is ShowSmsLoader -> {
                        // Input focus is dropped while the loader is up. Only ShowButtonWithDelay,
                        // the snackbar action or the cancel dialog's action gives it back.
                        smsInputViewModelScreen.setFocus(false)
                        showLoader()
                    }
                    is HideSmsLoader -> hideLoader()
                    is ShowSmsErrorMessage -> {
                        smsInputViewModelScreen.setFocus(false)
                        showErrorMessage(
                            message = state.message,
                            snackbarKey = "smsInputSnackbar",
                            actionCallback = { smsInputViewModelScreen.setFocus(true) }
                        )
                        // The code is cleared after the error is shown, so the next attempt starts
                        // empty. Focus comes back only when the snackbar action runs.
                        smsInputViewModelScreen.setCode("")
                    }
                    is ShowButtonWithDelay -> smsInputViewModelScreen.setFocus(true)
                    is ShowPhone -> smsInputViewModelScreen.setPhone(
                        String.format(
                            state.phone,
                            state.text
                        )
                    )
                    is ShowCancelDialog -> {
                        smsInputViewModelScreen.setFocus(false)
                        // Focus is restored only after state.action has run, and only if the
                        // dialog's action is chosen.
                        showCancelDialog(state.message, false, false, action = {
                            state.action.invoke()
                            smsInputViewModelScreen.setFocus(true)
                        })
                    }
                    is ShowTimer -> smsInputViewModelScreen.setTimer(
                        String.format(
                            smsCodeInputResource.resendText, state.minutes, state.seconds
                        )
                    )
                    is ShowFinishTimer -> smsInputViewModelScreen.setTimer("")
                    is ClearCode -> smsInputViewModelScreen.setCode("")
                    is ShowScreenInfo -> smsInputViewModelScreen.setItem(state.item)
                }
            }
        )
    }

    /**
     * The suppression covers the implicit broadcast sent for RegistrationUserAlreadyExistError.
     */
    @SuppressLint("UnsafeImplicitIntentLaunch")
    fun observeOffertaState() {
        offertaViewModel.state.observe(this, {
            when (it) {
                is ShowLoader -> showLoader()
                is HideLoader -> hideLoader()
                is SetupToggleSelected -> offertaViewModelScreen.setOffertaSelected(it.selected)
                is com.seldevex.dap.mobile.feature.onboarding.offerta.presentation.viewModel.ShowError ->
                    offertaViewModelScreen.setErrorServer(it.message)
                is RegistrationUserAlreadyExistError -> {
                    // Nothing else is done on this screen for this state. What follows depends on
                    // whatever receives this broadcast action.
                    sendBroadcast(Intent("com.seldevex.dap.mobile.LOGOUT"))
                }
                is ShowLeadError -> showErrorMessage(it.message)
                is ShowLeadSheet -> showSheet(it.item)
                is ClearOffertaState -> Timber.d(
                    LogsMessages.NoActionRequired.message,
                    LogsTypes.NoActionRequiredType
                )
                is ShowRegistrationDialog -> showRegistration(it.item)
            }
        })
    }

    fun observeLocationState() {
        locationViewModel.state.observe(this, {
            when (it) {
                is HideLocationAutoDetectionLoader -> {
                    hideLoader()
                }
                is ShowLocationAutoDetectionLoader -> {
                    showLoader()
                }
                is RequestLocationPermission -> {
                    // Runtime location permission exists from API 23 (M). On older devices there
                    // is no dialog to show, so setupLocation is called straight away with false.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        showLocationPermissionDialog()
                    else
                        setupLocation(false)
                }
                is ShowLocation -> {
                    // The view model is moved to the Confirm screen first. The city item is then
                    // filled from the detected location.
                    locationViewModel.eventShowScreen(OnboardingLocationState.Confirm)
                    locationViewModelScreen.setItem(
                        onboardingLocationResource.getCityConfirmItem(it.location)
                    )
                }
                is ShowSnackbarError -> {
                    locationViewModelScreen.setError(it.message)
                }
            }
        })
    }

    fun observeCategoryState() {
        // Loader states share the activity-wide showLoader/hideLoader with the other observers. A
        // Hide from any one screen's view model hides the loader shown for another.
        categoryViewModel.state.observe(this@OnboardingActivity, {
            when (it) {
                is ShowCategoryLoader -> showLoader()
                is HideCategoryLoader -> hideLoader()
                is ShowEmptyError -> categorySelectViewModelScreen.setErrorEmpty(true)
                is SetupCategories -> categorySelectViewModelScreen.setItems(it.categories)
                is ShowError -> categorySelectViewModelScreen.setErrorServer(it.message)
            }
        })
    }

    fun observeAddressRequestState() {
        addressRequestViewModel.state.observe(this@OnboardingActivity, {
            when (it) {
                is AddressRequestViewModelState.RequestLocationPermission -> {
                    // Same API 23 rule as the location screen, with the same fallback to
                    // setupLocation(false).
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        showLocationPermissionDialog()
                    else
                        setupLocation(false)
                }
                is AddressRequestViewModelState.HideLocationAutoDetectionLoader -> {
                    hideLoader()
                }
                is AddressRequestViewModelState.ShowLocationAutoDetectionLoader -> {
                    showLoader()
                }
                is AddressRequestViewModelState.ShowSnackbarError -> {
                    addressRequestViewModelScreen.setError(it.message)
                }
                is AddressRequestViewModelState.ShowError -> {
                    showErrorAlert(it.message)
                }
            }
        })
    }

    fun observeDirectorCodeState() {
        directorCodeViewModel.state.observe(this@OnboardingActivity) {
            when (it) {
                is ShowDirectorCodeLoader -> showLoader()
                is HideDirectorCodeLoader -> hideLoader()
                is ShowDirectorCodeError -> showErrorMessage(it.message)
                is ShowEmptyDirectorCode, is ShowWrongDirectorCode -> {
                    // Empty and wrong codes are not told apart on screen. Both raise the same two
                    // error flags.
                    directorCodeViewModelScreen.setError(true)
                    directorCodeViewModelScreen.setErrorEmpty(true)
                }
            }
        }
    }

    fun observeDirectorRegisterState() {
        directorRegisterViewModel.state.observe(this@OnboardingActivity) {
            when (it) {
                is ShowDirectorRegisterLoader -> showLoader()
                is HideDirectorRegisterLoader -> hideLoader()
                is ShowVerifyError -> {
                    // The snackbar is requested through onboardingViewModel before the per-field
                    // errors are applied.
                    onboardingViewModel.directorRegisterScreenSnackbar()
                    directorRegisterViewModelScreen.setError(it.errors)
                }
                is HideVerifyError -> directorRegisterViewModelScreen.setError(mapOf())
                is ShowDirectorRegisterError -> {
                    showErrorMessage(it.message)
                }
            }
        }
    }
}
