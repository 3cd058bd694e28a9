package com.seldevex.dap.mobile.feature.onboarding.launch

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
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
import com.seldevex.dap.mobile.core.domain.entity.models.address.Address
import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.directorOnboarding.directorCode.presentation.view.viewModel.DirectorCodeScreenViewModel
import com.seldevex.dap.mobile.directorOnboarding.directorCode.presentation.viewModel.DirectorCodeViewModel
import com.seldevex.dap.mobile.directorOnboarding.directorRegister.presentation.view.viewModel.DirectorRegisterScreenViewModel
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
import com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoFirst.presentation.ui.viewModel.LongTempoScreenViewModel
import com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoFirst.presentation.viewModel.LongTempoFirstViewModel
import com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoPermission.presentation.ui.viewModel.LongTempoPermissionScreenViewModel
import com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoPermission.presentation.viewModel.LongTempoPermissionViewModel
import com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoSecond.presentation.viewModel.LongTempoSecondViewModel
import com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoThird.presentation.viewModel.LongTempoThirdViewModel
import com.seldevex.dap.mobile.feature.onboarding.offerta.presentation.viewModel.OffertaViewModel
import com.seldevex.dap.mobile.feature.onboarding.phoneInput.presentation.viewModel.LoginPhoneInputViewModel
import com.seldevex.dap.mobile.feature.onboarding.pushPermissionRequest.presentation.ui.viewModel.PushPermissionRequestScreenViewModel
import com.seldevex.dap.mobile.feature.onboarding.pushPermissionRequest.presentation.viewModel.PushPermissionRequestViewModel
import com.seldevex.dap.mobile.feature.onboarding.registrationClient.viewModel.RegistrationClientViewModel
import com.seldevex.dap.mobile.feature.onboarding.roleSelect.presentation.viewModel.LoginRoleSelectViewModel
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.presentation.viewModel.LoginSmsCodeInputViewModel
import com.seldevex.dap.mobile.uikit.screens.login.categoryDescription.viewModel.CategoryDescriptionScreenViewModel
import com.seldevex.dap.mobile.uikit.screens.login.categorySelect.viewModel.CategorySelectScreenViewModel
import com.seldevex.dap.mobile.uikit.screens.login.oferta.viewModel.OffertaScreenViewModel
import com.seldevex.dap.mobile.uikit.screens.login.phoneInput.viewModel.PhoneInputScreenViewModel
import com.seldevex.dap.mobile.uikit.screens.login.smsInput.viewModel.SmsInputScreenViewModel
import com.seldevex.dap.mobile.uikit.utils.getNullableExtra

/**
 * Hosts the onboarding steps. Each step's view models are scoped to this activity, so they survive
 * configuration changes and every screen that asks for the activity scope gets the same instance.
 */
class OnboardingActivity : BaseActivity() {

    companion object {
        private const val ROLE_ROUTE = "role"
    }

    /**
     * These view models are built by the factory from BaseActivity. They are created lazily, on
     * first access, which must happen after the activity is attached to its application.
     */
    private val onboardingViewModel: OnboardingViewModel by viewModels { viewModelFactory }
    private val roleSelectViewModel: LoginRoleSelectViewModel by viewModels { viewModelFactory }
    private val phoneInputViewModel: LoginPhoneInputViewModel by viewModels { viewModelFactory }
    private val smsInputViewModel: LoginSmsCodeInputViewModel by viewModels { viewModelFactory }
    private val offertaViewModel: OffertaViewModel by viewModels { viewModelFactory }
    private val locationViewModel: OnboardingLocationViewModel by viewModels { viewModelFactory }
    private val locationSelectorViewModel: OnboardingLocationSelectorViewModel by viewModels { viewModelFactory }
    private val addressViewModel: OnboardingAddressViewModel by viewModels { viewModelFactory }
    private val addressSelectorViewModel: OnboardingAddressSelectorViewModel by viewModels { viewModelFactory }
    private val categoryViewModel: RegistrationCategorySelectViewModel by viewModels { viewModelFactory }
    private val categoryDescriptionViewModel: CategoryDescriptionViewModel by viewModels { viewModelFactory }
    private val registrationClientViewModel: RegistrationClientViewModel by viewModels { viewModelFactory }
    private val directorCodeViewModel: DirectorCodeViewModel by viewModels { viewModelFactory }
    private val directorRegisterViewModel: DirectorRegisterViewModel by viewModels { viewModelFactory }
    private val directorRegisterSuccessViewModel: DirectorRegisterSuccessViewModel by viewModels { viewModelFactory }
    private val pushPermissionRequestViewModel: PushPermissionRequestViewModel by viewModels { viewModelFactory }
    private val addressRequestViewModel: AddressRequestViewModel by viewModels { viewModelFactory }
    private val addressConfirmViewModel: AddressConfirmViewModel by viewModels { viewModelFactory }
    private val longTempoFirstViewModel: LongTempoFirstViewModel by viewModels { viewModelFactory }
    private val longTempoSecondViewModel: LongTempoSecondViewModel by viewModels { viewModelFactory }
    private val longTempoThirdViewModel: LongTempoThirdViewModel by viewModels { viewModelFactory }
    private val longTempoPermissionViewModel: LongTempoPermissionViewModel by viewModels { viewModelFactory }

    /**
     * These use the default factory, so each class needs a constructor that factory can call.
     * Instances are keyed by class, so two properties of the same type return the same object.
     */
    private val phoneInputViewModelScreen: PhoneInputScreenViewModel by viewModels()
    private val smsInputViewModelScreen: SmsInputScreenViewModel by viewModels()
    private val offertaViewModelScreen: OffertaScreenViewModel by viewModels()
    private val locationViewModelScreen: OnboardingLocationScreenViewModel by viewModels()
    private val locationSelectorViewModelScreen: OnboardingLocationSelectorScreenViewModel by viewModels()
    private val addressViewModelScreen: OnboardingAddressScreenViewModel by viewModels()
    private val addressSelectorViewModelScreen: OnboardingAddressSelectorScreenViewModel by viewModels()
    private val categorySelectViewModelScreen: CategorySelectScreenViewModel by viewModels()
    private val categoryDescriptionViewModelScreen: CategoryDescriptionScreenViewModel by viewModels()
    private val directorCodeViewModelScreen: DirectorCodeScreenViewModel by viewModels()
    private val directorRegisterViewModelScreen: DirectorRegisterScreenViewModel by viewModels()
    private val pushPermissionRequestViewModelScreen: PushPermissionRequestScreenViewModel by viewModels()
    /**
     * This has the same type as locationViewModelScreen, so both properties hold one instance and
     * a change through either is seen by the other.
     */
    private val addressRequestViewModelScreen: OnboardingLocationScreenViewModel by viewModels()
    /**
     * This has the same type as addressViewModelScreen, so both refer to one shared instance.
     */
    private val addressConfirmViewModelScreen: OnboardingAddressScreenViewModel by viewModels()
    /**
     * The first, second and third long tempo screens all share this single
     * LongTempoScreenViewModel instance.
     */
    private val longTempoFirstViewModelScreen: LongTempoScreenViewModel by viewModels()
    private val longTempoSecondViewModelScreen: LongTempoScreenViewModel by viewModels()
    private val longTempoThirdViewModelScreen: LongTempoScreenViewModel by viewModels()
    private val longTempoPermissionViewModelScreen: LongTempoPermissionScreenViewModel by viewModels()

    /**
     * Resources are plain fields, not view models. They are rebuilt whenever the activity is
     * recreated, unlike the view models above.
     */
    private val roleSelectResource: RoleSelectResource = RoleSelectResource()

    private val smsCodeInputResource: SMSCodeInputResource = SMSCodeInputResource()

    /**
     * Internal rather than private, so code elsewhere in this module can reach it.
     */
    internal val offertaResource: OffertaResource = OffertaResource()

    private val categorySelectResource: CategorySelectResource = CategorySelectResource()

    private val registrationClientResource: RegistrationClientResource = RegistrationClientResource()

    private val directorCodeResource: DirectorCodeResource = DirectorCodeResource()

    private val directorRegisterResource: DirectorRegisterResource = DirectorRegisterResource()

    private val directorRegisterSuccessResource: DirectorRegisterSuccessResource = DirectorRegisterSuccessResource()

    internal val onboardingLocationResource: OnboardingLocationResource = OnboardingLocationResource()

    private val onboardingLocationSelectorResource: OnboardingLocationSelectorResource = OnboardingLocationSelectorResource()

    internal val onboardingAddressResource: OnboardingAddressResource = OnboardingAddressResource()

    private val onboardingAddressSelectorResource: OnboardingAddressSelectorResource = OnboardingAddressSelectorResource()

    internal val pushPermissionRequestResource: PushPermissionRequestResource = PushPermissionRequestResource()

    private var screenCount = 4

    /**
     * Both route fields start at ROLE_ROUTE.
     */
    internal var currentNotificationRoute = ROLE_ROUTE

    /**
     * This copies the string at construction. Later changes to currentNotificationRoute do not
     * carry over to this field.
     */
    internal var currentLocationRoute = currentNotificationRoute

    /**
     * This launcher handles the first address request. It is registered in a property initializer
     * so registration happens before the activity is started, which the result API requires.
     */
    private val addressSuggestResults: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            // A result carries an Address only on RESULT_OK. If nothing comes back under
            // "address", the result is dropped and the flow stays where it is.
            if (result.resultCode == Activity.RESULT_OK && data != null) {
                data.getNullableExtra("address", Address::class.java)
                    ?.let { address ->
                        addressRequestViewModel.goToAddressConfirm(address)
                    }
            }
            // RESULT_FIRST_USER skips address confirmation and moves on to the push step.
            // RESULT_CANCELED matches neither branch, so nothing happens. The result codes are
            // distinct, so at most one branch runs.
            if (result.resultCode == Activity.RESULT_FIRST_USER) {
                addressRequestViewModel.goPush()
            }
        }

    /**
     * This launcher handles picking a different address from the confirm step. It updates the
     * confirm view model in place rather than navigating to confirmation again.
     */
    private val addressSuggestChangeResults: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            // As above, a missing or null address on RESULT_OK leaves the current address
            // unchanged.
            if (result.resultCode == Activity.RESULT_OK && data != null) {
                data.getNullableExtra("address", Address::class.java)
                    ?.let { address ->
                        addressConfirmViewModel.setAddress(address, false)
                    }
            }
            // RESULT_FIRST_USER moves on to the push step from the confirm view model.
            if (result.resultCode == Activity.RESULT_FIRST_USER) {
                addressConfirmViewModel.goPush()
            }
        }
}
