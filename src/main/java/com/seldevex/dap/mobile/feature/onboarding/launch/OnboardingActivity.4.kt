package com.seldevex.dap.mobile.feature.onboarding.launch

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.seldevex.dap.mobile.config.screens.data.resources.login.SMSCodeInputResource
import com.seldevex.dap.mobile.core.domain.entity.enums.OnboardingStepType
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.directorOnboarding.directorCode.presentation.view.viewModel.DirectorCodeScreenViewModel
import com.seldevex.dap.mobile.directorOnboarding.directorRegister.presentation.view.viewModel.DirectorRegisterScreenViewModel
import com.seldevex.dap.mobile.feature.onboarding.address.presentation.ui.viewModel.OnboardingAddressScreenViewModel
import com.seldevex.dap.mobile.feature.onboarding.location.presentation.ui.viewModel.OnboardingLocationScreenViewModel
import com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoFirst.presentation.ui.viewModel.LongTempoScreenViewModel
import com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoPermission.presentation.ui.viewModel.LongTempoPermissionScreenViewModel
import com.seldevex.dap.mobile.feature.onboarding.phoneInput.presentation.viewModel.EmptyPhoneError
import com.seldevex.dap.mobile.feature.onboarding.phoneInput.presentation.viewModel.HidePhoneLoader
import com.seldevex.dap.mobile.feature.onboarding.phoneInput.presentation.viewModel.HideTimer
import com.seldevex.dap.mobile.feature.onboarding.phoneInput.presentation.viewModel.LoginSuccess
import com.seldevex.dap.mobile.feature.onboarding.phoneInput.presentation.viewModel.SetupButtonEnabled
import com.seldevex.dap.mobile.feature.onboarding.phoneInput.presentation.viewModel.SetupOfferAndAgreement
import com.seldevex.dap.mobile.feature.onboarding.phoneInput.presentation.viewModel.SetupPhone
import com.seldevex.dap.mobile.feature.onboarding.phoneInput.presentation.viewModel.SetupTimer
import com.seldevex.dap.mobile.feature.onboarding.phoneInput.presentation.viewModel.ShowPhoneErrorMessage
import com.seldevex.dap.mobile.feature.onboarding.phoneInput.presentation.viewModel.ShowPhoneLoader
import com.seldevex.dap.mobile.feature.onboarding.pushPermissionRequest.presentation.ui.viewModel.PushPermissionRequestScreenViewModel
import com.seldevex.dap.mobile.helpers.recaptcha.RecaptchaManager
import com.seldevex.dap.mobile.uikit.utils.getExtraString
import com.seldevex.dap.mobile.uikit.utils.getNullableExtra
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

class OnboardingActivity : BaseActivity() {
    internal lateinit var navController: NavHostController
    @Inject lateinit var recaptchaManager: RecaptchaManager

    // Director code screen
    private val directorCodeViewModelScreen by viewModels<DirectorCodeScreenViewModel>()

    // Director register screen
    private val directorRegisterViewModelScreen by viewModels<DirectorRegisterScreenViewModel>()

    // Push permission request screen
    internal val pushPermissionRequestViewModelScreen by viewModels<PushPermissionRequestScreenViewModel>()

    // Address request screen
    internal val addressRequestViewModelScreen by viewModels<OnboardingLocationScreenViewModel>()

    // Address confirm screen
    internal val addressConfirmViewModelScreen by viewModels<OnboardingAddressScreenViewModel>()

    // Long tempo first screen
    private val longTempoFirstViewModelScreen by viewModels<LongTempoScreenViewModel>()

    // Long tempo second screen
    private val longTempoSecondViewModelScreen by viewModels<LongTempoScreenViewModel>()

    // Long tempo third screen
    private val longTempoThirdViewModelScreen by viewModels<LongTempoScreenViewModel>()

    // Long tempo push permission request screen
    internal val longTempoPermissionViewModelScreen by viewModels<LongTempoPermissionScreenViewModel>()

    // Phone screen
    private val smsCodeInputResource = SMSCodeInputResource()

    /**
     * These routes are compared against the companion routes to decide which screen's view model
     * handles a permission result.
     */
    internal var currentNotificationRoute: String? = null
    internal var currentLocationRoute: String? = null

    /**
     * This launcher is read when location is denied on the address request route, so it must be
     * assigned before such a result can arrive.
     */
    private lateinit var addressSuggestResults: ActivityResultLauncher<Intent>

    /**
     * Each route is lateinit, so every one must be assigned before setupFragment reads it. Reading
     * an unassigned one throws UninitializedPropertyAccessException.
     */
    companion object {
        // Common
        private lateinit var ROLE_ROUTE: String

        // Phone
        internal lateinit var PHONE_ROUTE: String

        // Offerta
        private lateinit var OFFERTA_ROUTE: String

        // Category
        private lateinit var CATEGORY_ROUTE: String

        // Director code
        private lateinit var DIRECTOR_CODE_ROUTE: String

        // Director register success
        private lateinit var DIRECTOR_REGISTER_SUCCESS_ROUTE: String

        // Director register
        private lateinit var DIRECTOR_REGISTER_ROUTE: String

        // Location request
        internal lateinit var LOCATION_ROUTE: String

        // Address request
        internal lateinit var ADDRESS_REQUEST_ROUTE: String

        // Long tempo first
        private lateinit var LONG_TEMPO_FIRST_ROUTE: String

        // Long tempo second
        private lateinit var LONG_TEMPO_SECOND_ROUTE: String

        // Long tempo third
        private lateinit var LONG_TEMPO_THIRD_ROUTE: String

        // LongTempo push
        private lateinit var LONG_TEMPO_PUSH_ROUTE: String

        // Push permission request
        private lateinit var PUSH_PERMISSION_REQUEST_ROUTE: String
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupFragment()
    }

    // Common
    override fun onResume() {
        super.onResume()
        // Resize mode is set again on every resume so inputs stay above the keyboard.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    // Common
    override fun onDestroy() {
        super.onDestroy()
        // This clears every view model in the store whenever the activity is destroyed, including
        // when it is recreated, so screen state does not outlive this instance.
        viewModelStore.clear()
    }

    // Common
    private fun setupFragment() {
        // With no step extra, onboarding starts at role selection.
        val onboarding = intent?.getNullableExtra("onboardingStep", OnboardingStepType::class.java)
            ?: OnboardingStepType.RoleSelect

        val route = when (onboarding) {
            OnboardingStepType.RoleSelect -> ROLE_ROUTE
            OnboardingStepType.PhoneInput -> PHONE_ROUTE
            OnboardingStepType.Offerta -> OFFERTA_ROUTE
            OnboardingStepType.Category -> CATEGORY_ROUTE
            OnboardingStepType.DirectorCode -> DIRECTOR_CODE_ROUTE
            OnboardingStepType.DirectorRegister -> DIRECTOR_REGISTER_ROUTE
            OnboardingStepType.DirectorRegisterSuccess -> DIRECTOR_REGISTER_SUCCESS_ROUTE
            OnboardingStepType.LongTempoFirst -> LONG_TEMPO_FIRST_ROUTE
            OnboardingStepType.LongTempoSecond -> LONG_TEMPO_SECOND_ROUTE
            OnboardingStepType.LongTempoThird -> LONG_TEMPO_THIRD_ROUTE
            OnboardingStepType.LongTempoPush -> LONG_TEMPO_PUSH_ROUTE
            OnboardingStepType.AddressRequest -> ADDRESS_REQUEST_ROUTE
            OnboardingStepType.Location -> LOCATION_ROUTE
            else -> ROLE_ROUTE
        }

        setContentWithLinkHandler {
            // The start route is remembered once, so recomposition does not reset the graph's
            // start destination.
            val currentRoute by remember { mutableStateOf(route) }
            navController = rememberNavController()

            // Keyed on Unit, so the listener is added once per composition. Clearing focus on each
            // navigation keeps a focused field from carrying into the next screen.
            LaunchedEffect(Unit) {
                navController.let { controller ->
                    controller.addOnDestinationChangedListener { _, _, _ ->
                        this@OnboardingActivity.currentFocus?.clearFocus()
                    }
                }
            }

            OnboardingNavHost(
                controller = navController,
                route = currentRoute,
                userRole = intent.getExtraString("userRole"),
                phone = intent.getExtraString("phone"),
            )
        }
    }

    // Common
    override fun onPermissionResult(permissions: Map<String, Boolean>) {
        super.onPermissionResult(permissions)

        // When coarse and fine location arrive in the same result map, setupLocation runs once for
        // each entry, so the selected route's steps can repeat.
        permissions.forEach { (permission, isGranted) ->
            when (permission) {
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION -> setupLocation(isGranted)

                // Handle push notification permission
                Manifest.permission.POST_NOTIFICATIONS -> {
                    // Only the screen that last stored its route here receives the notification
                    // result. A null or unknown route drops it silently.
                    when (currentNotificationRoute) {
                        PUSH_PERMISSION_REQUEST_ROUTE -> pushPermissionRequestViewModel.eventPushPermissionResult(isGranted, navController)
                        // The result can arrive before composition has set navController, so the
                        // field is checked before use.
                        LONG_TEMPO_PUSH_ROUTE -> if (::navController.isInitialized) longTempoPermissionViewModel.skipPushesScreen(navController)
                    }
                }
            }
        }
    }

    // Common
    private fun setupLocation(accept: Boolean) {
        // On the location route the same steps run whether or not the permission was granted. The
        // accept flag is only consulted on the address request route.
        if (currentLocationRoute == LOCATION_ROUTE) {
            locationViewModel.startLocationUpdates()
            locationViewModel.getLocationAutomatic()
            locationViewModel.eventLocationPermissionResult()
            return
        }

        if (currentLocationRoute == ADDRESS_REQUEST_ROUTE) {
            // A denied permission falls back to manual address entry through the suggest launcher.
            // A granted one starts automatic location.
            if (!accept) {
                addressRequestViewModel.goToAddressSuggest(addressSuggestResults)
            } else {
                addressRequestViewModel.startLocationUpdates()
                addressRequestViewModel.getLocationAutomatic()
            }

            // The result event is sent on both branches, so the screen always leaves its waiting
            // state.
            addressRequestViewModel.eventLocationPermissionResult()
            return
        }

        Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
    }

    // Common
    private fun executeLoginAction(navController: NavHostController) {
        phoneInputViewModel.login {
            // The effect runs in lifecycleScope, so it is cancelled if the activity is destroyed
            // first.
            lifecycleScope.launch {
                executeLoginActionEffect(this@OnboardingActivity, navController)
            }
        }
    }

    // Common
    private fun executeSendCodeAgain() {
        smsInputViewModel.sendCodeAgain {
            lifecycleScope.launch {
                executeSendCodeAgainEffect(this@OnboardingActivity)
            }
        }
    }

    // Common
    internal fun observePhoneInputState() {
        // Observation is bound to this activity's lifecycle. Calling this twice adds a second
        // observer, and every state is then handled twice.
        phoneInputViewModel.state.observe(this) {
            when (it) {
                ShowPhoneLoader -> showLoader()
                HidePhoneLoader -> hideLoader()
                EmptyPhoneError -> phoneInputViewModelScreen.setErrorEmpty(true)
                is LoginSuccess -> hideLoader()
                is ShowPhoneErrorMessage -> showError(it.message)
                is SetupPhone -> {
                    phoneInputViewModelScreen.setPhone(it.phone)
                    // The error flag is the inverse of the phone's validity.
                    phoneInputViewModelScreen.setError(!it.isValid)
                }
                is HideTimer -> {
                    // An empty timer text hides the countdown, and the next button is enabled
                    // again.
                    phoneInputViewModelScreen.setTimer("")
                    phoneInputViewModelScreen.setNextEnabled(true)
                }
                is SetupTimer -> {
                    phoneInputViewModelScreen.setTimer(String.format(smsCodeInputResource.resendText, it.minutes, it.seconds))
                    // The next button stays disabled while the countdown is showing, until
                    // HideTimer arrives.
                    phoneInputViewModelScreen.setNextEnabled(false)
                }
                is SetupOfferAndAgreement -> phoneInputViewModelScreen.setOfferAndAgreements(it.offertaUrl, it.agreementUrl)
                is SetupButtonEnabled -> phoneInputViewModelScreen.setNextEnabled(it.isEnabled)
            }
        }
    }
}
