/*
 * Both included modules' bindings come with this module into the tax status graph, next to its
 * ViewModel entry.
 */
package com.seldevex.dap.mobile.feature.profile.fiscal.di

import com.seldevex.dap.mobile.feature.components.deeplink.di.LinkActivityModule
import androidx.lifecycle.ViewModel
import com.seldevex.dap.mobile.di.ViewModelKey
import com.seldevex.dap.mobile.feature.profile.di.ExecutorFeaturesActivityBindsModule
import com.seldevex.dap.mobile.feature.profile.fiscal.presentation.viewModel.ProfileFiscalViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * ViewModels of the tax status screen, installed in its activity injector.
 */
@Module(includes = [LinkActivityModule::class, ExecutorFeaturesActivityBindsModule::class])
internal abstract class ProfileFiscalScreenModule {

    /**
     * Aliases ProfileFiscalViewModel into the ViewModel map by class. The concrete class must be
     * injectable, and the key must be unique.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ProfileFiscalViewModel::class)
    abstract fun bindProfileFiscalViewModel(viewModel: ProfileFiscalViewModel): ViewModel
}
