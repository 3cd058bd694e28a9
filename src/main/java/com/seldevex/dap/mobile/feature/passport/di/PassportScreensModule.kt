/*
 * Wires the passport upload flow into its activity graph. The included modules add routers,
 * deeplink handling, ExecutorFeaturesActivityBindsModule and the selfie description fragment
 * injector. The @Binds methods register one interactor and five ViewModels keyed by class. The
 * four @ContributesAndroidInjector methods create child injectors for their fragments, and those
 * injectors can reach the map these bindings fill.
 */
package com.seldevex.dap.mobile.feature.passport.di

import com.seldevex.dap.mobile.feature.components.deeplink.di.LinkActivityModule
import androidx.lifecycle.ViewModel
import com.seldevex.dap.mobile.di.ViewModelKey
import com.seldevex.dap.mobile.feature.onboarding.passport.startScreen.IPassportPhotoStartScreenInteractor
import com.seldevex.dap.mobile.feature.onboarding.passport.startScreen.domain.PassportPhotoStartScreenInteractor
import com.seldevex.dap.mobile.feature.onboarding.passport.startScreen.presentation.ui.PassportPhotoStartScreenFragment
import com.seldevex.dap.mobile.feature.onboarding.passport.startScreen.presentation.viewModel.PassportPhotoStartScreenViewModel
import com.seldevex.dap.mobile.feature.passport.passportDataScan.di.PassportDataScanRouterModule
import com.seldevex.dap.mobile.feature.passport.passportDataScan.presentation.view.FragmentPassportDataScan
import com.seldevex.dap.mobile.feature.passport.passportDataScan.presentation.viewModel.PassportDataScanViewModel
import com.seldevex.dap.mobile.feature.passport.passportRegistrationScan.di.PassportRegistrationScanRouterModule
import com.seldevex.dap.mobile.feature.passport.passportRegistrationScan.presentation.ui.FragmentPassportRegistrationScan
import com.seldevex.dap.mobile.feature.passport.passportRegistrationScan.presentation.viewModel.PassportRegistrationScanViewModel
import com.seldevex.dap.mobile.feature.passport.passportSelfieDescription.di.PassportSelfieDescriptionFeatureModule_PassportSelfieDescriptionFragment
import com.seldevex.dap.mobile.feature.passport.passportSelfieDescription.di.PassportSelfieDescriptionRouterModule
import com.seldevex.dap.mobile.feature.passport.passportSelfieDescription.presentation.viewModel.PassportSelfieDescriptionViewModel
import com.seldevex.dap.mobile.feature.passport.personalSignature.di.PersonalSignatureRouterModule
import com.seldevex.dap.mobile.feature.passport.personalSignature.presentation.ui.FragmentPersonalSignature
import com.seldevex.dap.mobile.feature.passport.personalSignature.presentation.viewModel.PersonalSignatureViewModel
import com.seldevex.dap.mobile.feature.profile.di.ExecutorFeaturesActivityBindsModule
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

/**
 * The passport upload steps hosted by PassportPhotoStartScreenActivity: their routers, ViewModels and fragment injectors. To be installed in that activity's injector.
 */
@Module(includes = [LinkActivityModule::class, PassportDataScanRouterModule::class, PassportRegistrationScanRouterModule::class, PersonalSignatureRouterModule::class, PassportSelfieDescriptionRouterModule::class, PassportSelfieDescriptionFeatureModule_PassportSelfieDescriptionFragment::class, ExecutorFeaturesActivityBindsModule::class])
internal abstract class PassportScreensModule {

    @Binds
    abstract fun bindPassportPhotoStartScreenInteractor(impl: PassportPhotoStartScreenInteractor): IPassportPhotoStartScreenInteractor

    /**
     * Puts the start screen ViewModel into the ViewModel multibinding map under its own class. Two
     * entries with the same key in one component fail the build.
     */
    @Binds
    @IntoMap
    @ViewModelKey(PassportPhotoStartScreenViewModel::class)
    abstract fun bindPassportPhotoStartScreenViewModel(viewModel: PassportPhotoStartScreenViewModel): ViewModel

    /**
     * Map entry for the data page scan ViewModel, keyed by its class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(PassportDataScanViewModel::class)
    abstract fun bindPassportDataScanViewModel(viewModel: PassportDataScanViewModel): ViewModel

    /**
     * Map entry for the registration page scan ViewModel, keyed by its class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(PassportRegistrationScanViewModel::class)
    abstract fun bindPassportRegistrationScanViewModel(viewModel: PassportRegistrationScanViewModel): ViewModel

    /**
     * Map entry for the personal signature ViewModel, keyed by its class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(PersonalSignatureViewModel::class)
    abstract fun bindPersonalSignatureViewModel(viewModel: PersonalSignatureViewModel): ViewModel

    /**
     * Map entry for the selfie description ViewModel. Its fragment's injector comes from the
     * included module, not from this class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(PassportSelfieDescriptionViewModel::class)
    abstract fun bindPassportSelfieDescriptionViewModel(viewModel: PassportSelfieDescriptionViewModel): ViewModel

    /**
     * Generates a child subcomponent for this fragment. It has no modules of its own, so it sees
     * only this activity graph's bindings.
     */
    @ContributesAndroidInjector
    abstract fun passportPhotoStartScreenFragment(): PassportPhotoStartScreenFragment

    /**
     * Child injector for the data page scan fragment.
     */
    @ContributesAndroidInjector
    abstract fun fragmentPassportDataScan(): FragmentPassportDataScan

    /**
     * Child injector for the registration page scan fragment.
     */
    @ContributesAndroidInjector
    abstract fun fragmentPassportRegistrationScan(): FragmentPassportRegistrationScan

    /**
     * Child injector for the personal signature fragment.
     */
    @ContributesAndroidInjector
    abstract fun fragmentPersonalSignature(): FragmentPersonalSignature
}
