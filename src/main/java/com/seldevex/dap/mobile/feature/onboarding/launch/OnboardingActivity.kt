/*
 * Runs the whole onboarding and registration flow through one Compose NavHost, with destinations
 * for role choice, phone and SMS login, the offer agreement, categories, the director code and
 * registration, location, address, a three-screen info sequence and push permission. The
 * onboardingStep extra picks the start route, and the userRole and phone extras fill in route
 * arguments that read as empty. Each screen pairs a logic view model with a screen view model that
 * the composables read. The observe methods turn the logic model's LiveData states into loaders,
 * errors and setter calls on the screen model. Permission, address suggestion and fragment dialog
 * results return here and go to the view model of the screen that asked.
 */
package com.seldevex.dap.mobile.feature.onboarding.launch

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.seldevex.dap.mobile.config.screens.data.resources.directorOnboarding.DirectorCodeResource
import com.seldevex.dap.mobile.config.screens.data.resources.directorOnboarding.DirectorRegisterResource
import com.seldevex.dap.mobile.config.screens.data.resources.directorOnboarding.DirectorRegisterSuccessResource
import com.seldevex.dap.mobile.config.screens.data.resources.login.RegistrationClientResource
import com.seldevex.dap.mobile.config.screens.data.resources.login.RoleSelectResource
import com.seldevex.dap.mobile.config.screens.data.resources.login.SMSCodeInputResource
import com.seldevex.dap.mobile.config.screens.data.resources.offerta.OffertaResource
import com.seldevex.dap.mobile.config.screens.data.resources.onboardingAddress.OnboardingAddressResource
import com.seldevex.dap.mobile.config.screens.data.resources.onboardingAddressSelector.OnboardingAddressSelectorResource
import com.seldevex.dap.mobile.config.screens.data.resources.onboardingLocation.OnboardingLocationResource
import com.seldevex.dap.mobile.config.screens.data.resources.onboardingLocationSelector.OnboardingLocationSelectorResource
import com.seldevex.dap.mobile.config.screens.data.resources.pushPermissionRequest.PushPermissionRequestResource
import com.seldevex.dap.mobile.config.screens.data.resources.registration.CategorySelectResource
import com.seldevex.dap.mobile.core.domain.entity.enums.DeeplinkRegisterStepType
import com.seldevex.dap.mobile.core.domain.entity.enums.MainSectionType
import com.seldevex.dap.mobile.core.domain.entity.enums.OnboardingStepType
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.domain.entity.enums.UserRole
import com.seldevex.dap.mobile.core.domain.entity.models.address.Address
import com.seldevex.dap.mobile.core.domain.entity.models.user.LeadData
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.directorOnboarding.directorCode.presentation.view.DirectorCodeScreen
import com.seldevex.dap.mobile.directorOnboarding.directorCode.presentation.view.viewModel.DirectorCodeScreenViewModel
import com.seldevex.dap.mobile.directorOnboarding.directorCode.presentation.viewModel.DirectorCodeViewModel
import com.seldevex.dap.mobile.directorOnboarding.directorCode.presentation.viewModel.HideDirectorCodeLoader
import com.seldevex.dap.mobile.directorOnboarding.directorCode.presentation.viewModel.ShowDirectorCodeError
import com.seldevex.dap.mobile.directorOnboarding.directorCode.presentation.viewModel.ShowDirectorCodeLoader
import com.seldevex.dap.mobile.directorOnboarding.directorCode.presentation.viewModel.ShowEmptyDirectorCode
import com.seldevex.dap.mobile.directorOnboarding.directorCode.presentation.viewModel.ShowWrongDirectorCode
import com.seldevex.dap.mobile.directorOnboarding.directorRegister.presentation.view.DirectorRegisterScreen
import com.seldevex.dap.mobile.directorOnboarding.directorRegister.presentation.view.viewModel.DirectorRegisterScreenViewModel
import com.seldevex.dap.mobile.directorOnboarding.directorRegister.presentation.viewModel.DirectorRegisterViewModel
import com.seldevex.dap.mobile.directorOnboarding.directorRegister.presentation.viewModel.HideDirectorRegisterLoader
import com.seldevex.dap.mobile.directorOnboarding.directorRegister.presentation.viewModel.HideVerifyError
import com.seldevex.dap.mobile.directorOnboarding.directorRegister.presentation.viewModel.ShowDirectorRegisterError
import com.seldevex.dap.mobile.directorOnboarding.directorRegister.presentation.viewModel.ShowDirectorRegisterLoader
import com.seldevex.dap.mobile.directorOnboarding.directorRegister.presentation.viewModel.ShowVerifyError
import com.seldevex.dap.mobile.directorOnboarding.directorRegisterSuccess.presentation.view.DirectorRegisterSuccessScreen
import com.seldevex.dap.mobile.directorOnboarding.directorRegisterSuccess.presentation.view.data.DirectorRegisterSuccessTypeData
import com.seldevex.dap.mobile.directorOnboarding.directorRegisterSuccess.presentation.viewModel.DirectorRegisterSuccessViewModel
import com.seldevex.dap.mobile.feature.components.registration.presentation.view.RegistrationDialog
import com.seldevex.dap.mobile.feature.components.registration.presentation.view.data.RegistrationScreenViewModelItem
import com.seldevex.dap.mobile.feature.onboarding.address.presentation.ui.OnboardingAddressScreen
import com.seldevex.dap.mobile.feature.onboarding.address.presentation.ui.viewModel.OnboardingAddressScreenViewModel
import com.seldevex.dap.mobile.feature.onboarding.address.presentation.viewModel.HideAddressAutoDetectLoader
import com.seldevex.dap.mobile.feature.onboarding.address.presentation.viewModel.OnboardingAddressViewModel
import com.seldevex.dap.mobile.feature.onboarding.address.presentation.viewModel.ShowAddress
import com.seldevex.dap.mobile.feature.onboarding.address.presentation.viewModel.ShowAddressAutoDetectLoader
import com.seldevex.dap.mobile.feature.onboarding.address.presentation.viewModel.ShowAddressSnackbarError
import com.seldevex.dap.mobile.feature.onboarding.addressSuggest.addressConfirm.presentation.data.AddressItemParamType
import com.seldevex.dap.mobile.feature.onboarding.addressSuggest.addressConfirm.presentation.viewModel.AddressConfirmViewModel
import com.seldevex.dap.mobile.feature.onboarding.addressSuggest.addressConfirm.presentation.viewModel.AddressConfirmViewModelState
import com.seldevex.dap.mobile.feature.onboarding.addressSuggest.addressRequest.presentation.view.AddressRequestScreen
import com.seldevex.dap.mobile.feature.onboarding.addressSuggest.addressRequest.presentation.viewModel.AddressRequestViewModel
import com.seldevex.dap.mobile.feature.onboarding.addressSuggest.addressRequest.presentation.viewModel.AddressRequestViewModelState
import com.seldevex.dap.mobile.feature.onboarding.adressSelector.presentation.ui.OnboardingAddressSelectorScreen
import com.seldevex.dap.mobile.feature.onboarding.adressSelector.presentation.ui.viewModel.OnboardingAddressSelectorScreenViewModel
import com.seldevex.dap.mobile.feature.onboarding.adressSelector.presentation.viewModel.OnboardingAddressSelectorError
import com.seldevex.dap.mobile.feature.onboarding.adressSelector.presentation.viewModel.OnboardingAddressSelectorSearch
import com.seldevex.dap.mobile.feature.onboarding.adressSelector.presentation.viewModel.OnboardingAddressSelectorViewModel
import com.seldevex.dap.mobile.feature.onboarding.categoryDescription.presentation.viewModel.CategoryDescriptionViewModel
import com.seldevex.dap.mobile.feature.onboarding.categorySelect.presentation.viewModel.HideCategoryLoader
import com.seldevex.dap.mobile.feature.onboarding.categorySelect.presentation.viewModel.RegistrationCategorySelectViewModel
import com.seldevex.dap.mobile.feature.onboarding.categorySelect.presentation.viewModel.SetupCategories
import com.seldevex.dap.mobile.feature.onboarding.categorySelect.presentation.viewModel.ShowCategoryLoader
import com.seldevex.dap.mobile.feature.onboarding.categorySelect.presentation.viewModel.ShowEmptyError
import com.seldevex.dap.mobile.feature.onboarding.categorySelect.presentation.viewModel.ShowError
import com.seldevex.dap.mobile.feature.onboarding.launch.executeLoginAction as executeLoginActionEffect
import com.seldevex.dap.mobile.feature.onboarding.launch.executeSendCodeAgain as executeSendCodeAgainEffect
import com.seldevex.dap.mobile.feature.onboarding.launch.viewModel.OnboardingViewModel
import com.seldevex.dap.mobile.feature.onboarding.location.presentation.ui.OnboardingLocationScreen
import com.seldevex.dap.mobile.feature.onboarding.location.presentation.ui.data.OnboardingLocationState
import com.seldevex.dap.mobile.feature.onboarding.location.presentation.ui.viewModel.OnboardingLocationScreenViewModel
import com.seldevex.dap.mobile.feature.onboarding.location.presentation.viewModel.HideLocationAutoDetectionLoader
import com.seldevex.dap.mobile.feature.onboarding.location.presentation.viewModel.OnboardingLocationViewModel
import com.seldevex.dap.mobile.feature.onboarding.location.presentation.viewModel.RequestLocationPermission
import com.seldevex.dap.mobile.feature.onboarding.location.presentation.viewModel.ShowLocation
import com.seldevex.dap.mobile.feature.onboarding.location.presentation.viewModel.ShowLocationAutoDetectionLoader
import com.seldevex.dap.mobile.feature.onboarding.location.presentation.viewModel.ShowSnackbarError
import com.seldevex.dap.mobile.feature.onboarding.locationSelector.presentation.ui.OnboardingLocationSelectorScreen
import com.seldevex.dap.mobile.feature.onboarding.locationSelector.presentation.ui.viewModel.OnboardingLocationSelectorScreenViewModel
import com.seldevex.dap.mobile.feature.onboarding.locationSelector.presentation.viewModel.HideLocationSelectorLoader
import com.seldevex.dap.mobile.feature.onboarding.locationSelector.presentation.viewModel.OnboardingLocationSelectorViewModel
import com.seldevex.dap.mobile.feature.onboarding.locationSelector.presentation.viewModel.SetupLocationSelectorError
import com.seldevex.dap.mobile.feature.onboarding.locationSelector.presentation.viewModel.SetupWorkRegions
import com.seldevex.dap.mobile.feature.onboarding.locationSelector.presentation.viewModel.ShowLocationSelectorLoader
import com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoFirst.presentation.ui.LongTempoScreen
import com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoFirst.presentation.ui.viewModel.LongTempoScreenViewModel
import com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoFirst.presentation.viewModel.LongTempoFirstInfoState
import com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoFirst.presentation.viewModel.LongTempoFirstViewModel
import com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoPermission.presentation.ui.LongTempoPermissionScreen
import com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoPermission.presentation.ui.viewModel.LongTempoPermissionScreenViewModel
import com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoPermission.presentation.viewModel.LongTempoPermissionViewModel
import com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoPermission.presentation.viewModel.LongTempoRequestPushPermission
import com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoSecond.presentation.viewModel.LongTempoSecondInfoState
import com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoSecond.presentation.viewModel.LongTempoSecondViewModel
import com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoThird.presentation.viewModel.LongTempoThirdInfoState
import com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoThird.presentation.viewModel.LongTempoThirdViewModel
import com.seldevex.dap.mobile.feature.onboarding.offerta.domain.entity.enums.OffertaNextScreenType
import com.seldevex.dap.mobile.feature.onboarding.offerta.presentation.data.LeadItemParamType
import com.seldevex.dap.mobile.feature.onboarding.offerta.presentation.viewModel.ClearOffertaState
import com.seldevex.dap.mobile.feature.onboarding.offerta.presentation.viewModel.HideLoader
import com.seldevex.dap.mobile.feature.onboarding.offerta.presentation.viewModel.OffertaViewModel
import com.seldevex.dap.mobile.feature.onboarding.offerta.presentation.viewModel.RegistrationUserAlreadyExistError
import com.seldevex.dap.mobile.feature.onboarding.offerta.presentation.viewModel.SetupToggleSelected
import com.seldevex.dap.mobile.feature.onboarding.offerta.presentation.viewModel.ShowLeadError
import com.seldevex.dap.mobile.feature.onboarding.offerta.presentation.viewModel.ShowLeadSheet
import com.seldevex.dap.mobile.feature.onboarding.offerta.presentation.viewModel.ShowLoader
import com.seldevex.dap.mobile.feature.onboarding.offerta.presentation.viewModel.ShowRegistrationDialog
import com.seldevex.dap.mobile.feature.onboarding.phoneInput.presentation.viewModel.EmptyPhoneError
import com.seldevex.dap.mobile.feature.onboarding.phoneInput.presentation.viewModel.HidePhoneLoader
import com.seldevex.dap.mobile.feature.onboarding.phoneInput.presentation.viewModel.HideTimer
import com.seldevex.dap.mobile.feature.onboarding.phoneInput.presentation.viewModel.LoginPhoneInputViewModel
import com.seldevex.dap.mobile.feature.onboarding.phoneInput.presentation.viewModel.LoginSuccess
import com.seldevex.dap.mobile.feature.onboarding.phoneInput.presentation.viewModel.SetupButtonEnabled
import com.seldevex.dap.mobile.feature.onboarding.phoneInput.presentation.viewModel.SetupOfferAndAgreement
import com.seldevex.dap.mobile.feature.onboarding.phoneInput.presentation.viewModel.SetupPhone
import com.seldevex.dap.mobile.feature.onboarding.phoneInput.presentation.viewModel.SetupTimer
import com.seldevex.dap.mobile.feature.onboarding.phoneInput.presentation.viewModel.ShowPhoneErrorMessage
import com.seldevex.dap.mobile.feature.onboarding.phoneInput.presentation.viewModel.ShowPhoneLoader
import com.seldevex.dap.mobile.feature.onboarding.pushPermissionRequest.presentation.ui.PushPermissionRequestScreen
import com.seldevex.dap.mobile.feature.onboarding.pushPermissionRequest.presentation.ui.viewModel.PushPermissionRequestScreenViewModel
import com.seldevex.dap.mobile.feature.onboarding.pushPermissionRequest.presentation.viewModel.PushPermissionRequestViewModel
import com.seldevex.dap.mobile.feature.onboarding.pushPermissionRequest.presentation.viewModel.RequestPushPermission
import com.seldevex.dap.mobile.feature.onboarding.registrationClient.viewModel.RegistrationClientViewModel
import com.seldevex.dap.mobile.feature.onboarding.roleSelect.presentation.viewModel.LoginRoleSelectViewModel
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.presentation.viewModel.ClearCode
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.presentation.viewModel.HideSmsLoader
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.presentation.viewModel.LoginSmsCodeInputViewModel
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.presentation.viewModel.LoginSmsCodeInputViewModelState
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.presentation.viewModel.ShowButtonWithDelay
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.presentation.viewModel.ShowCancelDialog
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.presentation.viewModel.ShowFinishTimer
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.presentation.viewModel.ShowPhone
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.presentation.viewModel.ShowScreenInfo
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.presentation.viewModel.ShowSmsErrorMessage
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.presentation.viewModel.ShowSmsLoader
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.presentation.viewModel.ShowTimer
import com.seldevex.dap.mobile.helpers.PermissionHelper
import com.seldevex.dap.mobile.helpers.recaptcha.RecaptchaManager
import com.seldevex.dap.mobile.ui.base.showErrorAlert
import com.seldevex.dap.mobile.uikit.screens.login.categoryDescription.CategoryDescriptionScreen
import com.seldevex.dap.mobile.uikit.screens.login.categorySelect.data.CategoryItem
import com.seldevex.dap.mobile.uikit.screens.login.categoryDescription.viewModel.CategoryDescriptionScreenViewModel
import com.seldevex.dap.mobile.uikit.screens.login.categorySelect.CategorySelectScreen
import com.seldevex.dap.mobile.uikit.screens.login.categorySelect.viewModel.CategorySelectScreenViewModel
import com.seldevex.dap.mobile.uikit.screens.login.clientRegistration.RegistrationClientScreen
import com.seldevex.dap.mobile.uikit.screens.login.oferta.NewOnboardingOffertaScreen
import com.seldevex.dap.mobile.uikit.screens.login.oferta.OffertaScreen
import com.seldevex.dap.mobile.uikit.screens.login.oferta.viewModel.OffertaScreenViewModel
import com.seldevex.dap.mobile.uikit.screens.login.phoneInput.NewOnboardingPhoneInputScreen
import com.seldevex.dap.mobile.uikit.screens.login.phoneInput.PhoneInputScreen
import com.seldevex.dap.mobile.uikit.screens.login.phoneInput.viewModel.PhoneInputScreenViewModel
import com.seldevex.dap.mobile.uikit.screens.login.roleSelect.LoginRoleSelectScreen
import com.seldevex.dap.mobile.uikit.screens.login.smsInput.NewOnboardingSmsInputScreen
import com.seldevex.dap.mobile.uikit.screens.login.smsInput.SmsInputScreen
import com.seldevex.dap.mobile.uikit.screens.login.smsInput.viewModel.SmsInputScreenViewModel
import com.seldevex.dap.mobile.uikit.sheets.Sheet
import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem
import com.seldevex.dap.mobile.uikit.sheets.data.SheetType
import com.seldevex.dap.mobile.uikit.sheets.state.SheetState
import com.seldevex.dap.mobile.uikit.utils.getExtra
import com.seldevex.dap.mobile.uikit.utils.getExtraBoolean
import com.seldevex.dap.mobile.uikit.utils.getExtraInt
import com.seldevex.dap.mobile.uikit.utils.getExtraString
import com.seldevex.dap.mobile.uikit.utils.getNullableExtra
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * All per-screen state lives in the view models below. The activity itself keeps only the routing
 * fields currentNotificationRoute and currentLocationRoute and the screenCount field, and these
 * plain fields are lost when the activity is recreated.
 */
class OnboardingActivity : BaseActivity() {

    companion object {
        // Navigation route patterns; segments in braces are route arguments.
        private const val ROLE_ROUTE = "RoleSelect"
        private const val REGISTRATION_CLIENT = "RegistrationClient/{backRoute}"
        /**
         * Internal, unlike most routes, so it is visible across the module. The userRole segment
         * is declared nullable in OnboardingNavHost, so this pattern can also be a start
         * destination, and the intent's userRole extra is used when the argument reads empty.
         */
        internal const val PHONE_ROUTE = "PhoneInput/{userRole}"
        /**
         * Both string arguments are nullable and from_sms_input defaults to false, so this pattern
         * works as a start destination. offertaScreenContent then falls back to the CATEGORY next
         * screen and to the intent phone.
         */
        private const val OFFERTA_ROUTE = "Offerta/{offerta_next_screen}/{phone}/{from_sms_input}"
        /**
         * LeadItemParamType decodes the deeplinkLeadData segment into LeadData. The other three
         * arguments behave as in OFFERTA_ROUTE.
         */
        private const val OFFERTA_DEEPLINK_ROUTE = "OffertaDeeplink/{offerta_next_screen}/{phone}/{from_sms_input}/{deeplinkLeadData}"
        /**
         * The phone argument is nullable, so the category screen can be a start destination and
         * then uses the intent phone.
         */
        private const val CATEGORY_ROUTE = "Category/{phone}"
        private const val CATEGORY_DESCRIPTION_ROUTE = "CategoryDescription"
        private const val DIRECTOR_CODE_ROUTE = "DirectorCode"
        private const val DIRECTOR_REGISTER_ROUTE = "DirectorRegister"
        /**
         * DirectorRegisterSuccessTypeData.getValue parses the registerSuccessRoute segment and
         * selects either the registration texts or the login texts.
         */
        private const val DIRECTOR_REGISTER_SUCCESS_ROUTE = "DirectorRegisterSuccess/{registerSuccessRoute}"
        /**
         * retryTime is declared as an integer argument, so a path must carry a number in that
         * segment. A value of 0 or less makes the SMS screen count down from 30.
         */
        private const val SMS_ROUTE = "SmsInput/{userRole}/{phone}/{retryTime}"
        /**
         * setupLocation compares currentLocationRoute against this value to decide how a location
         * permission result is handled.
         */
        internal const val LOCATION_ROUTE = "Location"
        private const val LOCATION_SELECTOR_ROUTE = "LocationSelector"
        private const val ADDRESS_ROUTE = "Address"
        private const val ADDRESS_SELECTOR_ROUTE = "AddressSelector/{address}"
        /**
         * setupLocation also compares currentLocationRoute against this value. On a match, a
         * denied permission opens address suggestion instead of automatic detection.
         */
        internal const val ADDRESS_REQUEST_ROUTE = "AddressRequest"
        /**
         * AddressItemParamType decodes the address segment into an Address, and addressIsAuto is a
         * boolean segment. The confirm destination passes both on to confirmAddress and
         * selectAddress.
         */
        private const val ADDRESS_CONFIRM_ROUTE = "AddressConfirm/{address}/{addressIsAuto}"
        private const val LONG_TEMPO_FIRST_ROUTE = "LongTempoFirst"
        private const val LONG_TEMPO_SECOND_ROUTE = "LongTempoSecond"
        private const val LONG_TEMPO_THIRD_ROUTE = "LongTempoThird"
        /**
         * onPermissionResult compares currentNotificationRoute against this value and the request
         * route below to route POST_NOTIFICATIONS results.
         */
        private const val LONG_TEMPO_PUSH_ROUTE = "LongTempoPush"
        private const val PUSH_PERMISSION_REQUEST_ROUTE = "PushPermissionRequest"

        /**
         * Builds the launch intent. With all defaults, the flow starts at role selection for a
         * client with an empty phone. The step and section are stored as enum extras, which
         * setupFragment and phoneInputScreenContent read back. The role is stored as its value
         * string, which UserRole.getValue turns back into a role.
         */
        fun newIntent(
            context: Context,
            stepType: OnboardingStepType = OnboardingStepType.RoleSelect,
            role: UserRole = UserRole.CLIENT,
            phone: String = "",
            mainSectionType: MainSectionType? = null,
        ): Intent {
            return Intent(context, OnboardingActivity::class.java).apply {
                putExtra("onboardingStep", stepType)
                putExtra("userRole", role.value)
                putExtra("phone", phone)
                putExtra("mainSection", mainSectionType)
            }
        }
    }

    /**
     * Assigned from rememberNavController during composition in setupFragment. A callback that can
     * arrive before the first composition must check ::navController.isInitialized, as the
     * long-tempo push branch of onPermissionResult does.
     */
    internal lateinit var navController: NavHostController
    @Inject internal lateinit var recaptchaManager: RecaptchaManager



    /**
     * The logic view models come from viewModelFactory and are created on first access. They live
     * in this activity's ViewModelStore, so the whole flow shares one instance of each type. They
     * survive configuration changes until onDestroy clears the store.
     */
    internal val onboardingViewModel: OnboardingViewModel by viewModels { viewModelFactory }
    internal val roleSelectViewModel: LoginRoleSelectViewModel by viewModels { viewModelFactory }
    internal val phoneInputViewModel: LoginPhoneInputViewModel by viewModels { viewModelFactory }
    internal val smsInputViewModel: LoginSmsCodeInputViewModel by viewModels { viewModelFactory }
    internal val offertaViewModel: OffertaViewModel by viewModels { viewModelFactory }
    internal val locationViewModel: OnboardingLocationViewModel by viewModels { viewModelFactory }
    internal val locationSelectorViewModel: OnboardingLocationSelectorViewModel by viewModels { viewModelFactory }
    internal val addressViewModel: OnboardingAddressViewModel by viewModels { viewModelFactory }
    internal val addressSelectorViewModel: OnboardingAddressSelectorViewModel by viewModels { viewModelFactory }
    internal val categoryViewModel: RegistrationCategorySelectViewModel by viewModels { viewModelFactory }
    internal val categoryDescriptionViewModel: CategoryDescriptionViewModel by viewModels { viewModelFactory }
    internal val registrationClientViewModel: RegistrationClientViewModel by viewModels { viewModelFactory }
    internal val directorCodeViewModel: DirectorCodeViewModel by viewModels { viewModelFactory }
    internal val directorRegisterViewModel: DirectorRegisterViewModel by viewModels { viewModelFactory }
    internal val directorRegisterSuccessViewModel: DirectorRegisterSuccessViewModel by viewModels { viewModelFactory }
    internal val pushPermissionRequestViewModel: PushPermissionRequestViewModel by viewModels { viewModelFactory }
    internal val addressRequestViewModel: AddressRequestViewModel by viewModels { viewModelFactory }
    internal val addressConfirmViewModel: AddressConfirmViewModel by viewModels { viewModelFactory }
    internal val longTempoFirstViewModel: LongTempoFirstViewModel by viewModels { viewModelFactory }
    internal val longTempoSecondViewModel: LongTempoSecondViewModel by viewModels { viewModelFactory }
    internal val longTempoThirdViewModel: LongTempoThirdViewModel by viewModels { viewModelFactory }
    internal val longTempoPermissionViewModel: LongTempoPermissionViewModel by viewModels { viewModelFactory }

    /**
     * The screen view models use the default factory. ViewModelProvider keys instances by class,
     * so two properties of the same type return one shared instance. This applies to
     * addressRequestViewModelScreen and locationViewModelScreen, to addressConfirmViewModelScreen
     * and addressViewModelScreen, and to the three long-tempo screen models.
     */
    internal val phoneInputViewModelScreen: PhoneInputScreenViewModel by viewModels()
    internal val smsInputViewModelScreen: SmsInputScreenViewModel by viewModels()
    internal val offertaViewModelScreen: OffertaScreenViewModel by viewModels()
    internal val locationViewModelScreen: OnboardingLocationScreenViewModel by viewModels()
    internal val locationSelectorViewModelScreen: OnboardingLocationSelectorScreenViewModel by viewModels()
    internal val addressViewModelScreen: OnboardingAddressScreenViewModel by viewModels()
    internal val addressSelectorViewModelScreen: OnboardingAddressSelectorScreenViewModel by viewModels()
    internal val categorySelectViewModelScreen: CategorySelectScreenViewModel by viewModels()
    internal val categoryDescriptionViewModelScreen: CategoryDescriptionScreenViewModel by viewModels()
    internal val directorCodeViewModelScreen: DirectorCodeScreenViewModel by viewModels()
    internal val directorRegisterViewModelScreen: DirectorRegisterScreenViewModel by viewModels()
    internal val pushPermissionRequestViewModelScreen: PushPermissionRequestScreenViewModel by viewModels()
    /**
     * Resolves to the same instance as locationViewModelScreen, so an error set through one
     * property is visible through the other.
     */
    internal val addressRequestViewModelScreen: OnboardingLocationScreenViewModel by viewModels()
    /**
     * Resolves to the same instance as addressViewModelScreen. Items and errors written for
     * address confirmation and for the plain address screen therefore land in one object.
     */
    internal val addressConfirmViewModelScreen: OnboardingAddressScreenViewModel by viewModels()
    /**
     * All three long-tempo properties resolve to one LongTempoScreenViewModel, so each setItem
     * call overwrites the item that the others set.
     */
    internal val longTempoFirstViewModelScreen: LongTempoScreenViewModel by viewModels()
    internal val longTempoSecondViewModelScreen: LongTempoScreenViewModel by viewModels()
    internal val longTempoThirdViewModelScreen: LongTempoScreenViewModel by viewModels()
    internal val longTempoPermissionViewModelScreen: LongTempoPermissionScreenViewModel by viewModels()

    /**
     * The resources are plain objects built with each activity instance, unlike the view models.
     * They are created again on every configuration change.
     */
    internal val roleSelectResource: RoleSelectResource = RoleSelectResource()

    internal val smsCodeInputResource: SMSCodeInputResource = SMSCodeInputResource()

    internal val offertaResource: OffertaResource = OffertaResource()

    internal val categorySelectResource: CategorySelectResource = CategorySelectResource()

    internal val registrationClientResource: RegistrationClientResource = RegistrationClientResource()

    internal val directorCodeResource: DirectorCodeResource = DirectorCodeResource()

    internal val directorRegisterResource: DirectorRegisterResource = DirectorRegisterResource()

    internal val directorRegisterSuccessResource: DirectorRegisterSuccessResource = DirectorRegisterSuccessResource()

    internal val onboardingLocationResource: OnboardingLocationResource = OnboardingLocationResource()

    internal val onboardingLocationSelectorResource: OnboardingLocationSelectorResource = OnboardingLocationSelectorResource()

    internal val onboardingAddressResource: OnboardingAddressResource = OnboardingAddressResource()

    internal val onboardingAddressSelectorResource: OnboardingAddressSelectorResource = OnboardingAddressSelectorResource()

    internal val pushPermissionRequestResource: PushPermissionRequestResource = PushPermissionRequestResource()

    /**
     * Progress step count. phoneInputScreenContent writes it from
     * onboardingViewModel.getScreenSteps, and the offer, category and client SMS screens read it.
     * It stays 0 when the flow starts past the phone screen and goes back to 0 on recreation.
     */
    private var screenCount = 0

    /**
     * The role select, push permission request and long-tempo push destinations write this field
     * as they compose. onPermissionResult reads it to choose which view model receives the
     * POST_NOTIFICATIONS result. Null or the role select route means no view model does.
     */
    internal var currentNotificationRoute: String? = null
    /**
     * setupLocation compares this field with LOCATION_ROUTE and ADDRESS_REQUEST_ROUTE. Any other
     * value, null included, leads only to a log entry.
     */
    internal var currentLocationRoute: String? = null

    /**
     * Registered as a property initializer, which satisfies the rule that launchers must be
     * registered before the activity is started. The address request screen launches it, and so
     * does setupLocation when location is denied on that route.
     */
    internal val addressSuggestResults: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            // An OK result without data or without a readable address extra does nothing, and a
            // cancelled result reaches neither branch.
            if (result.resultCode == Activity.RESULT_OK && data != null) {
                data.getNullableExtra("address", Address::class.java)
                    ?.let { address ->
                        addressRequestViewModel.goToAddressConfirm(address)
                    }
            }
            // A RESULT_FIRST_USER code skips address confirmation and calls goPush instead.
            if (result.resultCode == Activity.RESULT_FIRST_USER) {
                addressRequestViewModel.goPush()
            }
        }

    /**
     * Launched from the address confirm screen to replace the address shown there. A picked
     * address goes to setAddress with false as its second argument, and RESULT_FIRST_USER again
     * calls goPush.
     */
    internal val addressSuggestChangeResults: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            if (result.resultCode == Activity.RESULT_OK && data != null) {
                data.getNullableExtra("address", Address::class.java)
                    ?.let { address ->
                        addressConfirmViewModel.setAddress(address, false)
                    }
            }
            if (result.resultCode == Activity.RESULT_FIRST_USER) {
                addressConfirmViewModel.goPush()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content is rebuilt on every creation, including recreation. rememberNavController
        // saves its back stack, so the restored screen takes precedence over the start route
        // recomputed from the intent.
        setupFragment()
    }

    // Common
    override fun onResume() {
        super.onResume()
        // Applied on every resume rather than once, so the window resizes above the soft keyboard
        // whenever the activity returns to the foreground.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    // Common
    override fun onDestroy() {
        super.onDestroy()
        // This clears every view model in the store when the activity is destroyed, except when it
        // is recreated for a configuration change, so screen state survives recreation.
        if (!isChangingConfigurations) {
            viewModelStore.clear()
        }
    }

    // Common
    private fun setupFragment() {
        // A missing intent or a missing step extra starts the flow at role selection.
        val onboarding = intent?.getNullableExtra("onboardingStep", OnboardingStepType::class.java)
            ?: OnboardingStepType.RoleSelect

        // Steps without a branch also start at role selection. Routes with placeholders still work
        // as start destinations because their arguments are nullable or have defaults, and the
        // content functions substitute the intent extras for empty values.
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
            // Remembered so the start destination is captured on the first composition and stays
            // fixed across recompositions. Nothing assigns it afterwards.
            val currentRoute by remember { mutableStateOf(route) }
            // rememberNavController returns the same controller on every recomposition, so
            // reassigning the field keeps it pointing at the live controller.
            navController = rememberNavController()

            // Runs once when this content enters composition, after navController has been set.
            // The listener clears focus from the previous screen's field on every destination
            // change. setupStateObservers also runs here, so it sees an initialized controller.
            LaunchedEffect(Unit) {
                navController.let { controller ->
                    controller.addOnDestinationChangedListener { _, _, _ ->
                        this@OnboardingActivity.currentFocus?.clearFocus()
                    }
                }
                setupStateObservers()
            }

            // The intent's userRole and phone extras become fallbacks for route arguments that
            // read as empty.
            OnboardingNavHost(
                navController = navController,
                startDestination = currentRoute,
                userRole = intent.getExtraString("userRole"),
                phone = intent.getExtraString("phone"),
            )
        }
    }

    // Common
    override fun onPermissionResult(permissions: Map<String, Boolean>) {
        // The base handling of the result runs before the routing below.
        super.onPermissionResult(permissions)

        // When coarse and fine location arrive in the same result map, setupLocation runs only
        // once, and counts as granted if either location permission was granted.
        val locationGranted = permissions[Manifest.permission.ACCESS_COARSE_LOCATION] == true ||
            permissions[Manifest.permission.ACCESS_FINE_LOCATION] == true
        var locationHandled = false
        permissions.forEach { (permission, isGranted) ->
            when (permission) {
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION -> if (!locationHandled) {
                    locationHandled = true
                    setupLocation(locationGranted)
                }

                // Handle push notification permission
                Manifest.permission.POST_NOTIFICATIONS -> {
                    // A notification result goes to the screen recorded in
                    // currentNotificationRoute. On the long-tempo push screen the flow moves on
                    // whether or not the permission was granted.
                    when (currentNotificationRoute) {
                        PUSH_PERMISSION_REQUEST_ROUTE -> pushPermissionRequestViewModel.eventPushPermissionResult(isGranted, navController)
                        LONG_TEMPO_PUSH_ROUTE -> if (::navController.isInitialized) longTempoPermissionViewModel.skipPushesScreen(navController)
                    }
                }
            }
        }
    }

    // Common
    private fun setupLocation(accept: Boolean) {
        // On the location route the accept flag is not read. Location updates and automatic
        // detection start, and then eventLocationPermissionResult is called.
        if (currentLocationRoute == LOCATION_ROUTE) {
            locationViewModel.startLocationUpdates()
            locationViewModel.getLocationAutomatic()
            locationViewModel.eventLocationPermissionResult()
            return
        }

        // On the address request route, a denial opens the address suggestion screen through
        // addressSuggestResults and a grant starts automatic detection. In both cases
        // eventLocationPermissionResult follows.
        if (currentLocationRoute == ADDRESS_REQUEST_ROUTE) {
            if (!accept) {
                addressRequestViewModel.goToAddressSuggest(addressSuggestResults)
            } else {
                addressRequestViewModel.startLocationUpdates()
                addressRequestViewModel.getLocationAutomatic()
            }

            addressRequestViewModel.eventLocationPermissionResult()
            return
        }

        // A result that arrives while neither route is current is only logged.
        Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
    }

    // Common
    private fun executeLoginAction(navController: NavHostController) {
        // login takes a completion callback, and the callback launches the package-level
        // executeLoginAction in lifecycleScope, so it is cancelled when the activity is destroyed.
        // That function is imported as executeLoginActionEffect because, inside this class, the
        // plain name resolves to this member.
        phoneInputViewModel.login {
            lifecycleScope.launch {
                this@OnboardingActivity.executeLoginActionEffect(navController)
            }
        }
    }

    // Common
    private fun executeSendCodeAgain() {
        // Same pattern as executeLoginAction. The aliased package-level executeSendCodeAgain runs
        // in lifecycleScope after sendCodeAgain invokes its callback.
        smsInputViewModel.sendCodeAgain {
            lifecycleScope.launch {
                this@OnboardingActivity.executeSendCodeAgainEffect()
            }
        }
    }

    // Common
    internal fun observePhoneInputState() {
        // Observes with the activity as lifecycle owner, so states arrive only while it is started
        // and the observer is removed on destroy. Every call adds another observer, so this must
        // run once per activity instance. LoginSuccess only hides the loader here.
        phoneInputViewModel.state.observe(this) {
            when (it) {
                ShowPhoneLoader -> showLoader()
                HidePhoneLoader -> hideLoader()
                EmptyPhoneError -> phoneInputViewModelScreen.setErrorEmpty(true)
                is LoginSuccess -> hideLoader()
                is ShowPhoneErrorMessage -> showError(it.message)
                is SetupPhone -> {
                    // An invalid phone shows as an error as soon as it is set, because the error
                    // flag is the inverse of isValid.
                    phoneInputViewModelScreen.setPhone(it.phone)
                    phoneInputViewModelScreen.setError(!it.isValid)
                }
                is HideTimer -> {
                    // Clearing the timer text re-enables Next, which undoes what SetupTimer does.
                    phoneInputViewModelScreen.setTimer("")
                    phoneInputViewModelScreen.setNextEnabled(true)
                }
                is SetupTimer -> {
                    // The resend pattern receives minutes and then seconds, in that order. Next
                    // stays disabled while the countdown text is shown.
                    phoneInputViewModelScreen.setTimer(String.format(smsCodeInputResource.getResendText(), it.minutes, it.seconds))
                    phoneInputViewModelScreen.setNextEnabled(false)
                }
                is SetupOfferAndAgreement -> phoneInputViewModelScreen.setOfferAndAgreements(it.offertaUrl, it.agreementUrl)
                is SetupButtonEnabled -> phoneInputViewModelScreen.setNextEnabled(it.isEnabled)
            }
        }
    }

    /**
     * Focus on the code field is dropped whenever a loader, error or dialog covers the screen. It
     * is given back when the user can type again: when the snackbar is dismissed, on
     * ShowButtonWithDelay, and after the cancel dialog action.
     */
    fun observeSmsInputState() {
        smsInputViewModel.getState().observe(
            this@OnboardingActivity,
            { state: LoginSmsCodeInputViewModelState ->
                when (state) {
                    is ShowSmsLoader -> {
                        smsInputViewModelScreen.setFocus(false)
                        showLoader()
                    }
                    is HideSmsLoader -> hideLoader()
                    is ShowSmsErrorMessage -> {
                        smsInputViewModelScreen.setFocus(false)
                        showErrorMessage(
                            error = state.message,
                            testTag = "smsInputSnackbar",
                            onDismiss = { smsInputViewModelScreen.setFocus(true) }
                        )
                        // The entered code is cleared after every error, so the next attempt
                        // starts with an empty field.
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
                        // The dialog action runs the view model's action first, then returns focus
                        // to the code field.
                        showCancelDialog(state.message, false, false, action = {
                            state.action.invoke()
                            smsInputViewModelScreen.setFocus(true)
                        })
                    }
                    is ShowTimer -> smsInputViewModelScreen.setTimer(
                        String.format(
                            smsCodeInputResource.getResendText(), state.minutes, state.seconds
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
     * The lint suppression covers the implicit LOGOUT broadcast sent below. That broadcast reaches
     * any receiver registered for the action.
     */
    @SuppressLint("UnsafeImplicitIntentLaunch")
    fun observeOffertaState() {
        // ShowError is fully qualified here because the imported ShowError name belongs to the
        // category screen states. ClearOffertaState needs no UI change and is only logged.
        offertaViewModel.state.observe(this, {
            when (it) {
                is ShowLoader -> showLoader()
                is HideLoader -> hideLoader()
                is SetupToggleSelected -> offertaViewModelScreen.setOffertaSelected(it.selected)
                is com.seldevex.dap.mobile.feature.onboarding.offerta.presentation.viewModel.ShowError ->
                    offertaViewModelScreen.setErrorServer(it.message)
                is RegistrationUserAlreadyExistError -> {
                    // When the user already exists during registration, the code sends the LOGOUT
                    // broadcast instead of showing an on-screen error.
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

    /**
     * ShowLocation first switches the screen into its Confirm state. It then sets the city
     * confirmation item built from the detected location.
     */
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
                    // Runtime permissions exist only from API 23. Below that, the code calls
                    // setupLocation(false) directly, which on the location route still starts
                    // detection because that branch ignores the flag.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        showLocationPermissionDialog()
                    else
                        setupLocation(false)
                }
                is ShowLocation -> {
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

    /**
     * ShowError here is the imported category state. categorySelectContent clears the
     * empty-selection flag raised by ShowEmptyError when the user opens the category details.
     */
    fun observeCategoryState() {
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

    /**
     * Mirrors observeLocationState for the address request screen. Snackbar errors go to
     * addressRequestViewModelScreen, the same instance as locationViewModelScreen, while ShowError
     * raises an alert.
     */
    fun observeAddressRequestState() {
        addressRequestViewModel.state.observe(this@OnboardingActivity, {
            when (it) {
                is AddressRequestViewModelState.RequestLocationPermission -> {
                    // Below API 23 the address request route gets setupLocation(false), which
                    // opens the address suggestion screen.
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

    /**
     * Empty and wrong codes get the same treatment: both error flags are set to true. This
     * observer never resets them.
     */
    fun observeDirectorCodeState() {
        directorCodeViewModel.state.observe(this@OnboardingActivity) {
            when (it) {
                is ShowDirectorCodeLoader -> showLoader()
                is HideDirectorCodeLoader -> hideLoader()
                is ShowDirectorCodeError -> showErrorMessage(it.message)
                is ShowEmptyDirectorCode, is ShowWrongDirectorCode -> {
                    directorCodeViewModelScreen.setError(true)
                    directorCodeViewModelScreen.setErrorEmpty(true)
                }
            }
        }
    }

    /**
     * ShowVerifyError first reports the snackbar event through onboardingViewModel, then passes
     * the field error map to the screen. HideVerifyError clears every field error with an empty
     * map.
     */
    fun observeDirectorRegisterState() {
        directorRegisterViewModel.state.observe(this@OnboardingActivity) {
            when (it) {
                is ShowDirectorRegisterLoader -> showLoader()
                is HideDirectorRegisterLoader -> hideLoader()
                is ShowVerifyError -> {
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

    /**
     * Each long-tempo observer writes into the shared LongTempoScreenViewModel, so the item on
     * screen is whichever state was delivered last.
     */
    fun observeLongTempoFirstState() {
        longTempoFirstViewModel.state.observe(this) {
            when (it) {
                is LongTempoFirstInfoState -> {
                    longTempoFirstViewModelScreen
                        .setItem(it.item)
                }
            }
        }
    }

    /**
     * Writes to the same screen model as the first and third long-tempo observers.
     */
    fun observeLongTempoSecondState() {
        longTempoSecondViewModel.state.observe(this) {
            when (it) {
                is LongTempoSecondInfoState -> {
                    longTempoSecondViewModelScreen
                        .setItem(it.item)
                }
            }
        }
    }

    fun observeLongTempoThirdState() {
        longTempoThirdViewModel.state.observe(this) {
            when (it) {
                is LongTempoThirdInfoState -> {
                    longTempoThirdViewModelScreen
                        .setItem(it.item)
                }
            }
        }
    }

    /**
     * POST_NOTIFICATIONS exists only from API 33, so API 33 and above get the runtime request and
     * API 23 to 32 are sent to the app settings. Below API 23 nothing happens.
     */
    fun observeLongTempoPermissionState() {
        longTempoPermissionViewModel.state.observe(this) {
            when (it) {
                LongTempoRequestPushPermission -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            showPostNotificationsPermission()
                        } else {
                            longTempoPermissionViewModel.openAppSettings()
                        }
                    }
                }
            }
        }
    }

    /**
     * SetupWorkRegions updates the screen item before the region list.
     */
    fun observeLocationSelectorState() {
        locationSelectorViewModel.state.observe(this) {
            when (it) {
                ShowLocationSelectorLoader -> {
                    showLoader()
                }
                HideLocationSelectorLoader -> {
                    hideLoader()
                }
                is SetupLocationSelectorError -> {
                    locationSelectorViewModelScreen
                        .setError(it.message)
                }
                is SetupWorkRegions -> {
                    locationSelectorViewModelScreen
                        .setItem(it.item)
                    locationSelectorViewModelScreen
                        .setRegions(it.regions)
                }
            }
        }
    }

    /**
     * States come from getState() rather than a state property. ShowAddress builds the
     * confirmation item from the address text nested in it.address. addressViewModelScreen is the
     * same instance as addressConfirmViewModelScreen.
     */
    fun observeAddressState() {
        addressViewModel.getState().observe(this) {
            when (it) {
                is ShowAddress -> {
                    addressViewModelScreen
                        .setItem(onboardingAddressResource.getAddressConfirmItem(it.address.address))
                }

                is ShowAddressSnackbarError -> {
                    addressViewModelScreen
                        .setError(it.message)
                }

                HideAddressAutoDetectLoader -> {
                    hideLoader()
                }

                ShowAddressAutoDetectLoader -> {
                    showLoader()
                }
            }
        }
    }

    /**
     * A search result replaces the item and the address list together.
     */
    fun observeAddressSelectorState() {
        addressSelectorViewModel.state.observe(this) {
            when (it) {
                is OnboardingAddressSelectorError -> {
                    addressSelectorViewModelScreen
                        .setError(it.error)
                }
                is OnboardingAddressSelectorSearch -> {
                    addressSelectorViewModelScreen.setItem(it.item)
                    addressSelectorViewModelScreen.setAddressList(it.addresses)
                }
            }
        }
    }

    /**
     * Uses the same API split as observeLongTempoPermissionState, with the settings fallback going
     * through pushPermissionRequestViewModel.
     */
    fun observePushPermissionRequestState() {
        pushPermissionRequestViewModel.state.observe(this) {
            when (it) {
                RequestPushPermission -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            showPostNotificationsPermission()
                        } else {
                            pushPermissionRequestViewModel.openAppSettings()
                        }
                    }
                }
            }
        }
    }

    /**
     * Unlike in observeAddressState, the confirmation item arrives ready-made in the state,
     * together with the address.
     */
    fun observeAddressConfirmState() {
        addressConfirmViewModel.state.observe(this) {
            when (it) {
                is AddressConfirmViewModelState.ShowAddress -> {
                    addressConfirmViewModelScreen.setItem(it.screenItem)
                    addressConfirmViewModelScreen.setAddress(it.address)
                }

                is AddressConfirmViewModelState.ShowAddressSnackbarError -> {
                    addressConfirmViewModelScreen.setError(it.message)
                }

                AddressConfirmViewModelState.HideAddressAutoDetectLoader -> {
                    hideLoader()
                }

                AddressConfirmViewModelState.ShowAddressAutoDetectLoader -> {
                    showLoader()
                }
            }
        }
    }

    // Ask directly the first time; if the system won't show the prompt anymore, send the user to settings.
    private fun showPostNotificationsPermission() {
        // shouldShowRequestPermissionRationale returns false both before the first request and
        // after a permanent denial, so the helper's first-time flag tells the two apart. The flag
        // is cleared right after the first request. The settings fallback always goes through
        // pushPermissionRequestViewModel, even when the long-tempo screen asked.
        if (PermissionHelper.instance
                .isFirstTimeAskingPermission(this, Manifest.permission.POST_NOTIFICATIONS)
        ) {
            requestPermissions(
                RemoteScreenType.PUSH_ACCESS_SCREEN,
                arrayOf(Manifest.permission.POST_NOTIFICATIONS)
            )
            PermissionHelper.instance
                .firstTimeAskingPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS,
                    false
                )
        } else if (!shouldShowRequestPermissionRationale(
                Manifest.permission.POST_NOTIFICATIONS
            )
        ) {
            pushPermissionRequestViewModel.openAppSettings()
        } else {
            requestPermissions(
                RemoteScreenType.PUSH_ACCESS_SCREEN,
                arrayOf(Manifest.permission.POST_NOTIFICATIONS)
            )
        }
    }

    // If location access can no longer be requested, continue without it.
    private fun showLocationPermissionDialog() {
        // Coarse and fine location are requested together, but only fine location drives the
        // first-time flag and the rationale check. On the location route, a permanent denial still
        // starts detection, because setupLocation ignores the flag there.
        if (PermissionHelper.instance
                .isFirstTimeAskingPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
        ) {
            requestPermissions(
                RemoteScreenType.ONBOARDING_ADDRESS_REQUEST,
                arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            )
            PermissionHelper.instance
                .firstTimeAskingPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    false
                )
        } else if (!shouldShowRequestPermissionRationale(
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            setupLocation(false)
        } else {
            requestPermissions(
                RemoteScreenType.ONBOARDING_ADDRESS_REQUEST,
                arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            )
        }
    }

    @Composable
    fun OnboardingNavHost(modifier: Modifier = Modifier, navController: NavHostController, startDestination: String, userRole: String = "", phone: String = "") {
        // Carries the categories from the category screen to its description screen. It is
        // remembered but not saved, so it starts empty again after recreation.
        val categoryRecordEvent = remember { mutableStateOf(emptyList<CategoryItem>()) }

        NavHost(navController = navController, startDestination = startDestination, modifier = modifier) {

            composable(ROLE_ROUTE) {

                // Setting this route makes onPermissionResult ignore notification results while
                // role selection is shown. setStoryViewListener re-registers on each
                // recomposition, but FragmentManager replaces any listener under the same key, so
                // repeated listeners do not pile up.
                currentNotificationRoute = ROLE_ROUTE
                roleSelectViewModel.openScreen()
                setStoryViewListener(navController)

                LoginRoleSelectScreen(
                    item = roleSelectResource.getItem(),
                    splashVisible = roleSelectViewModel.isNewYear(),
                    navigateEmployee = {
                        roleSelectViewModel.navigateExecutor(navController)
                    },
                    navigateClient = {
                        roleSelectViewModel.navigateClient(navController)
                    },
                    navigateBack = {
                        finish()
                    },
                    navigateWeb =  { link, title -> roleSelectViewModel.navigateBrowser(link, title) }
                )
            }

            composable(REGISTRATION_CLIENT, listOf(navArgument("backRoute") { type = NavType.StringType })) {
                // The delay is read from the view model on each composition and passed into the
                // screen item.
                val delay: Long = registrationClientViewModel.delay
                // An empty backRoute falls back to role selection, so the back action always has a
                // target.
                val backRoute = it.arguments.getExtraString("backRoute").ifEmpty {
                    ROLE_ROUTE
                }
                RegistrationClientScreen(
                    item = registrationClientResource.item(delay),
                    navigateBack = { registrationClientViewModel.goBack(navController, backRoute) },
                    navigateRegistration = { registrationClientViewModel.goToRegistration() },
                )
            }

            composable(
                route = PHONE_ROUTE,
                arguments = listOf(
                    navArgument("userRole") {
                        type = NavType.StringType
                        nullable = true // Указываем, что аргумент может быть null
                    }
                )
            ) {
                // Delegates to phoneInputScreenContent, with the intent's userRole as the fallback
                // role.
                phoneInputScreenContent(navController, userRole, it)

            }

            // All three SMS arguments are required, and retryTime must parse as an integer for a
            // path to match this route.
            composable(
                route = SMS_ROUTE,
                arguments = listOf(
                    navArgument("userRole") {
                        type = NavType.StringType
                    },
                    navArgument("phone") {
                        type = NavType.StringType
                    },
                    navArgument("retryTime") {
                        type = NavType.IntType
                    }
                )
            ) {
                // The destination's AnimatedContentScope is passed on as this.
                onboardingNavHostContent(navController, userRole, phone, this, it)
            }

            composable(LOCATION_ROUTE) {

                // showLocationChoice runs once each time the location destination enters
                // composition.
                LaunchedEffect(Unit) {
                    showLocationChoice()
                }

                OnboardingLocationScreen(
                    viewModel = locationViewModelScreen,
                    navigationAction = { state ->
                        locationViewModel.goBack(navController, state)
                    },
                    activeButtonAction = {
                        locationViewModel.checkLocationPermissionEnabled()
                    },
                    borderlessButtonAction = { state ->
                        locationViewModel.goToSelectCityList(navController, state)
                    },
                    selectLocationAction = {
                        locationViewModel.selectLocation(navController)
                    }
                )
            }

            // The borderless button opens the suggestion screen through addressSuggestResults,
            // whose result leads on to address confirmation. The select location action is left
            // empty on this route.
            composable(ADDRESS_REQUEST_ROUTE) {

                LaunchedEffect(Unit) {
                    showAddressRequest(navController)
                }

                AddressRequestScreen(
                    addressRequestViewModelScreen,
                    navigationAction = {
                        addressRequestViewModel.goBack(navController)
                    },
                    activeButtonAction = {
                        addressRequestViewModel.checkLocationPermissionEnabled()
                    },
                    borderlessButtonAction = {
                        addressRequestViewModel.goToAddressSuggest(addressSuggestResults)
                    },
                    selectLocationAction = {

                    }
                )
            }

            composable(LOCATION_SELECTOR_ROUTE) {

                // reloadLocation runs once each time the selector destination enters composition.
                LaunchedEffect(Unit) {
                    reloadLocation(navController)
                }

                OnboardingLocationSelectorScreen(
                    viewModel = locationSelectorViewModelScreen,
                    navigationAction = {
                        locationSelectorViewModel.goBack(navController)
                    },
                    updateRegionAction = { location ->
                        locationSelectorViewModel.selectWorkRegion(location)
                    },
                    selectRegionAction = {
                        locationSelectorViewModel.saveWorkRegion(navController)
                    },
                    searchTapAction = {
                        locationSelectorViewModel.eventSearchTap()
                    }
                )
            }

            composable(ADDRESS_ROUTE) {

                LaunchedEffect(Unit) {
                    // showAddressConfirmEmpty runs once on entry. The parameters of
                    // activeButtonAction are ignored here, because selectAddress takes only the
                    // controller.
                    showAddressConfirmEmpty()
                }

                OnboardingAddressScreen(
                    viewModel = addressViewModelScreen,
                    navigationAction = {
                        addressViewModel.goBack(navController)
                    },
                    activeButtonAction = { address, item ->
                        addressViewModel.selectAddress(navController)
                    },
                    borderlessButtonAction = {
                        addressViewModel.goToSelectAddressList(navController)
                    }
                )
            }

            composable(ADDRESS_SELECTOR_ROUTE, listOf(navArgument("address") { type = NavType.StringType })) {
                // The address argument seeds two things: the screen item, which is set on every
                // recomposition, and the search, which runs once on entry.
                val item = it.arguments.getExtraString("address")
                val data = onboardingAddressSelectorResource.getItem(item, false)
                addressSelectorViewModelScreen.setItem(data)

                LaunchedEffect(Unit) {
                    searchAddress(item)
                }

                OnboardingAddressSelectorScreen(
                    viewModel = addressSelectorViewModelScreen,
                    navigationAction = {
                        addressSelectorViewModel.goBack(navController)
                    },
                    updateAddressAction = { address ->
                        addressSelectorViewModel.selectAddress(address)
                    },
                    selectAddressAction = {
                        addressSelectorViewModel.saveAddress(navController)
                    },
                    searchChangeAction = { text ->
                        addressSelectorViewModel.search(text)
                    },
                    searchTapAction = {
                        addressSelectorViewModel.eventSearchTap()
                    }
                )
            }

            composable(ADDRESS_CONFIRM_ROUTE, listOf(navArgument("address") { type = AddressItemParamType() }, navArgument("addressIsAuto") { type = NavType.BoolType })) {
                // AddressItemParamType decoded the address segment, so it is read back as an
                // Address. Inside activeButtonAction, the lambda's item parameter shadows this
                // Address.
                val item = it.arguments.getExtra("address", Address::class.java)
                val addressAuto = it.arguments.getExtraBoolean("addressIsAuto")

                LaunchedEffect(Unit) {
                    confirmAddress(item, navController, addressAuto)
                }

                OnboardingAddressScreen(
                    viewModel = addressConfirmViewModelScreen,
                    navigationAction = {
                        addressConfirmViewModel.goBack(navController)
                    },
                    activeButtonAction = { address, item ->
                        addressConfirmViewModel.selectAddress(navController, addressAuto, address, item)
                    },
                    borderlessButtonAction = {
                        addressConfirmViewModel.goToAddressSuggest(addressSuggestChangeResults)
                    }
                )
            }

            composable(PUSH_PERMISSION_REQUEST_ROUTE) {

                currentNotificationRoute = PUSH_PERMISSION_REQUEST_ROUTE
                val lifecycleOwner = LocalLifecycleOwner.current
                // LocalLifecycleOwner is the back stack entry here. Collecting its state flow
                // makes the keyed effect below run checkPushPermission again on every lifecycle
                // change, such as the return to RESUMED after the system settings or the
                // permission dialog closes.
                val currentState = lifecycleOwner.lifecycle.currentStateFlow.collectAsState()

                LaunchedEffect(currentState.value) {
                    checkPushPermission(navController, currentState)
                }

                LaunchedEffect(Unit) {
                    // showPushPermission runs only once per entry, while the lifecycle-keyed
                    // effect above can rerun many times.
                    showPushPermission()
                }

                PushPermissionRequestScreen(
                    viewModel = pushPermissionRequestViewModelScreen,
                    enablePushAction = {
                        pushPermissionRequestViewModel.requestPushPermission()
                    },
                    navigateMainAction = {
                        pushPermissionRequestViewModel.skipPushesScreen(navController)
                    }
                )
            }

            // offerta_next_screen and phone may be null and from_sms_input defaults to false. When
            // they read empty, offertaScreenContent substitutes CATEGORY and the intent phone.
            composable(OFFERTA_ROUTE, listOf(navArgument("offerta_next_screen") { type = NavType.StringType; nullable = true },
                navArgument("phone") { type = NavType.StringType; nullable = true },
                navArgument("from_sms_input") { type = NavType.BoolType; defaultValue = false })) {
                offertaScreenContent(navController, phone, it)
            }

            // The lead data segment is decoded by LeadItemParamType, and deeplinkOfferta passes it
            // on to registration.
            composable(OFFERTA_DEEPLINK_ROUTE, listOf(navArgument("offerta_next_screen") { type = NavType.StringType; nullable = true },
                navArgument("phone") { type = NavType.StringType; nullable = true },
                navArgument("from_sms_input") { type = NavType.BoolType; defaultValue = false },
                navArgument("deeplinkLeadData") { type = LeadItemParamType() })) {


                deeplinkOfferta(navController, phone, it)
            }

            composable(CATEGORY_ROUTE, listOf(navArgument("phone") { type = NavType.StringType; nullable = true })) {
                // The category destination writes the chosen items into categoryRecordEvent for
                // the description destination.
                categorySelectContent(this@OnboardingActivity, navController, phone, categoryRecordEvent, this, it)
            }

            composable(CATEGORY_DESCRIPTION_ROUTE) {
                // Reads the items stored by the category destination on every recomposition. After
                // recreation the list is empty.
                categoryDescriptionViewModelScreen.setItems(categoryRecordEvent.value)
                CategoryDescriptionScreen(title = categorySelectResource.getTitle(), viewModel = categoryDescriptionViewModelScreen, navigateBack = { categoryDescriptionViewModel.goBack(navController) })
                // Runs after CategoryDescriptionScreen is emitted, once each time the destination
                // enters composition, not on recomposition.
                LaunchedEffect(Unit) {
                    categoryDescriptionViewModel.openScreen()
                    requestPermissions(RemoteScreenType.INFO_SCREEN_CATEGORY_DESCRIPTION)
                }
            }

            composable(DIRECTOR_CODE_ROUTE) {

                // directorCodeScreenOpen sits in the body, so it is called on every recomposition
                // of this destination. Each callback reports its event to onboardingViewModel
                // before acting.
                onboardingViewModel.directorCodeScreenOpen()

                DirectorCodeScreen(
                    item = directorCodeResource.item,
                    viewModel = directorCodeViewModelScreen,
                    navigateBack = {
                        onboardingViewModel.directorCodeScreenBack()
                        directorCodeViewModel.navigateBack(navController)
                    },
                    navigateSupport = {
                        onboardingViewModel.directorCodeScreenSupportTap()
                        directorCodeViewModel.navigateSupport()
                    },
                    navigateLink = {
                        onboardingViewModel.directorCodeScreenLinkTap()
                        directorCodeViewModel.navigateRegistration(navController)
                    },
                    navigateCode = { code ->
                        onboardingViewModel.directorCodeScreenButton()
                        directorCodeViewModel.verifyCode(code, navController)
                    },
                    navigateInput = {
                        onboardingViewModel.directorCodeScreenInputTap()
                    }
                )
            }

            composable(DIRECTOR_REGISTER_ROUTE) {

                // Like the director code screen, the open event is sent from the body and every
                // input tap is reported before any action.
                onboardingViewModel.directorRegisterScreenOpen()

                // onChangeData verifies the fields on every change. navigateNext receives shop
                // before job, while registerDirector takes job before shop, so the call swaps the
                // order of the two arguments.
                DirectorRegisterScreen(
                    data = directorRegisterResource.item,
                    viewModel = directorRegisterViewModelScreen,
                    onChangeData = { name, surname, email, job ->
                        directorRegisterViewModel.verifyData(name, surname, email, job)
                    },
                    navigateBack = {
                        onboardingViewModel.directorRegisterScreenBack()
                        directorRegisterViewModel.navigateBack(navController)
                    },
                    navigateNext = { name, surname, email, shop, job ->
                        onboardingViewModel.directorRegisterScreenButton()
                        directorRegisterViewModel.registerDirector(name, surname, email, job, shop, navController)
                    },
                    navigateNameInput = {
                        onboardingViewModel.directorRegisterScreenNameTap()
                    },
                    navigateSurnameInput = {
                        onboardingViewModel.directorRegisterScreenSurnameTap()
                    },
                    navigateEmailInput = {
                        onboardingViewModel.directorRegisterScreenEmailTap()
                    },
                    navigateShopInput = {
                        onboardingViewModel.directorRegisterScreenShopTap()
                    },
                    navigateJobInput = {
                        onboardingViewModel.directorRegisterScreenJobTap()
                    }
                )
            }

            composable(DIRECTOR_REGISTER_SUCCESS_ROUTE, listOf(navArgument("registerSuccessRoute") { type = NavType.StringType; nullable = true })) {

                // The argument may be null. The when below has no else branch, so
                // DirectorRegisterSuccessTypeData must have exactly the Registration and Login
                // cases.
                val type = it.arguments.getExtraString("registerSuccessRoute")
                val registerType = DirectorRegisterSuccessTypeData.getValue(type)
                val item = when (registerType) {
                    DirectorRegisterSuccessTypeData.Registration ->  directorRegisterSuccessResource.itemRegistration
                    DirectorRegisterSuccessTypeData.Login ->  directorRegisterSuccessResource.itemLogin
                }

                // The open event is sent from the body, on every recomposition, and carries the
                // same registerType as the back event.
                onboardingViewModel.directorRegisteredScreenOpen(registerType)

                DirectorRegisterSuccessScreen(
                    item = item,
                    navigateBack = {
                        onboardingViewModel.directorRegisteredScreenBack(registerType)
                        directorRegisterSuccessViewModel.navigateBack(navController)
                    }
                )
            }

            composable(LONG_TEMPO_FIRST_ROUTE) {

                // setupView in the body reruns on every recomposition. The screen reads the shared
                // LongTempoScreenViewModel, which observeLongTempoFirstState fills.
                longTempoFirstViewModel.setupView()

                LongTempoScreen(
                    viewModel = longTempoFirstViewModelScreen,
                    navigationAction = {
                        longTempoFirstViewModel.goNext(navController)
                    },
                    navigationBackAction = {
                        longTempoFirstViewModel.goBack(navController)
                    }
                )
            }

            composable(LONG_TEMPO_SECOND_ROUTE) {

                // Same as the first long-tempo destination; observeLongTempoSecondState fills the
                // shared screen model.
                longTempoSecondViewModel.setupView()

                LongTempoScreen(
                    viewModel = longTempoSecondViewModelScreen,
                    navigationAction = {
                        longTempoSecondViewModel.goNext(navController)
                    },
                    navigationBackAction = {
                        longTempoSecondViewModel.goBack(navController)
                    }
                )
            }

            composable(LONG_TEMPO_THIRD_ROUTE) {

                // Same as the other long-tempo destinations; observeLongTempoThirdState fills the
                // shared screen model.
                longTempoThirdViewModel.setupView()

                LongTempoScreen(
                    viewModel = longTempoThirdViewModelScreen,
                    navigationAction = {
                        longTempoThirdViewModel.goNext(navController)
                    },
                    navigationBackAction = {
                        longTempoThirdViewModel.goBack(navController)
                    }
                )
            }

            composable(LONG_TEMPO_PUSH_ROUTE) {

                // As on the push request screen, the effect keyed on lifecycle state reruns
                // checkPushPermissionWhenResumed on every lifecycle change of this entry.
                // currentNotificationRoute sends the notification result itself to
                // skipPushesScreen.
                currentNotificationRoute = LONG_TEMPO_PUSH_ROUTE
                val lifecycleOwner = LocalLifecycleOwner.current
                val currentState = lifecycleOwner.lifecycle.currentStateFlow.collectAsState()

                LaunchedEffect(currentState.value) {
                    checkPushPermissionWhenResumed(navController, currentState)
                }

                LaunchedEffect(Unit) {
                    syncLongTempoPermissionItem()
                }

                LongTempoPermissionScreen(
                    viewModel = longTempoPermissionViewModelScreen,
                    navigationAction = {
                        longTempoPermissionViewModel.goBack(navController)
                    },
                    enablePushAction = {
                        longTempoPermissionViewModel.requestPushPermission()
                    },
                    navigateMainAction = {
                        longTempoPermissionViewModel.skipPushesScreen(navController)
                    }
                )
            }
        }
    }

 // Offerta destination; the phone argument falls back to defaultPhone when empty
 @Composable
 private fun AnimatedContentScope.offertaScreenContent(
  navController: NavHostController,
  defaultPhone: String,
  navBackStackEntry: NavBackStackEntry
 ) {
  // An empty next screen argument becomes CATEGORY before OffertaNextScreenType.getValue parses
  // it. An empty phone becomes defaultPhone.
  val offertaNextScreen = navBackStackEntry.arguments.getExtraString("offerta_next_screen").ifEmpty { "CATEGORY" }
  val offertaNextScreenType = OffertaNextScreenType.getValue(offertaNextScreen)
  val phone = navBackStackEntry.arguments.getExtraString("phone").ifEmpty { defaultPhone }
  val fromSmsInput = navBackStackEntry.arguments.getExtraBoolean("from_sms_input")


  // The effect key joins the next screen and the phone; for example, CATEGORY and 123 give
  // CATEGORY123. setupOfferta therefore reruns when either value changes, but not when only
  // fromSmsInput does.
  LaunchedEffect(key1 = "$offertaNextScreen$phone") {
   setupOfferta(offertaNextScreenType, phone, fromSmsInput)
  }

  // Executors get the new offer screen, whose Next button goes to registration. Other roles get
  // the stepped screen, sized by screenCount, whose Next button calls goNext.
  if (onboardingViewModel.getUserRole() == UserRole.EXECUTOR) {
   NewOnboardingOffertaScreen(
    viewModel = offertaViewModelScreen,
    navigateBack = {
     offertaViewModel.goBack(navController)
    },
    setToggle = {
     offertaViewModel.changeToggle(it)
    },
    navigateNext = {
     offertaViewModel.goRegistration(navController)
    },
    navigateBrowser = { link ->
     offertaViewModel.openBrowser(link, offertaResource.getLinkTitle(link))
    }
   )
  } else {
   OffertaScreen(
    viewModel = offertaViewModelScreen,
    steps = screenCount,
    navigateBack = {
     offertaViewModel.goBack(navController)
    },
    setToggle = {
     offertaViewModel.changeToggle(it)
    },
    navigateNext = {
     offertaViewModel.goNext(navController)
    },
    navigateBrowser = { link ->
     val title = offertaResource.getLinkTitle(link)
     offertaViewModel.openBrowser(link, title)
    }
   )
  }
  // Called from the body, so it repeats on every recomposition with the SMS code input screen
  // type.
  requestPermissions(type = RemoteScreenType.LOGIN_SMS_CODE_INPUT)
 }

 // Phone input destination; the userRole argument falls back to defaultUserRole when empty
 @Composable
 private fun AnimatedContentScope.phoneInputScreenContent(
  navController: NavHostController,
  defaultUserRole: String,
  navBackStackEntry: NavBackStackEntry
 ) {
  // An empty userRole argument falls back to defaultUserRole, which is the intent extra.
  val userRole = navBackStackEntry.arguments.getExtraString("userRole").ifEmpty { defaultUserRole }
  // mainSection is read from the intent, not from the route.
  val mainSection = intent?.getNullableExtra("mainSection", MainSectionType::class.java)
  // screenCount is written here, during composition. The offer, category and SMS screens read it
  // later.
  screenCount = onboardingViewModel.getScreenSteps(UserRole.getValue(userRole))

  // openPhoneInput runs once on entry with the resolved role and section.
  LaunchedEffect(key1 = Unit) {
   openPhoneInput(userRole, mainSection)
  }

  // The layout choice uses the role from onboardingViewModel, not the route argument; the route
  // argument only sets the step count.
  if (onboardingViewModel.getUserRole() == UserRole.EXECUTOR) {
   NewOnboardingPhoneInputScreen(
    item = phoneInputViewModel.getItem(),
    viewModel = phoneInputViewModelScreen,
    navigateBack = {
     phoneInputViewModel.goBack(navController)
    },
    navigateNext = {
     executeLoginAction(navController)
    },
    navigateSupport = { phoneInputViewModel.goSupport() },
    onPhoneChange = { phone -> phoneInputViewModel.setupPhone(phone) }
   )
  } else {
   // progressSteps computes again the same value stored in screenCount.
   PhoneInputScreen(
    item = phoneInputViewModel.getItem(),
    progressSteps = onboardingViewModel.getScreenSteps(UserRole.getValue(userRole)),
    viewModel = phoneInputViewModelScreen,
    navigateBack = {
     phoneInputViewModel.goBack(navController)
    },
    navigateNext = {
     executeLoginAction(navController)
    },
    navigateSupport = { phoneInputViewModel.goSupport() },
    onPhoneChange = { phone -> phoneInputViewModel.setupPhone(phone) }
   )
  }
  // Called from the body, so it repeats on every recomposition.
  requestPermissions(type = RemoteScreenType.LOGIN_PHONE_INPUT)
 }

 // Offerta destination opened from a deeplink, carrying optional lead data for registration
 @Composable
 private fun AnimatedContentScope.deeplinkOfferta(
  navController: NavHostController,
  defaultPhone: String,
  navBackStackEntry: NavBackStackEntry
 ) {
  // Parsing and fallbacks match offertaScreenContent.
  val offertaNextScreen = navBackStackEntry.arguments.getExtraString("offerta_next_screen").ifEmpty { "CATEGORY" }
  val offertaNextScreenType = OffertaNextScreenType.getValue(offertaNextScreen)
  val phone = navBackStackEntry.arguments.getExtraString("phone").ifEmpty { defaultPhone }
  val fromSmsInput = navBackStackEntry.arguments.getExtraBoolean("from_sms_input")
  // deeplinkLeadData is read typed as LeadData and used only when Next is tapped.
  val deeplinkLeadData = navBackStackEntry.arguments.getExtra("deeplinkLeadData", LeadData::class.java)

  // setupNewOfferta uses the same key as setupOfferta, so it reruns only when the next screen or
  // the phone changes.
  LaunchedEffect(key1 = "$offertaNextScreen$phone") {
   setupNewOfferta(offertaNextScreenType, phone, fromSmsInput)
  }
  // Always shows the new offer screen, whatever the role. Next hands the deeplink lead data to
  // goRegistration.
  NewOnboardingOffertaScreen(
   viewModel = offertaViewModelScreen,
   navigateBack = {
    offertaViewModel.goBack(navController)
   },
   setToggle = {
    offertaViewModel.changeToggle(it)
   },
   navigateNext = {
    offertaViewModel.goRegistration(deeplinkLeadData, navController)
   },
   navigateBrowser = { link ->
    offertaViewModel.openBrowser(link, offertaResource.getLinkTitle(link))
   }
  )
  requestPermissions(type = RemoteScreenType.LOGIN_SMS_CODE_INPUT)
 }

    /**
     * Content of the category destination. The screen's three callbacks do three things: store the
     * chosen items and open the details, navigate back, and register with the phone and the chosen
     * categories.
     */
    @Composable
    private fun categorySelectContent(
        activity: OnboardingActivity,
        controller: NavHostController,
        defaultPhone: String,
        state: MutableState<List<CategoryItem>>,
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // An empty phone argument falls back to the intent phone.
        val phone = entry.arguments.getExtraString("phone").ifEmpty { defaultPhone }

        // Keyed on the resolved phone, so categories load again only when the phone changes.
        LaunchedEffect(phone) {
            activity.setupPhoneAndLoadCategories(phone)
        }

        CategorySelectScreen(
            activity.categorySelectResource.getItem(),
            activity.categorySelectViewModelScreen,
            activity.screenCount,
            { items ->
                activity.categorySelectViewModelScreen.setErrorEmpty(false)
                // The items are stored before the details open, so the description destination
                // finds them on its first composition.
                state.value = items
                activity.categoryViewModel.openDetail(controller)
            },
            {
                activity.categoryViewModel.navigateBack(controller)
            },
            { items ->
                activity.categoryViewModel.registration(
                    phone = phone,
                    categories = items
                )
            }
        )

        // Called from the body, so it repeats on every recomposition.
        activity.requestPermissions(RemoteScreenType.REGISTRATION_CATEGORY_SELECT)
    }

    /**
     * Слушатель для возвращения из обзора Клиента
     */
    private fun setStoryViewListener(hostController: NavHostController) {
        // The close and cancel results of the story dialog both continue into the client flow.
        // Because the activity is the lifecycle owner, the listeners are removed on destroy.
        supportFragmentManager.setFragmentResultListener(
            "RESULT_STORY_DIALOG_CLOSE",
            this
        ) { _, _ ->
            roleSelectViewModel.navigateClient(hostController)
        }

        supportFragmentManager.setFragmentResultListener(
            "RESULT_STORY_DIALOG_CANCEL",
            this
        ) { _, _ ->
            roleSelectViewModel.navigateClient(hostController)
        }
    }

    fun setDeeplinkListener(hostController: NavHostController) {
        // Handles the result posted under MarketplaceListFilteredFragment_Back. The step type and
        // next screen arrive as strings in the result bundle, are parsed, and select the matching
        // onboardingViewModel navigation.
        supportFragmentManager.setFragmentResultListener(
            "MarketplaceListFilteredFragment_Back",
            this
        ) { _, result ->

            val state = result.getExtraString("deeplinkBackState")
            val phone = result.getExtraString("deeplinkBackPhone")
            val screen = result.getExtraString("deeplinkBackScreen")
            val deeplinkBackState = DeeplinkRegisterStepType.getValue(state)
            val deeplinkBackScreen = OffertaNextScreenType.getValue(screen)

            when (deeplinkBackState) {
                DeeplinkRegisterStepType.ClientRegistrationSuccess -> {
                    onboardingViewModel.goToClientRegistrationSuccess(hostController)
                }
                DeeplinkRegisterStepType.ClientOnboarding -> {
                    onboardingViewModel.goToClientOnboarding(hostController)
                }
                DeeplinkRegisterStepType.Passport -> {
                    onboardingViewModel.goToPassport()
                }
                // The Offerta step passes the phone and the lead data, read typed from the same
                // bundle.
                DeeplinkRegisterStepType.Offerta -> {
                    val data = result.getExtra(
                        "deeplinkLeadData",
                        LeadData::class.java
                    )
                    onboardingViewModel.goToOfferta(
                        hostController,
                        deeplinkBackScreen,
                        phone,
                        data
                    )
                }
                // The OffertaEmpty step passes only the next screen and the lead data, without a
                // phone.
                DeeplinkRegisterStepType.OffertaEmpty -> {
                    val data = result.getExtra(
                        "deeplinkLeadData",
                        LeadData::class.java
                    )
                    onboardingViewModel.goToOffertaEmpty(
                        hostController,
                        deeplinkBackScreen,
                        data
                    )
                }
            }
        }
    }

    fun reloadLocationData(
        navController: NavHostController,
    ) {
        // A back request flag means the screen is being returned to, so the data is kept
        val backNavigationRequestKey = navController.currentBackStackEntry?.savedStateHandle
            ?.getLiveData<Boolean>("BACK_REQUEST_KEY")?.value == true
        // The flag is removed right after reading, so it suppresses only one reload.
        navController.currentBackStackEntry?.savedStateHandle?.remove<Boolean>("BACK_REQUEST_KEY")

        // Without the flag, or when it is false, the selector is reset, its item is built with
        // false, and the work regions load again.
        if (backNavigationRequestKey.not()) {
            locationSelectorViewModel.eventShowScreen()
            locationSelectorViewModelScreen.setItem(onboardingLocationSelectorResource.getItem(false))
            locationSelectorViewModel.loadWorkRegions()
        }
    }

    fun showPushDialog() {
        // Nothing happens when notifications are already enabled. API 33 and above ask at runtime
        // and API 23 to 32 go to the app settings.
        if (!onboardingViewModel.isPushNotificationEnabled()) {
            val sdkInt = Build.VERSION.SDK_INT
            if (sdkInt >= Build.VERSION_CODES.M) {
                if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
                    showNotificationsPermissionDialog()
                    return
                }
                onboardingViewModel.goToAppSettings()
            }
        }
    }

    private fun showNotificationsPermissionDialog() {
        // The first request goes through requestLocalPermissions, and later requests go through
        // requestPermissions with the push access screen type. The first-time flag is cleared
        // right after the first request.
        if (PermissionHelper.getInstance().isFirstTimeAskingPermission(this, Manifest.permission.POST_NOTIFICATIONS)) {
            requestLocalPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS))
            PermissionHelper.getInstance().firstTimeAskingPermission(this, Manifest.permission.POST_NOTIFICATIONS, false)
            return
        }
        // Permission was denied permanently, so only the system settings can enable it
        if (!shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
            onboardingViewModel.goToAppSettings()
            return
        }
        requestPermissions(RemoteScreenType.PUSH_ACCESS_SCREEN, arrayOf(Manifest.permission.POST_NOTIFICATIONS))
    }

    /**
     * The sheet's results come back through the listeners registered in setupSheetDialogListener.
     */
    private fun showSheet(item: SheetItem) {
        Sheet.newInstance(item, SheetState.DefaultFull)
            .show(supportFragmentManager, "Sheet")
    }

    /**
     * setupRegistrationDialogListener handles the close result and calls goCatalog.
     */
    private fun showRegistration(item: RegistrationScreenViewModelItem) {
        RegistrationDialog.newInstance(item).show(supportFragmentManager, "RegistrationDialog")
    }

    /**
     * For a Lead sheet, both the top action and the close result continue with goLeadNext. Other
     * or missing sheet types are only logged.
     */
    fun setupSheetDialogListener(hostController: NavHostController) {
        supportFragmentManager.setFragmentResultListener(
            "RESULT_TOP_ACTION_SHEET",
            this
        ) { _, result ->
            val sheetType = result.getNullableExtra("RESULT_BOTTOM_ACTION_SHEET_TYPE", SheetType::class.java)
            when (sheetType) {
                SheetType.Lead -> offertaViewModel.goLeadNext(hostController)
                else -> Timber.d(LogsMessages.NoActionRequiredSheet.message, LogsMessages.NoActionRequiredSheet)
            }
        }

        supportFragmentManager.setFragmentResultListener(
            "RESULT_CLOSE_ACTION_SHEET",
            this
        ) { _, result ->
            val sheetType = result.getNullableExtra("RESULT_BOTTOM_ACTION_SHEET_TYPE", SheetType::class.java)
            when (sheetType) {
                SheetType.Lead -> offertaViewModel.goLeadNext(hostController)
                else -> Timber.d(LogsMessages.NoActionRequiredSheet.message, LogsMessages.NoActionRequiredSheet)
            }
        }
    }

    /**
     * Registered under the activity's lifecycle, so the listener is removed on destroy.
     */
    fun setupRegistrationDialogListener() {
        supportFragmentManager.setFragmentResultListener(
            "RESULT_REGISTRATION_DIALOG_CLOSE",
            this
        ) { _, _ ->
            offertaViewModel.goCatalog()
        }
    }


    /**
     * The activity-level back hook does nothing here. Leaving a screen goes through each
     * destination's navigateBack callbacks.
     */
    override fun onHandleOnBackPressed() = Unit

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

        val userRole = backStackEntry.arguments.getExtraString("userRole").ifEmpty { defaultRole }
        val phone = backStackEntry.arguments.getExtraString("phone").ifEmpty { defaultPhone }
        // A missing or non-positive retryTime becomes 30: 0 gives 30, and 45 stays 45.
        val retryTime = backStackEntry.arguments.getExtraInt("retryTime").takeIf { it > 0 } ?: 30

        // setupData and startTimer are called from the body, so they run on every recomposition of
        // this destination and must tolerate repeats.
        smsInputViewModel.setupData(phone, userRole, retryTime)
        smsInputViewModel.startTimer()

        // Executors get the new SMS screen. Other roles get SmsInputScreen, whose length parameter
        // receives screenCount.
        if (onboardingViewModel.getUserRole() == UserRole.EXECUTOR) {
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
                length = screenCount,
                navigateBack = {
                    smsInputViewModel.goBack(navController)
                },
                navigateNext = { smsCode ->
                    smsInputViewModel.confirm(navController, smsCode)
                },
                navigateSupport = {
                    smsInputViewModel.goSupport()
                },
                navigateResend = {
                    executeSendCodeAgain()
                },
                onAutofillUsed = {
                    smsInputViewModel.eventAutofillInputTap()
                }
            )
        }

        // Called from the body, so it repeats on every recomposition.
        requestPermissions(RemoteScreenType.LOGIN_SMS_CODE_INPUT)
    }
}
