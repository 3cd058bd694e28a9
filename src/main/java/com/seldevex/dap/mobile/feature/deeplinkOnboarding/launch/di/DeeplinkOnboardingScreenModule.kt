/*
 * Bindings that DeeplinkOnboardingModule installs in the deep-link onboarding activity injector.
 * They cover the phone and SMS code interactors and three ViewModels in the class-keyed map: one
 * for the launch activity and one for each input step. LinkActivityModule's bindings come along
 * through includes.
 */
package com.seldevex.dap.mobile.feature.deeplinkOnboarding.launch.di

import androidx.lifecycle.ViewModel
import com.seldevex.dap.mobile.di.ViewModelKey
import com.seldevex.dap.mobile.feature.components.deeplink.di.LinkActivityModule
import com.seldevex.dap.mobile.feature.deeplinkOnboarding.launch.viewModel.DeeplinkOnboardingViewModel
import com.seldevex.dap.mobile.feature.deeplinkOnboarding.phoneInput.IDeeplinkPhoneInputInteractor
import com.seldevex.dap.mobile.feature.deeplinkOnboarding.phoneInput.domain.DeeplinkPhoneInputInteractor
import com.seldevex.dap.mobile.feature.deeplinkOnboarding.phoneInput.presentation.viewModel.DeeplinkPhoneInputViewModel
import com.seldevex.dap.mobile.feature.deeplinkOnboarding.smsCodeInput.IDeeplinkSmsCodeInputInteractor
import com.seldevex.dap.mobile.feature.deeplinkOnboarding.smsCodeInput.domain.DeeplinkSmsCodeInputInteractor
import com.seldevex.dap.mobile.feature.deeplinkOnboarding.smsCodeInput.presentation.viewModel.DeeplinkSmsCodeInputViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Interactors and ViewModels of the deep-link sign-in screens.
 */
@Module(includes = [LinkActivityModule::class])
internal abstract class DeeplinkOnboardingScreenModule {

    /**
     * Phone step: every IDeeplinkPhoneInputInteractor request receives
     * DeeplinkPhoneInputInteractor.
     */
    @Binds
    abstract fun bindDeeplinkPhoneInputInteractor(impl: DeeplinkPhoneInputInteractor): IDeeplinkPhoneInputInteractor

    /**
     * SMS step: every IDeeplinkSmsCodeInputInteractor request receives
     * DeeplinkSmsCodeInputInteractor.
     */
    @Binds
    abstract fun bindDeeplinkSmsCodeInputInteractor(impl: DeeplinkSmsCodeInputInteractor): IDeeplinkSmsCodeInputInteractor

    /**
     * No interactor is bound here for the launch ViewModel, so whatever it injects must resolve
     * from LinkActivityModule or the enclosing graph.
     */
    @Binds
    @IntoMap
    @ViewModelKey(DeeplinkOnboardingViewModel::class)
    abstract fun bindDeeplinkOnboardingViewModel(viewModel: DeeplinkOnboardingViewModel): ViewModel

    /**
     * The phone step's ViewModel entry. It can inject IDeeplinkPhoneInputInteractor because that
     * binding lives in the same module.
     */
    @Binds
    @IntoMap
    @ViewModelKey(DeeplinkPhoneInputViewModel::class)
    abstract fun bindDeeplinkPhoneInputViewModel(viewModel: DeeplinkPhoneInputViewModel): ViewModel

    /**
     * All three ViewModel entries share one component, so their class keys must stay distinct. A
     * repeated key fails Dagger validation.
     */
    @Binds
    @IntoMap
    @ViewModelKey(DeeplinkSmsCodeInputViewModel::class)
    abstract fun bindDeeplinkSmsCodeInputViewModel(viewModel: DeeplinkSmsCodeInputViewModel): ViewModel
}
