/*
 * The fragment injector generated from passportDataFragment becomes a child of whatever component
 * installs this module. An injected PassportDataFragment can therefore reach the ViewModel map
 * entry below and everything the two included modules bind.
 */
package com.seldevex.dap.mobile.feature.profile.documents.passportData.di

import com.seldevex.dap.mobile.feature.components.deeplink.di.LinkActivityModule
import androidx.lifecycle.ViewModel
import com.seldevex.dap.mobile.di.ViewModelKey
import com.seldevex.dap.mobile.feature.profile.di.ExecutorFeaturesActivityBindsModule
import com.seldevex.dap.mobile.feature.profile.documents.passportData.ui.PassportDataFragment
import com.seldevex.dap.mobile.feature.profile.documents.passportData.viewModel.PassportDataViewModel
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

/**
 * ViewModels of the passport data screen and the injector of its fragment, installed in the activity injector.
 */
@Module(includes = [LinkActivityModule::class, ExecutorFeaturesActivityBindsModule::class])
internal abstract class PassportDataScreenModule {

    @Binds
    @IntoMap
    @ViewModelKey(PassportDataViewModel::class)
    abstract fun bindPassportDataViewModel(viewModel: PassportDataViewModel): ViewModel

    /**
     * Dagger generates a subcomponent for the fragment from this and puts its factory into the
     * injector map.
     */
    @ContributesAndroidInjector
    abstract fun passportDataFragment(): PassportDataFragment
}
