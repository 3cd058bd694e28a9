/*
 * Adds PassportFaceViewModel to the ViewModel map of the selfie activity graph, along with the two
 * included modules. It declares no fragment injectors.
 */
package com.seldevex.dap.mobile.feature.passport.passportFace.di

import com.seldevex.dap.mobile.feature.components.deeplink.di.LinkActivityModule
import androidx.lifecycle.ViewModel
import com.seldevex.dap.mobile.di.ViewModelKey
import com.seldevex.dap.mobile.feature.passport.passportFace.presentation.viewModel.PassportFaceViewModel
import com.seldevex.dap.mobile.feature.profile.di.ExecutorFeaturesActivityBindsModule
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * ViewModels of the selfie screen, installed in its activity injector.
 */
@Module(includes = [LinkActivityModule::class, ExecutorFeaturesActivityBindsModule::class])
internal abstract class PassportFaceScreenModule {

    /**
     * Map entry keyed by PassportFaceViewModel's class; a duplicate key in the same component
     * fails the build.
     */
    @Binds
    @IntoMap
    @ViewModelKey(PassportFaceViewModel::class)
    abstract fun bindPassportFaceViewModel(viewModel: PassportFaceViewModel): ViewModel
}
