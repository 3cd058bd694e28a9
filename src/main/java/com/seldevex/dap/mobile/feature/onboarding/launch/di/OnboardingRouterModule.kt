/*
 * Dagger module that binds each onboarding screen's router interface to a concrete router, and
 * also binds the plain Activity type. Most providers take the OnboardingActivity from the graph
 * and pass it to the router's constructor, so that activity must already be bound in any component
 * that installs this module. None of the methods has a scope annotation, so Dagger calls the
 * matching method and builds a new router for each injection point. The methods don't depend on
 * one another, and Dagger alone decides when they are called.
 */
package com.seldevex.dap.mobile.feature.onboarding.launch.di

import dagger.Module
import dagger.Provides

import android.app.Activity

import com.seldevex.dap.mobile.directorOnboarding.directorCode.IDirectorCodeRouter
import com.seldevex.dap.mobile.directorOnboarding.directorRegister.IDirectorRegisterRouter
import com.seldevex.dap.mobile.directorOnboarding.directorRegister.presentation.router.DirectorRegisterRouter
import com.seldevex.dap.mobile.directorOnboarding.directorRegisterSuccess.IDirectorRegisterSuccessRouter
import com.seldevex.dap.mobile.feature.onboarding.address.IOnboardingAddressRouter
import com.seldevex.dap.mobile.feature.onboarding.address.presentation.router.OnboardingAddressRouter
import com.seldevex.dap.mobile.feature.onboarding.addressSuggest.addressConfirm.IAddressConfirmRouter
import com.seldevex.dap.mobile.feature.onboarding.addressSuggest.addressConfirm.presentation.router.AddressConfirmRouter
import com.seldevex.dap.mobile.feature.onboarding.addressSuggest.addressRequest.IAddressRequestRouter
import com.seldevex.dap.mobile.feature.onboarding.addressSuggest.addressRequest.presentation.router.AddressRequestRouter
import com.seldevex.dap.mobile.feature.onboarding.adressSelector.IOnboardingAddressSelectorRouter
import com.seldevex.dap.mobile.feature.onboarding.adressSelector.presentation.router.OnboardingAddressSelectorRouter
import com.seldevex.dap.mobile.feature.onboarding.categoryDescription.ICategoryDescriptionRouter
import com.seldevex.dap.mobile.feature.onboarding.categoryDescription.presentation.router.CategoryDescriptionRouter
import com.seldevex.dap.mobile.feature.onboarding.categorySelect.IRegistrationCategorySelectRouter
import com.seldevex.dap.mobile.feature.onboarding.categorySelect.presentation.router.RegistrationCategorySelectRouter
import com.seldevex.dap.mobile.feature.onboarding.directorCode.router.DirectorCodeRouter
import com.seldevex.dap.mobile.feature.onboarding.directorRegisterSuccess.router.DirectorRegisterSuccessRouter
import com.seldevex.dap.mobile.feature.onboarding.launch.OnboardingActivity
import com.seldevex.dap.mobile.feature.onboarding.launch.router.IOnboardingRouter
import com.seldevex.dap.mobile.feature.onboarding.launch.router.OnboardingRouter
import com.seldevex.dap.mobile.feature.onboarding.location.IOnboardingLocationRouter
import com.seldevex.dap.mobile.feature.onboarding.location.presentation.router.OnboardingLocationRouter
import com.seldevex.dap.mobile.feature.onboarding.locationSelector.IOnboardingLocationSelectorRouter
import com.seldevex.dap.mobile.feature.onboarding.locationSelector.presentation.router.OnboardingLocationSelectorRouter
import com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoFirst.ILongTempoFirstRouter
import com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoFirst.presentation.router.LongTempoFirstRouter
import com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoPermission.ILongTempoPermissionRouter
import com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoPermission.presentation.router.LongTempoPermissionRouter
import com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoSecond.ILongTempoSecondRouter
import com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoSecond.presentation.router.LongTempoSecondRouter
import com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoThird.ILongTempoThirdRouter
import com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoThird.presentation.router.LongTempoThirdRouter
import com.seldevex.dap.mobile.feature.onboarding.offerta.IOffertaRouter
import com.seldevex.dap.mobile.feature.onboarding.offerta.presentation.router.OffertaRouter
import com.seldevex.dap.mobile.feature.onboarding.phoneInput.ILoginPhoneInputRouter
import com.seldevex.dap.mobile.feature.onboarding.phoneInput.presentation.router.LoginPhoneInputRouter
import com.seldevex.dap.mobile.feature.onboarding.pushPermissionRequest.IPushPermissionRequestRouter
import com.seldevex.dap.mobile.feature.onboarding.pushPermissionRequest.presentation.router.PushPermissionRequestRouter
import com.seldevex.dap.mobile.feature.onboarding.registrationClient.IRegistrationClientRouter
import com.seldevex.dap.mobile.feature.onboarding.registrationClient.router.RegistrationClientRouter
import com.seldevex.dap.mobile.feature.onboarding.roleSelect.ILoginRoleSelectRouter
import com.seldevex.dap.mobile.feature.onboarding.roleSelect.presentation.router.LoginRoleSelectRouter
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.ILoginSmsCodeInputRouter
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.presentation.router.LoginSmsCodeInputRouter

/**
 * Each return type here can be bound only once per component; a second binding for the same
 * interface in that graph makes Dagger fail at compile time.
 */
@Module
internal class OnboardingRouterModule {
    /**
     * Top-level onboarding router; wraps the injected activity in a new OnboardingRouter for each
     * request.
     */
    @Provides
    fun provideRouter(activity: OnboardingActivity): IOnboardingRouter =
        OnboardingRouter(activity)

    /**
     * Callers depend only on ILoginRoleSelectRouter, so the implementation can be swapped here
     * without touching them.
     */
    @Provides

    fun provideRoleSelectRouter(activity: OnboardingActivity): ILoginRoleSelectRouter =
        LoginRoleSelectRouter(activity)

    /**
     * Phone input router, built around the activity bound in the component.
     */
    @Provides

    fun providePhoneInputRouter(activity: OnboardingActivity): ILoginPhoneInputRouter =
        LoginPhoneInputRouter(activity)

    /**
     * A fresh LoginSmsCodeInputRouter is made for each injection, because the binding is unscoped.
     */
    @Provides

    fun provideSmsCodeInputRouter(activity: OnboardingActivity): ILoginSmsCodeInputRouter =
        LoginSmsCodeInputRouter(activity)

    /**
     * Client registration router, returned as IRegistrationClientRouter, so injection sites must
     * request that interface.
     */
    @Provides

    fun provideClientRegistrationRouter(activity: OnboardingActivity): IRegistrationClientRouter =
        RegistrationClientRouter(activity)

    /**
     * Category selection router, constructed with the activity like most bindings here.
     */
    @Provides

    fun provideCategorySelectRouter(activity: OnboardingActivity): IRegistrationCategorySelectRouter =
        RegistrationCategorySelectRouter(activity)

    /**
     * Takes no parameters, so CategoryDescriptionRouter gets no activity reference through this
     * binding.
     */
    @Provides
    fun provideCategoryDescriptionRouter(): ICategoryDescriptionRouter =
        CategoryDescriptionRouter()

    /**
     * Director code router; as the imports show, its interface and its implementation come from
     * different package trees.
     */
    @Provides
    fun provideDirectorCodeRouter(activity: OnboardingActivity): IDirectorCodeRouter =
        DirectorCodeRouter(activity)

    /**
     * Like the category description binding, DirectorRegisterRouter is created without constructor
     * arguments.
     */
    @Provides
    fun provideDirectorRegisterRouter(): IDirectorRegisterRouter = DirectorRegisterRouter()

    /**
     * Registration success router for the director flow, built from the injected activity.
     */
    @Provides

    fun provideDirectorRegisterSuccessRouter(activity: OnboardingActivity): IDirectorRegisterSuccessRouter =
        DirectorRegisterSuccessRouter(activity)

    /**
     * Binds IOffertaRouter to a new OffertaRouter that holds the activity.
     */
    @Provides

    fun provideOffertaRouter(activity: OnboardingActivity): IOffertaRouter =
        OffertaRouter(activity)

    /**
     * Location router; each injection gets its own instance wrapping the activity.
     */
    @Provides

    fun provideLocationRouter(activity: OnboardingActivity): IOnboardingLocationRouter =
        OnboardingLocationRouter(activity)

    /**
     * A separate binding from the location router above, even though both wrap the same activity.
     */
    @Provides

    fun provideLocationSelectorRouter(activity: OnboardingActivity): IOnboardingLocationSelectorRouter =
        OnboardingLocationSelectorRouter(activity)

    /**
     * Address router, built with the activity.
     */
    @Provides

    fun provideAddressRouter(activity: OnboardingActivity): IOnboardingAddressRouter =
        OnboardingAddressRouter(activity)

    /**
     * Address selector router, constructed the same way around the activity.
     */
    @Provides

    fun provideAddressSelectorRouter(activity: OnboardingActivity): IOnboardingAddressSelectorRouter =
        OnboardingAddressSelectorRouter(activity)

    /**
     * Push permission request router, constructed around the activity.
     */
    @Provides

    fun providePushPermissionRequestRouter(activity: OnboardingActivity): IPushPermissionRequestRouter =
        PushPermissionRequestRouter(activity)

    /**
     * Address request router from the addressSuggest group, wrapping the activity.
     */
    @Provides
    fun provideAddressRequestRouter(activity: OnboardingActivity): IAddressRequestRouter =
        AddressRequestRouter(activity)

    /**
     * Address confirm router, also from addressSuggest and built the same way.
     */
    @Provides

    fun provideAddressConfirmRouter(activity: OnboardingActivity): IAddressConfirmRouter =
        AddressConfirmRouter(activity)

    /**
     * First of the three LongTempo step routers; these three and the permission binding all wrap
     * the activity.
     */
    @Provides

    fun provideLongTempoFirstRouter(activity: OnboardingActivity): ILongTempoFirstRouter =
        LongTempoFirstRouter(activity)

    /**
     * Second LongTempo step router.
     */
    @Provides

    fun provideLongTempoSecondRouter(activity: OnboardingActivity): ILongTempoSecondRouter =
        LongTempoSecondRouter(activity)

    /**
     * Third LongTempo step router.
     */
    @Provides

    fun provideLongTempoThirdRouter(activity: OnboardingActivity): ILongTempoThirdRouter =
        LongTempoThirdRouter(activity)

    /**
     * The method name leaves out "Tempo", but it binds ILongTempoPermissionRouter.
     */
    @Provides
    fun provideLongPermissionRouter(activity: OnboardingActivity): ILongTempoPermissionRouter =
        LongTempoPermissionRouter(activity)

    /**
     * Exposes the injected OnboardingActivity as android.app.Activity, so classes that need only a
     * generic Activity receive this same instance.
     */
    @Provides
    fun provideAndroidActivity(activity: OnboardingActivity): Activity = activity
}
