/*
 * Maps each onboarding interactor interface to its concrete class for Dagger, so consumers ask for
 * the interface while Dagger builds the implementation. The abstract class holds only @Binds
 * declarations, which Dagger resolves at build time and never invokes at runtime. Listing
 * LinkActivityModule in includes means any component that installs this module also gets that
 * module's bindings. Being internal, the module can only be installed by a component in the same
 * Kotlin module.
 */
package com.seldevex.dap.mobile.feature.onboarding.launch.di

import com.seldevex.dap.mobile.directorOnboarding.directorCode.IDirectorCodeNavigationInteractor
import com.seldevex.dap.mobile.directorOnboarding.directorCode.domain.DirectorCodeNavigationInteractor
import com.seldevex.dap.mobile.directorOnboarding.directorRegister.IDirectorRegisterNavigationInteractor
import com.seldevex.dap.mobile.directorOnboarding.directorRegister.domain.DirectorRegisterNavigationInteractor
import com.seldevex.dap.mobile.directorOnboarding.directorRegisterSuccess.IDirectorRegisterSuccessNavigationInteractor
import com.seldevex.dap.mobile.directorOnboarding.directorRegisterSuccess.domain.DirectorRegisterSuccessNavigationInteractor
import com.seldevex.dap.mobile.feature.components.deeplink.di.LinkActivityModule
import com.seldevex.dap.mobile.feature.onboarding.address.IOnboardingAddressInteractor
import com.seldevex.dap.mobile.feature.onboarding.address.domain.OnboardingAddressInteractor
import com.seldevex.dap.mobile.feature.onboarding.addressSuggest.addressConfirm.IAddressConfirmInteractor
import com.seldevex.dap.mobile.feature.onboarding.addressSuggest.addressConfirm.domain.AddressConfirmInteractor
import com.seldevex.dap.mobile.feature.onboarding.addressSuggest.addressRequest.IAddressRequestInteractor
import com.seldevex.dap.mobile.feature.onboarding.addressSuggest.addressRequest.domain.AddressRequestInteractor
import com.seldevex.dap.mobile.feature.onboarding.adressSelector.IOnboardingAddressSelectorInteractor
import com.seldevex.dap.mobile.feature.onboarding.adressSelector.domain.OnboardingAddressSelectorInteractor
import com.seldevex.dap.mobile.feature.onboarding.categoryDescription.ICategoryDescriptionInteractor
import com.seldevex.dap.mobile.feature.onboarding.categoryDescription.domain.CategoryDescriptionInteractor
import com.seldevex.dap.mobile.feature.onboarding.categorySelect.IRegistrationCategorySelectInteractor
import com.seldevex.dap.mobile.feature.onboarding.categorySelect.domain.RegistrationCategorySelectInteractor
import com.seldevex.dap.mobile.feature.onboarding.launch.domain.IOnboardingInteractor
import com.seldevex.dap.mobile.feature.onboarding.launch.domain.OnboardingInteractor
import com.seldevex.dap.mobile.feature.onboarding.location.IOnboardingLocationInteractor
import com.seldevex.dap.mobile.feature.onboarding.location.domain.OnboardingLocationInteractor
import com.seldevex.dap.mobile.feature.onboarding.locationSelector.IOnboardingLocationSelectorInteractor
import com.seldevex.dap.mobile.feature.onboarding.locationSelector.domain.OnboardingLocationSelectorInteractor
import com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoFirst.ILongTempoFirstInteractor
import com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoFirst.domain.LongTempoFirstInteractor
import com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoPermission.ILongTempoPermissionInteractor
import com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoPermission.domain.LongTempoPermissionInteractor
import com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoSecond.ILongTempoSecondInteractor
import com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoSecond.domain.LongTempoSecondInteractor
import com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoThird.ILongTempoThirdInteractor
import com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoThird.domain.LongTempoThirdInteractor
import com.seldevex.dap.mobile.feature.onboarding.offerta.IOffertaInteractor
import com.seldevex.dap.mobile.feature.onboarding.offerta.domain.OffertaInteractor
import com.seldevex.dap.mobile.feature.onboarding.phoneInput.ILoginPhoneInputInteractor
import com.seldevex.dap.mobile.feature.onboarding.phoneInput.domain.LoginPhoneInputInteractor
import com.seldevex.dap.mobile.feature.onboarding.pushPermissionRequest.IPushPermissionRequestInteractor
import com.seldevex.dap.mobile.feature.onboarding.pushPermissionRequest.domain.PushPermissionRequestInteractor
import com.seldevex.dap.mobile.feature.onboarding.registrationClient.IRegistrationClientInteractor
import com.seldevex.dap.mobile.feature.onboarding.registrationClient.domain.RegistrationClientInteractor
import com.seldevex.dap.mobile.feature.onboarding.roleSelect.ILoginRoleSelectInteractor
import com.seldevex.dap.mobile.feature.onboarding.roleSelect.domain.LoginRoleSelectInteractor
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.ILoginSmsCodeInputInteractor
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.domain.LoginSmsCodeInputInteractor
import dagger.Binds
import dagger.Module

/**
 * Interactors of the onboarding screens; they route through OnboardingActivity.
 */
@Module(includes = [LinkActivityModule::class])
internal abstract class OnboardingBindsModule {

    @Binds
    abstract fun bindOnboardingInteractor(impl: OnboardingInteractor): IOnboardingInteractor

    @Binds
    abstract fun bindLoginRoleSelectInteractor(impl: LoginRoleSelectInteractor): ILoginRoleSelectInteractor

    /**
     * The parameter type must be assignable to the return type; if LoginPhoneInputInteractor
     * stopped implementing ILoginPhoneInputInteractor, Dagger would reject the module at build
     * time.
     */
    @Binds
    abstract fun bindLoginPhoneInputInteractor(impl: LoginPhoneInputInteractor): ILoginPhoneInputInteractor

    /**
     * Swapping the implementation means changing only this parameter type; classes that inject
     * ILoginSmsCodeInputInteractor keep compiling unchanged.
     */
    @Binds
    abstract fun bindLoginSmsCodeInputInteractor(impl: LoginSmsCodeInputInteractor): ILoginSmsCodeInputInteractor

    /**
     * A second binding for IRegistrationClientInteractor in the same component, from this or
     * another module, would be a duplicate binding and fail the build.
     */
    @Binds
    abstract fun bindRegistrationClientInteractor(impl: RegistrationClientInteractor): IRegistrationClientInteractor

    /**
     * The parameter name impl plays no part in resolution; only the parameter and return types
     * matter.
     */
    @Binds
    abstract fun bindRegistrationCategorySelectInteractor(impl: RegistrationCategorySelectInteractor): IRegistrationCategorySelectInteractor

    @Binds
    abstract fun bindCategoryDescriptionInteractor(impl: CategoryDescriptionInteractor): ICategoryDescriptionInteractor

    @Binds
    abstract fun bindOffertaInteractor(impl: OffertaInteractor): IOffertaInteractor

    /**
     * The location and location selector interactors are separate bindings; injecting one never
     * supplies the other.
     */
    @Binds
    abstract fun bindOnboardingLocationInteractor(impl: OnboardingLocationInteractor): IOnboardingLocationInteractor

    @Binds
    abstract fun bindOnboardingLocationSelectorInteractor(impl: OnboardingLocationSelectorInteractor): IOnboardingLocationSelectorInteractor

    @Binds
    abstract fun bindOnboardingAddressInteractor(impl: OnboardingAddressInteractor): IOnboardingAddressInteractor

    @Binds
    abstract fun bindOnboardingAddressSelectorInteractor(impl: OnboardingAddressSelectorInteractor): IOnboardingAddressSelectorInteractor

    /**
     * An implementation is constructed only when something injects its interface, so a binding no
     * consumer requests costs nothing at runtime.
     */
    @Binds
    abstract fun bindPushPermissionRequestInteractor(impl: PushPermissionRequestInteractor): IPushPermissionRequestInteractor

    /**
     * The address request and confirm interactors are bound independently of the address and
     * address selector bindings above; nothing here links them.
     */
    @Binds
    abstract fun bindAddressRequestInteractor(impl: AddressRequestInteractor): IAddressRequestInteractor

    @Binds
    abstract fun bindAddressConfirmInteractor(impl: AddressConfirmInteractor): IAddressConfirmInteractor

    /**
     * Each long tempo step has its own interface, so a consumer of one step depends only on that
     * step's contract.
     */
    @Binds
    abstract fun bindLongTempoFirstInteractor(impl: LongTempoFirstInteractor): ILongTempoFirstInteractor

    @Binds
    abstract fun bindLongTempoSecondInteractor(impl: LongTempoSecondInteractor): ILongTempoSecondInteractor

    @Binds
    abstract fun bindLongTempoThirdInteractor(impl: LongTempoThirdInteractor): ILongTempoThirdInteractor

    @Binds
    abstract fun bindLongTempoPermissionInteractor(impl: LongTempoPermissionInteractor): ILongTempoPermissionInteractor

    /**
     * Interfaces from the directorOnboarding package are resolved here too, so they are available
     * wherever this module is installed, next to the onboarding interactors.
     */
    @Binds
    abstract fun bindDirectorCodeNavigationInteractor(impl: DirectorCodeNavigationInteractor): IDirectorCodeNavigationInteractor

    @Binds
    abstract fun bindDirectorRegisterNavigationInteractor(impl: DirectorRegisterNavigationInteractor): IDirectorRegisterNavigationInteractor

    @Binds
    abstract fun bindDirectorRegisterSuccessNavigationInteractor(impl: DirectorRegisterSuccessNavigationInteractor): IDirectorRegisterSuccessNavigationInteractor
}
