/*
 * Adds PhotoCheckViewModel to the class-keyed ViewModel map of the injector that installs this
 * module. It pulls in LinkActivityModule and ExecutorFeaturesActivityBindsModule, so
 * IPhotoCheckInteractor resolves in that same injector.
 */
package com.seldevex.dap.mobile.feature.photo.check.di

import com.seldevex.dap.mobile.feature.components.deeplink.di.LinkActivityModule
import androidx.lifecycle.ViewModel
import com.seldevex.dap.mobile.di.ViewModelKey
import com.seldevex.dap.mobile.feature.photo.check.presentation.viewModel.PhotoCheckViewModel
import com.seldevex.dap.mobile.feature.profile.di.ExecutorFeaturesActivityBindsModule
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * ViewModels of the start/finish photo screen, installed in its activity injector.
 */
@Module(includes = [LinkActivityModule::class, ExecutorFeaturesActivityBindsModule::class])
internal abstract class PhotoCheckScreenModule {

    /**
     * A second map entry under the same key in one injector fails the build as a duplicate key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(PhotoCheckViewModel::class)
    abstract fun bindPhotoCheckViewModel(viewModel: PhotoCheckViewModel): ViewModel
}
