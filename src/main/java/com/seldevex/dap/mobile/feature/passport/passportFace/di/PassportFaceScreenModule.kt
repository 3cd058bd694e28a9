package com.seldevex.dap.mobile.feature.passport.passportFace.di

import androidx.lifecycle.ViewModel
import com.seldevex.dap.mobile.di.ViewModelKey
import com.seldevex.dap.mobile.feature.passport.passportFace.presentation.viewModel.PassportFaceViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * ViewModels of the selfie screen, installed in its activity injector.
 */
@Module
internal abstract class PassportFaceScreenModule {

    @Binds
    @IntoMap
    @ViewModelKey(PassportFaceViewModel::class)
    abstract fun bindPassportFaceViewModel(viewModel: PassportFaceViewModel): ViewModel
}
