/*
 * Whatever the two included modules bind becomes available wherever this module is installed,
 * alongside the single ViewModel entry below.
 */
package com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.di

import com.seldevex.dap.mobile.feature.components.deeplink.di.LinkActivityModule
import androidx.lifecycle.ViewModel
import com.seldevex.dap.mobile.di.ViewModelKey
import com.seldevex.dap.mobile.feature.profile.di.ExecutorFeaturesActivityBindsModule
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.presentation.viewModel.PhotoDocumentInfoViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * ViewModels of the document info screen, installed in its activity injector.
 */
@Module(includes = [LinkActivityModule::class, ExecutorFeaturesActivityBindsModule::class])
internal abstract class PhotoDocumentInfoScreenModule {

    /**
     * Puts PhotoDocumentInfoViewModel into the multibound ViewModel map under its own class. As an
     * alias, it needs the concrete class to be injectable by itself.
     */
    @Binds
    @IntoMap
    @ViewModelKey(PhotoDocumentInfoViewModel::class)
    abstract fun bindPhotoDocumentInfoViewModel(viewModel: PhotoDocumentInfoViewModel): ViewModel
}
