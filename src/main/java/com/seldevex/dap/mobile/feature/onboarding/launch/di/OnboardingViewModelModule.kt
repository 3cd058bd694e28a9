/*
 * Adds each onboarding ViewModel to a Dagger multibound map whose values are typed as ViewModel,
 * keyed by the class named in @ViewModelKey. Whatever injects that map can fetch a ViewModel by
 * its class without naming a concrete type. Entries from other modules in the same component merge
 * into one map, so keys must be unique across all of them. Each ViewModel class must be injectable
 * by Dagger, and its constructor dependencies, such as the interactors bound alongside, must be
 * resolvable in that component.
 */
package com.seldevex.dap.mobile.feature.onboarding.launch.di

import androidx.lifecycle.ViewModel
import com.seldevex.dap.mobile.di.ViewModelKey
import com.seldevex.dap.mobile.directorOnboarding.directorCode.presentation.viewModel.DirectorCodeViewModel
import com.seldevex.dap.mobile.directorOnboarding.directorRegister.presentation.viewModel.DirectorRegisterViewModel
import com.seldevex.dap.mobile.directorOnboarding.directorRegisterSuccess.presentation.viewModel.DirectorRegisterSuccessViewModel
import com.seldevex.dap.mobile.feature.onboarding.address.presentation.viewModel.OnboardingAddressViewModel
import com.seldevex.dap.mobile.feature.onboarding.addressSuggest.addressConfirm.presentation.viewModel.AddressConfirmViewModel
import com.seldevex.dap.mobile.feature.onboarding.addressSuggest.addressRequest.presentation.viewModel.AddressRequestViewModel
import com.seldevex.dap.mobile.feature.onboarding.adressSelector.presentation.viewModel.OnboardingAddressSelectorViewModel
import com.seldevex.dap.mobile.feature.onboarding.categoryDescription.presentation.viewModel.CategoryDescriptionViewModel
import com.seldevex.dap.mobile.feature.onboarding.categorySelect.presentation.viewModel.RegistrationCategorySelectViewModel
import com.seldevex.dap.mobile.feature.onboarding.launch.viewModel.OnboardingViewModel
import com.seldevex.dap.mobile.feature.onboarding.location.presentation.viewModel.OnboardingLocationViewModel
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
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * ViewModels of the onboarding screens.
 */
@Module
internal abstract class OnboardingViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(OnboardingViewModel::class)
    abstract fun bindOnboardingViewModel(viewModel: OnboardingViewModel): ViewModel

    /**
     * The key class and the parameter type are kept identical, so the entry sits under the
     * ViewModel's own class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(LoginRoleSelectViewModel::class)
    abstract fun bindLoginRoleSelectViewModel(viewModel: LoginRoleSelectViewModel): ViewModel

    /**
     * Two entries with the same key in one component fail the build as a duplicate map key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(LoginPhoneInputViewModel::class)
    abstract fun bindLoginPhoneInputViewModel(viewModel: LoginPhoneInputViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LoginSmsCodeInputViewModel::class)
    abstract fun bindLoginSmsCodeInputViewModel(viewModel: LoginSmsCodeInputViewModel): ViewModel

    /**
     * No scope annotation is present, so instance lifetime depends on the ViewModel class and on
     * how the map is consumed.
     */
    @Binds
    @IntoMap
    @ViewModelKey(OffertaViewModel::class)
    abstract fun bindOffertaViewModel(viewModel: OffertaViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(OnboardingLocationViewModel::class)
    abstract fun bindOnboardingLocationViewModel(viewModel: OnboardingLocationViewModel): ViewModel

    /**
     * The location and location selector screens have separate entries; each key maps to exactly
     * one ViewModel type.
     */
    @Binds
    @IntoMap
    @ViewModelKey(OnboardingLocationSelectorViewModel::class)
    abstract fun bindOnboardingLocationSelectorViewModel(viewModel: OnboardingLocationSelectorViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(OnboardingAddressViewModel::class)
    abstract fun bindOnboardingAddressViewModel(viewModel: OnboardingAddressViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(OnboardingAddressSelectorViewModel::class)
    abstract fun bindOnboardingAddressSelectorViewModel(viewModel: OnboardingAddressSelectorViewModel): ViewModel

    /**
     * Adding a new onboarding screen means one more entry with its own key; the existing entries
     * stay untouched.
     */
    @Binds
    @IntoMap
    @ViewModelKey(RegistrationCategorySelectViewModel::class)
    abstract fun bindRegistrationCategorySelectViewModel(viewModel: RegistrationCategorySelectViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CategoryDescriptionViewModel::class)
    abstract fun bindCategoryDescriptionViewModel(viewModel: CategoryDescriptionViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RegistrationClientViewModel::class)
    abstract fun bindRegistrationClientViewModel(viewModel: RegistrationClientViewModel): ViewModel

    /**
     * The director ViewModels from the directorOnboarding package share this map with the
     * onboarding ones, so their keys must not clash.
     */
    @Binds
    @IntoMap
    @ViewModelKey(DirectorCodeViewModel::class)
    abstract fun bindDirectorCodeViewModel(viewModel: DirectorCodeViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DirectorRegisterViewModel::class)
    abstract fun bindDirectorRegisterViewModel(viewModel: DirectorRegisterViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DirectorRegisterSuccessViewModel::class)
    abstract fun bindDirectorRegisterSuccessViewModel(viewModel: DirectorRegisterSuccessViewModel): ViewModel

    /**
     * Removing an entry leaves the class unreachable through the map, even while its interactor
     * binding remains in the other module.
     */
    @Binds
    @IntoMap
    @ViewModelKey(PushPermissionRequestViewModel::class)
    abstract fun bindPushPermissionRequestViewModel(viewModel: PushPermissionRequestViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AddressRequestViewModel::class)
    abstract fun bindAddressRequestViewModel(viewModel: AddressRequestViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AddressConfirmViewModel::class)
    abstract fun bindAddressConfirmViewModel(viewModel: AddressConfirmViewModel): ViewModel

    /**
     * The four long tempo ViewModels are keyed separately, so each step resolves to its own
     * instance type.
     */
    @Binds
    @IntoMap
    @ViewModelKey(LongTempoFirstViewModel::class)
    abstract fun bindLongTempoFirstViewModel(viewModel: LongTempoFirstViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LongTempoSecondViewModel::class)
    abstract fun bindLongTempoSecondViewModel(viewModel: LongTempoSecondViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LongTempoThirdViewModel::class)
    abstract fun bindLongTempoThirdViewModel(viewModel: LongTempoThirdViewModel): ViewModel

    /**
     * Entry order has no effect: a map multibinding is indexed by key, not by declaration
     * position.
     */
    @Binds
    @IntoMap
    @ViewModelKey(LongTempoPermissionViewModel::class)
    abstract fun bindLongTempoPermissionViewModel(viewModel: LongTempoPermissionViewModel): ViewModel
}
