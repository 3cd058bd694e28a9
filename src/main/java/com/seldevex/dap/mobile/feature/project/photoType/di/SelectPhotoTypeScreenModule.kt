/*
 * Registers SelectPhotoTypeViewModel in the ViewModel map under its class key, and pulls
 * LinkActivityModule's bindings into the same injector.
 */
package com.seldevex.dap.mobile.feature.project.photoType.di

import androidx.lifecycle.ViewModel
import com.seldevex.dap.mobile.di.ViewModelKey
import com.seldevex.dap.mobile.feature.components.deeplink.di.LinkActivityModule
import com.seldevex.dap.mobile.feature.project.photoType.presentation.viewModel.SelectPhotoTypeViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * ViewModels of the SelectPhotoType screen, installed in its activity injector.
 */
@Module(includes = [LinkActivityModule::class])
internal abstract class SelectPhotoTypeScreenModule {

    /**
     * The class key is what a lookup in the map uses to find this ViewModel.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SelectPhotoTypeViewModel::class)
    abstract fun bindSelectPhotoTypeViewModel(viewModel: SelectPhotoTypeViewModel): ViewModel
}
