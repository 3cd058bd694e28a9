/*
 * Declares the onboarding activity's dependencies through Koin. View models come from Koin's
 * viewModel delegate, screen models are built lazily around their logic view model, and resources
 * are fetched with get() while the activity is constructed. The companion's route patterns name
 * the navigation destinations. Two result launchers take an address from the suggestion screen's
 * result and pass it to onboardingViewModel or addressRequestViewModel.
 */
package com.seldevex.dap.mobile.feature.onboarding.launch

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.NavHostController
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
import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.helpers.recaptcha.RecaptchaManager
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel

class OnboardingActivity : BaseActivity() {

    companion object {
        // Navigation route patterns; segments in braces are route arguments.
        private const val ROLE_ROUTE = "RoleSelect"
        private const val REGISTRATION_CLIENT = "RegistrationClient/{backRoute}"
        /**
         * Internal, so it is visible across the module. userRole is its only argument segment.
         */
        internal const val PHONE_ROUTE = "PhoneInput/{userRole}"
        private const val OFFERTA_ROUTE = "Offerta/{offerta_next_screen}/{phone}/{from_sms_input}"
        private const val OFFERTA_DEEPLINK_ROUTE = "OffertaDeeplink/{offerta_next_screen}/{phone}/{from_sms_input}/{deeplinkLeadData}"
        private const val CATEGORY_ROUTE = "Category/{phone}"
        private const val CATEGORY_DESCRIPTION_ROUTE = "CategoryDescription"
        private const val DIRECTOR_CODE_ROUTE = "DirectorCode"
        private const val DIRECTOR_REGISTER_ROUTE = "DirectorRegister"
        private const val DIRECTOR_REGISTER_SUCCESS_ROUTE = "DirectorRegisterSuccess/{registerSuccessRoute}"
        /**
         * A path must fill the role, phone and retry time segments in this order.
         */
        private const val SMS_ROUTE = "SmsInput/{userRole}/{phone}/{retryTime}"
        internal const val LOCATION_ROUTE = "Location"
        private const val LOCATION_SELECTOR_ROUTE = "LocationSelector"
        private const val ADDRESS_ROUTE = "Address"
        private const val ADDRESS_SELECTOR_ROUTE = "AddressSelector/{address}"
        internal const val ADDRESS_REQUEST_ROUTE = "AddressRequest"
        /**
         * Carries an address and an automatic-detection flag as two path segments.
         */
        private const val ADDRESS_CONFIRM_ROUTE = "AddressConfirm/{address}/{addressIsAuto}"
        private const val LONG_TEMPO_FIRST_ROUTE = "LongTempoFirst"
        private const val LONG_TEMPO_SECOND_ROUTE = "LongTempoSecond"
        private const val LONG_TEMPO_THIRD_ROUTE = "LongTempoThird"
        private const val LONG_TEMPO_PUSH_ROUTE = "LongTempoPush"
        private const val PUSH_PERMISSION_REQUEST_ROUTE = "PushPermissionRequest"
    }

    /**
     * lateinit, so any access before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var navController: NavHostController
    lateinit var recaptchaManager: RecaptchaManager

    /**
     * Koin's viewModel delegate resolves each view model lazily on first access and keeps it in
     * this activity's ViewModelStore, so it survives configuration changes. A missing Koin
     * definition fails at that first access, not at construction.
     */
    private val onboardingViewModel by viewModel<OnboardingViewModel>()
    private val roleSelectViewModel by viewModel<RoleSelectViewModel>()
    private val phoneInputViewModel by viewModel<PhoneInputViewModel>()
    private val smsInputViewModel by viewModel<SMSInputViewModel>()
    private val offertaViewModel by viewModel<OffertaViewModel>()
    private val locationViewModel by viewModel<OnboardingLocationViewModel>()
    private val locationSelectorViewModel by viewModel<OnboardingLocationSelectorViewModel>()
    private val addressViewModel by viewModel<OnboardingAddressViewModel>()
    private val addressSelectorViewModel by viewModel<OnboardingAddressSelectorViewModel>()
    private val categoryViewModel by viewModel<CategoryViewModel>()
    private val categoryDescriptionViewModel by viewModel<CategoryDescriptionViewModel>()
    private val registrationClientViewModel by viewModel<RegistrationClientViewModel>()
    private val directorCodeViewModel by viewModel<DirectorCodeViewModel>()
    private val directorRegisterViewModel by viewModel<DirectorRegisterViewModel>()
    private val directorRegisterSuccessViewModel by viewModel<DirectorRegisterSuccessViewModel>()
    private val pushPermissionRequestViewModel by viewModel<PushPermissionRequestViewModel>()
    private val addressRequestViewModel by viewModel<AddressRequestViewModel>()
    private val addressConfirmViewModel by viewModel<AddressConfirmViewModel>()
    private val longTempoFirstViewModel by viewModel<LongTempoFirstViewModel>()
    private val longTempoSecondViewModel by viewModel<LongTempoSecondViewModel>()
    private val longTempoThirdViewModel by viewModel<LongTempoThirdViewModel>()
    private val longTempoPermissionViewModel by viewModel<LongTempoPermissionViewModel>()

    /**
     * Each screen model is created with lazy on first access and wraps the matching logic view
     * model. As plain activity fields, screen models are built again after recreation, while the
     * wrapped view model persists. Accessing one also resolves its view model.
     */
    private val phoneInputViewModelScreen by lazy { PhoneInputViewModelScreen(phoneInputViewModel) }
    private val smsInputViewModelScreen by lazy { SMSInputViewModelScreen(smsInputViewModel) }
    private val offertaViewModelScreen by lazy { OffertaViewModelScreen(offertaViewModel) }
    private val locationViewModelScreen by lazy { OnboardingLocationViewModelScreen(locationViewModel) }
    private val locationSelectorViewModelScreen by lazy { OnboardingLocationSelectorViewModelScreen(locationSelectorViewModel) }
    private val addressViewModelScreen by lazy { OnboardingAddressViewModelScreen(addressViewModel) }
    private val addressSelectorViewModelScreen by lazy { OnboardingAddressSelectorViewModelScreen(addressSelectorViewModel) }
    private val categorySelectViewModelScreen by lazy { CategorySelectViewModelScreen(categoryViewModel) }
    private val categoryDescriptionViewModelScreen by lazy { CategoryDescriptionViewModelScreen(categoryDescriptionViewModel) }
    private val directorCodeViewModelScreen by lazy { DirectorCodeViewModelScreen(directorCodeViewModel) }
    private val directorRegisterViewModelScreen by lazy { DirectorRegisterViewModelScreen(directorRegisterViewModel) }
    private val pushPermissionRequestViewModelScreen by lazy { PushPermissionRequestViewModelScreen(pushPermissionRequestViewModel) }
    private val addressRequestViewModelScreen by lazy { AddressRequestViewModelScreen(addressRequestViewModel) }
    private val addressConfirmViewModelScreen by lazy { AddressConfirmViewModelScreen(addressConfirmViewModel) }
    private val longTempoFirstViewModelScreen by lazy { LongTempoFirstViewModelScreen(longTempoFirstViewModel) }
    private val longTempoSecondViewModelScreen by lazy { LongTempoSecondViewModelScreen(longTempoSecondViewModel) }
    private val longTempoThirdViewModelScreen by lazy { LongTempoThirdViewModelScreen(longTempoThirdViewModel) }
    private val longTempoPermissionViewModelScreen by lazy { LongTempoPermissionViewModelScreen(longTempoPermissionViewModel) }

    /**
     * get() resolves each resource from Koin while the activity is being constructed. Koin must
     * therefore be started and hold these definitions before the activity is created, or
     * construction fails.
     */
    private val roleSelectResource: RoleSelectResource = get()
    private val smsCodeInputResource: SMSCodeInputResource = get()
    internal val offertaResource: OffertaResource = get()
    private val categorySelectResource: CategorySelectResource = get()
    private val registrationClientResource: RegistrationClientResource = get()
    private val directorCodeResource: DirectorCodeResource = get()
    private val directorRegisterResource: DirectorRegisterResource = get()
    private val directorRegisterSuccessResource: DirectorRegisterSuccessResource = get()
    internal val onboardingLocationResource: OnboardingLocationResource = get()
    private val onboardingLocationSelectorResource: OnboardingLocationSelectorResource = get()
    internal val onboardingAddressResource: OnboardingAddressResource = get()
    private val onboardingAddressSelectorResource: OnboardingAddressSelectorResource = get()
    /**
     * Starts at 0 for each activity instance.
     */
    private var screenCount: Int = 0
    internal val pushPermissionRequestResource: PushPermissionRequestResource = get()

    /**
     * Unlike nullable fields, these lateinit routes throw UninitializedPropertyAccessException if
     * read before anything assigns them.
     */
    lateinit var currentNotificationRoute: String
    lateinit var currentLocationRoute: String

    /**
     * Registered at construction, as launchers must be before the activity starts. The result code
     * is not checked: any result whose extras hold a FullAddress under
     * AddressSuggestActivity.ADDRESS goes to onboardingViewModel, and a result without one does
     * nothing.
     */
    private val addressSuggestResults: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        result.data?.extras?.getParcelable<FullAddress>(AddressSuggestActivity.ADDRESS)
            ?.let { address -> onboardingViewModel.onAddressSuggestResult(address) }
    }

    /**
     * Reads the result the same way as addressSuggestResults, but sends the address to
     * addressRequestViewModel.
     */
    private val addressSuggestChangeResults: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        result.data?.extras?.getParcelable<FullAddress>(AddressSuggestActivity.ADDRESS)
            ?.let { address -> addressRequestViewModel.onAddressSuggestResult(address) }
    }
}
