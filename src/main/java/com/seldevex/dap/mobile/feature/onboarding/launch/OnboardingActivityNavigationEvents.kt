/*
 * Runs the SMS code step of onboarding inside OnboardingActivity. It reads role, phone and retry
 * time from the navigation arguments, primes the SMS view model, and shows one of two SMS input
 * screens depending on the user's role. While this content is in composition, a single collector
 * on the onboarding view model's event stream turns each event into a move on the
 * NavHostController or, for the last steps, a switch to another activity. View models whose names
 * end in Screen are passed to the UI as its state holder, while their logic counterparts receive
 * the user's actions.
 */
package com.seldevex.dap.mobile.feature.onboarding.launch

import android.content.Intent
import androidx.activity.viewModels
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.domain.entity.enums.UserRole
import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.directorOnboarding.directorCode.presentation.viewModel.DirectorCodeViewModel
import com.seldevex.dap.mobile.directorOnboarding.directorRegister.presentation.viewModel.DirectorRegisterViewModel
import com.seldevex.dap.mobile.directorOnboarding.directorRegisterSuccess.presentation.viewModel.DirectorRegisterSuccessViewModel
import com.seldevex.dap.mobile.feature.onboarding.address.presentation.ui.viewModel.OnboardingAddressScreenViewModel
import com.seldevex.dap.mobile.feature.onboarding.address.presentation.viewModel.OnboardingAddressViewModel
import com.seldevex.dap.mobile.feature.onboarding.addressSuggest.addressConfirm.presentation.viewModel.AddressConfirmViewModel
import com.seldevex.dap.mobile.feature.onboarding.addressSuggest.addressRequest.presentation.viewModel.AddressRequestViewModel
import com.seldevex.dap.mobile.feature.onboarding.adressSelector.presentation.ui.viewModel.OnboardingAddressSelectorScreenViewModel
import com.seldevex.dap.mobile.feature.onboarding.adressSelector.presentation.viewModel.OnboardingAddressSelectorViewModel
import com.seldevex.dap.mobile.feature.onboarding.categoryDescription.presentation.viewModel.CategoryDescriptionViewModel
import com.seldevex.dap.mobile.feature.onboarding.categorySelect.presentation.viewModel.RegistrationCategorySelectViewModel
import com.seldevex.dap.mobile.feature.onboarding.launch.viewModel.OnboardingViewModel
import com.seldevex.dap.mobile.feature.onboarding.location.presentation.ui.viewModel.OnboardingLocationScreenViewModel
import com.seldevex.dap.mobile.feature.onboarding.location.presentation.viewModel.OnboardingLocationViewModel
import com.seldevex.dap.mobile.feature.onboarding.locationSelector.presentation.ui.viewModel.OnboardingLocationSelectorScreenViewModel
import com.seldevex.dap.mobile.feature.onboarding.locationSelector.presentation.viewModel.OnboardingLocationSelectorViewModel
import com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoFirst.presentation.viewModel.LongTempoFirstViewModel
import com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoPermission.presentation.viewModel.LongTempoPermissionViewModel
import com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoSecond.presentation.viewModel.LongTempoSecondViewModel
import com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoThird.presentation.viewModel.LongTempoThirdViewModel
import com.seldevex.dap.mobile.feature.onboarding.offerta.presentation.viewModel.OffertaViewModel
import com.seldevex.dap.mobile.feature.onboarding.phoneInput.presentation.viewModel.LoginPhoneInputViewModel
import com.seldevex.dap.mobile.feature.onboarding.pushPermissionRequest.presentation.viewModel.PushPermissionRequestViewModel
import com.seldevex.dap.mobile.feature.onboarding.registrationClient.viewModel.RegistrationClientViewModel
import com.seldevex.dap.mobile.feature.onboarding.roleSelect.presentation.viewModel.LoginRoleSelectViewModel
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.presentation.viewModel.LoginSmsCodeInputViewModel
import com.seldevex.dap.mobile.uikit.screens.login.categoryDescription.viewModel.CategoryDescriptionScreenViewModel
import com.seldevex.dap.mobile.uikit.screens.login.categorySelect.viewModel.CategorySelectScreenViewModel
import com.seldevex.dap.mobile.uikit.screens.login.oferta.viewModel.OffertaScreenViewModel
import com.seldevex.dap.mobile.uikit.screens.login.phoneInput.viewModel.PhoneInputScreenViewModel
import com.seldevex.dap.mobile.uikit.screens.login.smsInput.NewOnboardingSmsInputScreen
import com.seldevex.dap.mobile.uikit.screens.login.smsInput.SmsInputScreen
import com.seldevex.dap.mobile.uikit.screens.login.smsInput.viewModel.SmsInputScreenViewModel
import com.seldevex.dap.mobile.uikit.utils.getExtraInt
import com.seldevex.dap.mobile.uikit.utils.getExtraString
import kotlinx.coroutines.launch

/**
 * Keeps every onboarding view model as an activity-scoped property. The viewModels delegate
 * creates each one lazily on first access and keeps it across configuration changes such as
 * rotation. The composable below reads these properties directly instead of receiving them as
 * parameters.
 */
class OnboardingActivity : BaseActivity() {

    /**
     * Supplies both the event stream collected in onboardingNavHostContent and the userRole that
     * picks between the two SMS screens. Events from several onboarding flows, not only the SMS
     * step, are routed through it.
     */
    private val onboardingViewModel by viewModels<OnboardingViewModel>()

    private val roleSelectViewModel by viewModels<LoginRoleSelectViewModel>()

    private val phoneInputViewModel by viewModels<LoginPhoneInputViewModel>()

    /**
     * Logic side of the SMS step. It receives phone, role and retry time on composition and
     * handles the back, confirm, support and autofill actions wired from both SMS screens.
     */
    private val smsInputViewModel by viewModels<LoginSmsCodeInputViewModel>()

    private val offertaViewModel by viewModels<OffertaViewModel>()

    private val locationViewModel by viewModels<OnboardingLocationViewModel>()

    private val locationSelectorViewModel by viewModels<OnboardingLocationSelectorViewModel>()

    private val addressViewModel by viewModels<OnboardingAddressViewModel>()

    private val addressSelectorViewModel by viewModels<OnboardingAddressSelectorViewModel>()

    private val categoryViewModel by viewModels<RegistrationCategorySelectViewModel>()

    private val categoryDescriptionViewModel by viewModels<CategoryDescriptionViewModel>()

    private val registrationClientViewModel by viewModels<RegistrationClientViewModel>()

    private val directorCodeViewModel by viewModels<DirectorCodeViewModel>()

    private val directorRegisterViewModel by viewModels<DirectorRegisterViewModel>()

    private val directorRegisterSuccessViewModel by viewModels<DirectorRegisterSuccessViewModel>()

    private val pushPermissionRequestViewModel by viewModels<PushPermissionRequestViewModel>()

    private val addressRequestViewModel by viewModels<AddressRequestViewModel>()

    private val addressConfirmViewModel by viewModels<AddressConfirmViewModel>()

    private val longTempoFirstViewModel by viewModels<LongTempoFirstViewModel>()

    private val longTempoSecondViewModel by viewModels<LongTempoSecondViewModel>()

    private val longTempoThirdViewModel by viewModels<LongTempoThirdViewModel>()

    private val longTempoPermissionViewModel by viewModels<LongTempoPermissionViewModel>()

    /**
     * Each view model from here on pairs with a logic view model above and is the one handed to a
     * UI composable as its viewModel, as smsInputViewModelScreen is for both SMS screens.
     */
    private val phoneInputViewModelScreen by viewModels<PhoneInputScreenViewModel>()

    private val smsInputViewModelScreen by viewModels<SmsInputScreenViewModel>()

    private val offertaViewModelScreen by viewModels<OffertaScreenViewModel>()

    private val locationViewModelScreen by viewModels<OnboardingLocationScreenViewModel>()

    private val locationSelectorViewModelScreen by viewModels<OnboardingLocationSelectorScreenViewModel>()

    private val addressViewModelScreen by viewModels<OnboardingAddressScreenViewModel>()

    private val addressSelectorViewModelScreen by viewModels<OnboardingAddressSelectorScreenViewModel>()

    private val categorySelectViewModelScreen by viewModels<CategorySelectScreenViewModel>()

    private val categoryDescriptionViewModelScreen by viewModels<CategoryDescriptionScreenViewModel>()

    /**
     * Passed only to SmsInputScreen, the screen used for roles other than EXECUTOR; the executor
     * screen takes no such value.
     */
    private var screenCount = 0

    // Content of the SMS code input destination; arguments missing from the
    // back stack entry fall back to the given role and phone.
    @Composable
    private fun onboardingNavHostContent(
        navController: NavHostController,
        defaultRole: String,
        defaultPhone: String,
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {

        // ifEmpty substitutes the default only when the value read is the empty string. An entry
        // whose userRole reads as empty yields defaultRole, while any non-empty value passes
        // through unchanged.
        val userRole = backStackEntry.arguments.getExtraString("userRole").ifEmpty { defaultRole }
        val phone = backStackEntry.arguments.getExtraString("phone").ifEmpty { defaultPhone }
        // Any value that is not positive falls back to 30. A stored 45 stays 45, while 0 or -5
        // become 30.
        val retryTime = backStackEntry.arguments.getExtraInt("retryTime").takeIf { it > 0 } ?: 30

        // These three calls sit in the composable body rather than in an effect, so they run again
        // on every recomposition of this destination, not only when it first appears. setupData
        // receives retryTime before startTimer is called.
        smsInputViewModel.setupData(phone, userRole, retryTime)
        smsInputViewModel.startTimer()
        smsInputViewModel.openScreen()

        // Read here because LocalContext.current can only be read during composition, not inside
        // the LaunchedEffect coroutine. The Intents that leave the activity are built with it.
        val context = LocalContext.current

        // Keyed on Unit, so the collector starts once when this destination enters composition and
        // is cancelled when it leaves. Recompositions do not restart it, which keeps exactly one
        // collector on the stream.
        LaunchedEffect(Unit) {
            launch {
                // Every emitted event goes through this one when. Classes from several flows
                // (OnboardingEvent, OnboardingSmsInputEvent, OnboardingLocationEvent and others)
                // share the stream, and any event without a branch falls into the empty else and
                // is ignored.
                onboardingViewModel.event.collect {
                    when (it) {
                        is OnboardingEvent.GoBack -> {
                            // navigateUp returns false when there is no destination to go back to.
                            // In that case back on the first screen closes the activity instead of
                            // doing nothing; the phone and SMS GoBack branches below repeat this
                            // rule.
                            if (!navController.navigateUp()) {
                                finish()
                            }
                        }
                        is OnboardingEvent.GoRegistration -> {
                            // Literal routes such as role_select, phone_sms_login and
                            // onboarding_executor_select are not taken from OnboardingRoutes. They
                            // must match the routes registered in the nav graph character for
                            // character.
                            navController.navigatePopUpTo("role_select", OnboardingRoutes.registration, it.data)
                        }

                        is OnboardingEvent.GoDirectorCode -> {
                            navController.navigateTo("onboarding_executor_select", OnboardingRoutes.directorCode, it.data)
                        }

                        is OnboardingEvent.GoDirectorRegister -> {
                            // The first route here is the one GoDirectorCode navigated to, and the
                            // next director branches in turn start from directorRegister. The
                            // chain therefore runs directorCode, then directorRegister, then
                            // directorRegisterSuccess or directorRegisterSecond, so renaming a
                            // route means updating the call that follows it.
                            navController.navigateTo(OnboardingRoutes.directorCode, OnboardingRoutes.directorRegister, it.data)
                        }

                        is OnboardingEvent.GoDirectorRegisterSuccess -> {
                            navController.navigateTo(OnboardingRoutes.directorRegister, OnboardingRoutes.directorRegisterSuccess, it.data)
                        }

                        is OnboardingEvent.GoAddressRequest -> {
                            navController.navigateTo(OnboardingRoutes.address, OnboardingRoutes.addressRequest, it.data)
                        }
                        is OnboardingEvent.GoAddressConfirm -> {
                            // Unlike GoAddressRequest, which uses navigateTo starting from
                            // address, the confirm step uses navigatePopUpTo with
                            // onboarding_executor_select as its first route.
                            navController.navigatePopUpTo("onboarding_executor_select", OnboardingRoutes.addressConfirm, it.data)
                        }

                        is OnboardingEvent.GoLongTempo -> {
                            // The first route is the one OnboardingSmsInputEvent.GoLongTempo
                            // navigates to from phone_sms_login, so the long tempo flow runs from
                            // the SMS step through autofillTime into longTempo.
                            navController.navigateTo(OnboardingRoutes.autofillTime, OnboardingRoutes.longTempo, it.data)
                        }

                        is OnboardingEvent.GoPushPermission -> {
                            // OnboardingLongTempoEvent.GoPushPermission below reaches the same
                            // pushPermission destination but starts from longTempo instead of
                            // longTempoPermission.
                            navController.navigateTo(OnboardingRoutes.longTempoPermission, OnboardingRoutes.pushPermission, it.data)
                        }

                        is OnboardingSmsInputEvent.GoSupport -> {
                            // This is the only branch that neither navigates nor finishes the
                            // activity; the link comes from the event itself.
                            openTgChat(it.supportLink)
                        }

                        is OnboardingPhoneInputEvent.GoBack -> {
                            if (!navController.navigateUp()) {
                                finish()
                            }
                        }

                        is OnboardingPhoneInputEvent.GoPhoneSmsLogin -> {
                            // Shares role_select as its first route with GoRegistration, so both
                            // the phone login and registration steps start from the role selection
                            // screen.
                            navController.navigatePopUpTo("role_select", "phone_sms_login", it.data)
                        }

                        is OnboardingSmsInputEvent.GoBack -> {
                            if (!navController.navigateUp()) {
                                finish()
                            }
                        }

                        is OnboardingSmsInputEvent.GoLongTempo -> {
                            // Both SMS outcomes start from phone_sms_login. GoLongTempo continues
                            // to autofillTime and GoThird to address, so whichever event the view
                            // model emits decides the flow that follows.
                            navController.navigateTo("phone_sms_login", OnboardingRoutes.autofillTime, it.data)
                        }

                        is OnboardingSmsInputEvent.GoThird -> {
                            navController.navigateTo("phone_sms_login", OnboardingRoutes.address, it.data)
                        }

                        is OnboardingLocationEvent.GoOnboardingAddressSelector -> {
                            // Unlike most branches, no event data is passed on to the address
                            // selector.
                            navController.navigateTo(OnboardingRoutes.location, OnboardingRoutes.addressSelector)
                        }

                        is OnboardingLocationEvent.GoPhoneSmsLogin -> {
                            navController.navigatePopUpTo(OnboardingRoutes.registration, "phone_sms_login")
                        }

                        is OnboardingLocationEvent.GoAddressFromLocation -> {
                            navController.navigatePopUpTo(OnboardingRoutes.location, OnboardingRoutes.address)
                        }

                        is OnboardingLocationEvent.GoLongTempo -> {
                            navController.navigatePopUpTo(OnboardingRoutes.location, OnboardingRoutes.longTempo)
                        }

                        is OnboardingLocationSelectorEvent.GoLocation -> {
                            // The same route is given as both arguments, and the selector's data
                            // travels with it. GoAddress below uses the same form for address.
                            navController.navigatePopUpTo(OnboardingRoutes.location, OnboardingRoutes.location, it.data)
                        }

                        is OnboardingAddressEvent.GoLocationSelector -> {
                            navController.navigateTo(OnboardingRoutes.address, OnboardingRoutes.locationSelector, it.data)
                        }

                        is OnboardingAddressSelectorEvent.GoAddress -> {
                            navController.navigatePopUpTo(OnboardingRoutes.address, OnboardingRoutes.address, it.data)
                        }

                        is OnboardingLongTempoEvent.GoPushPermission -> {
                            navController.navigateTo(OnboardingRoutes.longTempo, OnboardingRoutes.pushPermission, it.data)
                        }

                        is OnboardingLongTempoPermissionEvent.GoOnboardingMain -> {
                            // Both permission flows finish with this identical call, so either one
                            // lands on onboarding with phone_sms_login as the first route and the
                            // event's data.
                            navController.navigatePopUpTo("phone_sms_login", OnboardingRoutes.onboarding, it.data)
                        }

                        is OnboardingPushPermissionEvent.GoOnboardingMain -> {
                            navController.navigatePopUpTo("phone_sms_login", OnboardingRoutes.onboarding, it.data)
                        }

                        is OnboardingEvent.GoOnboardingOfferta -> {
                            // The offerta steps chain through OnboardingRoutes: registration leads
                            // to onboardingOfferta, then GoOnboardingSmsLogin leads from there to
                            // phone_sms_login, and GoOnboarding leads from phone_sms_login to
                            // onboarding.
                            navController.navigatePopUpTo(OnboardingRoutes.registration, OnboardingRoutes.onboardingOfferta)
                        }

                        is OnboardingEvent.GoOnboardingSmsLogin -> {
                            navController.navigatePopUpTo(OnboardingRoutes.onboardingOfferta, "phone_sms_login")
                        }

                        is OnboardingEvent.GoOnboarding -> {
                            navController.navigatePopUpTo("phone_sms_login", OnboardingRoutes.onboarding)
                        }

                        is OnboardingEvent.GoDirectorRegisterManual -> {
                            navController.navigateTo(OnboardingRoutes.directorRegister, OnboardingRoutes.directorRegisterSecond, it.data)
                        }

                        is OnboardingRegistrationClientEvent.GoAddress -> {
                            // The registration client flow branches three ways. It goes on to
                            // address or onboardingOfferta starting from registrationClient, or
                            // back to registrationCategory with onboarding as the first route.
                            navController.navigatePopUpTo(OnboardingRoutes.registrationClient, OnboardingRoutes.address, it.data)
                        }

                        is OnboardingRegistrationClientEvent.BackToRegistrationCategoryStartWithRole -> {
                            navController.navigatePopUpTo(OnboardingRoutes.onboarding, OnboardingRoutes.registrationCategory, it.data)
                        }

                        is OnboardingRegistrationClientEvent.GoOnboardingOfferta -> {
                            navController.navigatePopUpTo(OnboardingRoutes.registrationClient, OnboardingRoutes.onboardingOfferta, it.data)
                        }

                        is OnboardingEvent.GoOnboardingOpenWizard -> {
                            // The Intent uses the context captured during composition. finish()
                            // follows startActivity so the onboarding activity does not stay
                            // underneath the new one in the task.
                            val intent = Intent(context, OpenWizardActivity::class.java)
                            startActivity(intent)
                            finish()
                        }

                        is OnboardingEvent.GoOnboardingCompany -> {
                            val intent = Intent(context, MainActivity::class.java)
                            // The event's data travels to MainActivity under the
                            // launchFromOnboarding key, which the receiving activity has to read
                            // with the same key.
                            intent.putExtra("launchFromOnboarding", it.data)
                            startActivity(intent)
                            finish()
                        }

                        else -> {}
                    }
                }
            }
        }

        // Any role other than EXECUTOR gets SmsInputScreen, which is the only screen that takes
        // screenCount. Apart from that both screens receive the same view model and callbacks, so
        // a callback change usually has to be made in both.
        if (onboardingViewModel.userRole == UserRole.EXECUTOR) {
            // Send again goes through the activity's executeSendCodeAgain, while every other
            // callback goes to smsInputViewModel.
            NewOnboardingSmsInputScreen(
                viewModel = smsInputViewModelScreen,
                onBack = {
                    smsInputViewModel.goBack(navController)
                },
                onConfirm = { smsCode ->
                    smsInputViewModel.confirm(navController, smsCode)
                },
                onGoSupport = {
                    smsInputViewModel.goSupport()
                },
                onSendAgain = {
                    executeSendCodeAgain()
                },
                onTapAutofillSms = {
                    smsInputViewModel.eventAutofillInputTap()
                }
            )
        } else {
            SmsInputScreen(
                viewModel = smsInputViewModelScreen,
                screenCount = screenCount,
                onBack = {
                    smsInputViewModel.goBack(navController)
                },
                onConfirm = { smsCode ->
                    smsInputViewModel.confirm(navController, smsCode)
                },
                onGoSupport = {
                    smsInputViewModel.goSupport()
                },
                onSendAgain = {
                    executeSendCodeAgain()
                },
                onTapAutofillSms = {
                    smsInputViewModel.eventAutofillInputTap()
                }
            )
        }

        // Called in the composable body with the SMS screen's type, so like the setup calls above
        // it runs on every recomposition.
        requestPermissions(RemoteScreenType.LOGIN_SMS_CODE_INPUT)
    }
}
