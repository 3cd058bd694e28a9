/*
 * Runs a two-step Compose onboarding, phone number entry then SMS code entry, for a LeadData
 * passed in the launching intent. The Deeplink view models hold the flow logic and emit states.
 * The activity observes those states and turns each one into setters on the screen view models,
 * which the composable screens read, or into loaders, error messages, dialogs and sheets. Login
 * and code resend first run a reCAPTCHA LOGIN action in lifecycleScope before calling the view
 * model. The NavHostController is passed into the view model calls that need it.
 */
package com.seldevex.dap.mobile.feature.deeplinkOnboarding.launch

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import android.view.autofill.AutofillManager
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.google.android.recaptcha.RecaptchaAction
import com.seldevex.dap.mobile.config.screens.data.resources.login.SMSCodeInputResource
import com.seldevex.dap.mobile.core.domain.entity.models.user.LeadData
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.feature.deeplinkOnboarding.phoneInput.presentation.viewModel.DeeplinkPhoneInputViewModel
import com.seldevex.dap.mobile.feature.deeplinkOnboarding.phoneInput.presentation.viewModel.EmptyPhoneError
import com.seldevex.dap.mobile.feature.deeplinkOnboarding.phoneInput.presentation.viewModel.HidePhoneLoader
import com.seldevex.dap.mobile.feature.deeplinkOnboarding.phoneInput.presentation.viewModel.HideTimer
import com.seldevex.dap.mobile.feature.deeplinkOnboarding.phoneInput.presentation.viewModel.LoginSuccess
import com.seldevex.dap.mobile.feature.deeplinkOnboarding.phoneInput.presentation.viewModel.SetupPhone
import com.seldevex.dap.mobile.feature.deeplinkOnboarding.phoneInput.presentation.viewModel.SetupTimer
import com.seldevex.dap.mobile.feature.deeplinkOnboarding.phoneInput.presentation.viewModel.ShowPhoneErrorMessage
import com.seldevex.dap.mobile.feature.deeplinkOnboarding.phoneInput.presentation.viewModel.ShowPhoneLoader
import com.seldevex.dap.mobile.feature.deeplinkOnboarding.smsCodeInput.presentation.viewModel.ClearCode
import com.seldevex.dap.mobile.feature.deeplinkOnboarding.smsCodeInput.presentation.viewModel.ClearState
import com.seldevex.dap.mobile.feature.deeplinkOnboarding.smsCodeInput.presentation.viewModel.DeeplinkSmsCodeInputViewModel
import com.seldevex.dap.mobile.feature.deeplinkOnboarding.smsCodeInput.presentation.viewModel.HideSmsLoader
import com.seldevex.dap.mobile.feature.deeplinkOnboarding.smsCodeInput.presentation.viewModel.ShowButtonWithDelay
import com.seldevex.dap.mobile.feature.deeplinkOnboarding.smsCodeInput.presentation.viewModel.ShowCancelDialog
import com.seldevex.dap.mobile.feature.deeplinkOnboarding.smsCodeInput.presentation.viewModel.ShowError
import com.seldevex.dap.mobile.feature.deeplinkOnboarding.smsCodeInput.presentation.viewModel.ShowFinishTimer
import com.seldevex.dap.mobile.feature.deeplinkOnboarding.smsCodeInput.presentation.viewModel.ShowPhone
import com.seldevex.dap.mobile.feature.deeplinkOnboarding.smsCodeInput.presentation.viewModel.ShowScreenInfo
import com.seldevex.dap.mobile.feature.deeplinkOnboarding.smsCodeInput.presentation.viewModel.ShowSheet
import com.seldevex.dap.mobile.feature.deeplinkOnboarding.smsCodeInput.presentation.viewModel.ShowSmsErrorMessage
import com.seldevex.dap.mobile.feature.deeplinkOnboarding.smsCodeInput.presentation.viewModel.ShowSmsLoader
import com.seldevex.dap.mobile.feature.deeplinkOnboarding.smsCodeInput.presentation.viewModel.ShowTimer
import com.seldevex.dap.mobile.helpers.recaptcha.RecaptchaManager
import com.seldevex.dap.mobile.uikit.screens.login.phoneInput.DeeplinkPhoneInputScreen
import com.seldevex.dap.mobile.uikit.screens.login.phoneInput.viewModel.PhoneInputScreenViewModel
import com.seldevex.dap.mobile.uikit.screens.login.smsInput.DeeplinkSmsInputScreen
import com.seldevex.dap.mobile.uikit.screens.login.smsInput.viewModel.SmsInputScreenViewModel
import com.seldevex.dap.mobile.uikit.sheets.Sheet
import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem
import com.seldevex.dap.mobile.uikit.sheets.data.SheetType
import com.seldevex.dap.mobile.uikit.sheets.state.SheetState
import com.seldevex.dap.mobile.uikit.utils.getExtraInt
import com.seldevex.dap.mobile.uikit.utils.getExtraString
import com.seldevex.dap.mobile.uikit.utils.getNullableExtra
import com.seldevex.dap.mobile.uikit.utils.getExtra
import kotlinx.coroutines.launch
import javax.inject.Inject
import timber.log.Timber

internal class DeeplinkOnboardingActivity : BaseActivity() {

    /**
     * Assigned during composition in setupFragment, so reading it before setContentWithLinkHandler
     * has composed throws UninitializedPropertyAccessException.
     */
    private lateinit var navController: NavHostController

    @Inject
    lateinit var recaptchaManager: RecaptchaManager

    companion object {
        private const val DEEPLINK_PHONE_ROUTE = "PhoneInput"
        /**
         * Both path arguments must be filled to reach this destination, and the retryTime segment
         * must parse as an Int because the argument is declared with IntType.
         */
        private const val DEEPLINK_SMS_ROUTE = "SmsInput/{phone}/{retryTime}"

        /**
         * The extra key must match the one setupFragment reads back, or the flow starts without
         * its lead data.
         */
        fun newIntent(context: Context, leadData: LeadData): Intent {
            val intent = Intent(context, DeeplinkOnboardingActivity::class.java)
            intent.putExtra("deeplinkLeadData", leadData)
            return intent
        }
    }

    /**
     * Created with the default factory and scoped to this activity, so each screen gets the same
     * UI-state holder every time the activity recreates its content.
     */
    private val phoneInputViewModelScreen by viewModels<PhoneInputScreenViewModel>()
    private val smsInputViewModelScreen by viewModels<SmsInputScreenViewModel>()

    /**
     * Supplies the resend-timer text, which both observers format with minutes and then seconds.
     */
    private val smsCodeInputResource = SMSCodeInputResource()

    /**
     * Built by the inherited viewModelFactory, unlike the two screen view models above.
     */
    internal val phoneInputViewModel by viewModels<DeeplinkPhoneInputViewModel> { viewModelFactory }
    internal val smsInputViewModel by viewModels<DeeplinkSmsCodeInputViewModel> { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupFragment()
    }

    override fun onResume() {
        super.onResume()

        // Set again on every resume, so the window resizes for the keyboard and the input fields
        // stay visible.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Clears the view models when the activity is destroyed for good; a configuration change
        // keeps them for the recreated instance.
        if (!isChangingConfigurations) {
            viewModelStore.clear()
        }
    }

    /**
     * Left empty, so nothing in this activity reacts to a system back press; leaving a screen goes
     * through the screens' goBack callbacks.
     */
    override fun onHandleOnBackPressed() {
        //nothing to do
    }

    private fun setupFragment() = setContentWithLinkHandler {
        val leadData = intent.getExtra<LeadData>("deeplinkLeadData", LeadData::class.java)
        val startDestination = remember { mutableStateOf(DEEPLINK_PHONE_ROUTE) }
        // rememberNavController returns the same controller across recompositions, so the field
        // keeps pointing at one instance.
        navController = rememberNavController()

        // Keyed on Unit, so the observers and fragment-result listeners are registered once per
        // composition rather than on every recomposition; a recreated activity registers them
        // again for itself.
        LaunchedEffect(Unit) {
            observePhoneInputState()
            observeSmsInputState()
            setupSheetDialogListener()
        }

        OnboardingNavHost(
            navController = navController,
            startDestination = startDestination.value,
            leadData = leadData
        )
    }

    /**
     * The view model's login receives a block to run. That block starts recaptchaManager.execute.
     * Its first callback passes the value it is given into login together with the nav controller,
     * and its second callback calls login without that value.
     */
    private fun executeLoginAction(navController: NavHostController) {
        phoneInputViewModel.login {
            lifecycleScope.launch {
                recaptchaManager.execute(
                    RecaptchaAction.LOGIN,
                    { phoneInputViewModel.login(navController, it) },
                    { phoneInputViewModel.login(navController) },
                )
            }
        }
    }

    /**
     * Follows the same two-callback reCAPTCHA pattern as login, but for resending the SMS code,
     * and takes no nav controller.
     */
    private fun executeSendCodeAgain() {
        smsInputViewModel.sendCodeAgain {
            lifecycleScope.launch {
                recaptchaManager.execute(
                    RecaptchaAction.LOGIN,
                    { smsInputViewModel.sendCodeAgain(it) },
                    { smsInputViewModel.sendCodeAgain() },
                )
            }
        }
    }

    /**
     * Maps each phone-step state onto the phone screen's UI model or the shared loader and error
     * views, with the activity as lifecycle owner.
     */
    internal fun observePhoneInputState() = phoneInputViewModel.state.observe(this) { state ->
        when (state) {
            is ShowPhoneLoader -> showLoader()

            is HidePhoneLoader -> hideLoader()

            is EmptyPhoneError -> phoneInputViewModelScreen.setErrorEmpty(true)

            is LoginSuccess -> hideLoader()

            is ShowPhoneErrorMessage -> showError(state.message)

            is SetupPhone -> phoneInputViewModelScreen.setError(!state.isValid)

            is HideTimer -> {
                // An empty timer text together with an enabled next button ends the resend wait on
                // the phone step.
                phoneInputViewModelScreen.setTimer("")
                phoneInputViewModelScreen.setNextEnabled(true)
            }

            is SetupTimer -> {
                val preText = smsCodeInputResource.getResendText()
                val result = preText.format(state.minutes, state.seconds)
                phoneInputViewModelScreen.setTimer(result)
                // The next button stays disabled for as long as SetupTimer states keep arriving,
                // until HideTimer is received.
                phoneInputViewModelScreen.setNextEnabled(false)
            }
        }
    }

    /**
     * Maps each SMS-step state onto the SMS screen's UI model, loaders, snackbars, dialogs and
     * sheets.
     */
    internal fun observeSmsInputState() = smsInputViewModel.state.observe(this) { state ->
        when (state) {
            is ShowSmsLoader -> {
                // Focus on the code input is dropped before the loader is shown.
                smsInputViewModelScreen.setFocus(false)
                showLoader()
            }

            is HideSmsLoader -> hideLoader()

            is ClearCode -> smsInputViewModelScreen.setCode("")

            is ShowPhone -> {
                // state.phone is used as the format pattern, and state.text is the value inserted
                // into it.
                smsInputViewModelScreen.setPhone(String.format(state.phone, state.text))
            }

            is ShowSmsErrorMessage -> {
                smsInputViewModelScreen.setFocus(false)
                // Focus comes back only through the snackbar callback, while the entered code is
                // cleared right away on the next line.
                showErrorMessage(state.message, "smsInputSnackbar") {
                    smsInputViewModelScreen.setFocus(true)
                }
                smsInputViewModelScreen.setCode("")
            }

            is ShowButtonWithDelay -> smsInputViewModelScreen.setFocus(true)

            is ShowCancelDialog -> {
                smsInputViewModelScreen.setFocus(false)
                // The dialog's callback runs the state's own action first and then returns focus
                // to the code input.
                showCancelDialog(state.message, false, false) {
                    state.action.invoke()
                    smsInputViewModelScreen.setFocus(true)
                }
            }

            is ShowTimer -> {
                val preText = smsCodeInputResource.getResendText()
                val result = preText.format(state.minutes, state.seconds)
                smsInputViewModelScreen.setTimer(result)
            }

            is ShowFinishTimer -> smsInputViewModelScreen.setTimer("")

            is ShowSheet -> showSheet(state.item)

            is ShowScreenInfo -> smsInputViewModelScreen.setItem(state.item)

            is ShowError -> showErrorMessage(state.message)

            is ClearState -> {
                // Only logged; ClearState leaves the screens unchanged.
                Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
            }
        }
    }

    @Composable
    fun OnboardingNavHost(
        modifier: Modifier = Modifier,
        navController: NavHostController,
        startDestination: String,
        leadData: LeadData
    ) {
        NavHost(
            navController = navController,
            startDestination = startDestination,
            modifier = modifier,
        ) {
            composable(DEEPLINK_PHONE_ROUTE) {

                // Runs each time the phone destination enters composition, including when the user
                // returns to it from the SMS step, so init runs again on each return.
                LaunchedEffect(Unit) {
                    phoneInputViewModel.init()
                }

                val item = phoneInputViewModel.item

                DeeplinkPhoneInputScreen(
                    item,
                    phoneInputViewModelScreen,
                    { phoneInputViewModel.goBack() },
                    { executeLoginAction(navController) },
                    { phoneInputViewModel.goSupport() },
                    { phone -> phoneInputViewModel.setupPhone(phone) }
                )
            }

            // The phone and retryTime path segments are read back from the back stack entry's
            // arguments.
            composable(
                route = DEEPLINK_SMS_ROUTE,
                arguments = listOf(
                    navArgument("phone") {
                        type = NavType.StringType
                    },
                    navArgument("retryTime") {
                        type = NavType.IntType
                    }
                )
            ) {
                val phone = it.arguments.getExtraString("phone")
                val retryTime = it.arguments.getExtraInt("retryTime")

                // Fall back to 30 seconds when no positive retry time was passed
                val retrySeconds = if (retryTime > 0) retryTime else 30

                // Read in the composable body because LocalContext is not available inside the
                // LaunchedEffect block.
                val context = LocalContext.current

                LaunchedEffect(Unit) {
                    // Setup data is handed over before the autofill status, so the view model
                    // already knows the phone number when the autofill event arrives.
                    smsInputViewModel.setupData(phone, retrySeconds)

                    // AutofillManager exists only from API 26, so older devices never send an
                    // autofill status event.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val autofillManager: AutofillManager? = ContextCompat.getSystemService(
                            context,
                            AutofillManager::class.java
                        )
                        // A missing system service counts as autofill disabled.
                        val autofillEnabled = autofillManager?.isEnabled ?: false

                        smsInputViewModel.eventAutofillStatus(autofillEnabled)
                    }
                }

                // The confirm callback receives the entered code as it, together with the lead
                // data read from the intent.
                DeeplinkSmsInputScreen(
                    smsInputViewModelScreen,
                    { smsInputViewModel.goBack(navController) },
                    { smsInputViewModel.confirm(navController, it, leadData) },
                    { smsInputViewModel.goSupport() },
                    { executeSendCodeAgain() },
                    { smsInputViewModel.eventAutofillInputTap() }
                )
            }
        }
    }

    private fun showSheet(item: SheetItem) {
        // Each call creates and shows a new full-height sheet under the tag "Sheet".
        val dialog = Sheet.newInstance(item, SheetState.DefaultFull)
        dialog.show(supportFragmentManager, "Sheet")
    }

    /**
     * Registers one listener each for the top-action and close-action request keys, both with this
     * activity as lifecycle owner. In both, a Lead sheet type leads to goPassport, and any other
     * type or a missing type is only logged. Registering again for the same key replaces the
     * earlier listener.
     */
    internal fun setupSheetDialogListener() {
        supportFragmentManager.setFragmentResultListener("RESULT_TOP_ACTION_SHEET", this) { _, bundle ->
            when (bundle.getNullableExtra("RESULT_BOTTOM_ACTION_SHEET_TYPE", SheetType::class.java)) {
                SheetType.Lead -> smsInputViewModel.goPassport()
                else -> Timber.d(LogsMessages.NoActionRequiredSheet.message, LogsMessages.NoActionRequiredSheet)
            }
        }

        // Closing a Lead sheet has the same effect as its top action, so dismissing it still moves
        // the flow on through goPassport.
        supportFragmentManager.setFragmentResultListener("RESULT_CLOSE_ACTION_SHEET", this) { _, bundle ->
            when (bundle.getNullableExtra("RESULT_BOTTOM_ACTION_SHEET_TYPE", SheetType::class.java)) {
                SheetType.Lead -> smsInputViewModel.goPassport()
                else -> Timber.d(LogsMessages.NoActionRequiredSheet.message, LogsMessages.NoActionRequiredSheet)
            }
        }
    }
}
