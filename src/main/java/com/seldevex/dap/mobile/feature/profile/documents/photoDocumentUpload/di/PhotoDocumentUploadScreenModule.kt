/*
 * The included modules' bindings travel with this module into the upload activity's graph, next to
 * the one ViewModel entry below.
 */
package com.seldevex.dap.mobile.feature.profile.documents.photoDocumentUpload.di

import com.seldevex.dap.mobile.feature.components.deeplink.di.LinkActivityModule
import androidx.lifecycle.ViewModel
import com.seldevex.dap.mobile.di.ViewModelKey
import com.seldevex.dap.mobile.feature.profile.di.ExecutorFeaturesActivityBindsModule
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentUpload.presentation.viewModel.PhotoDocumentUploadViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * ViewModels of the document upload screen, installed in its activity injector.
 */
@Module(includes = [LinkActivityModule::class, ExecutorFeaturesActivityBindsModule::class])
internal abstract class PhotoDocumentUploadScreenModule {

    /**
     * Aliases PhotoDocumentUploadViewModel into the ViewModel map under its class. The concrete
     * class must be injectable on its own, and the key must be unique in the graph.
     */
    @Binds
    @IntoMap
    @ViewModelKey(PhotoDocumentUploadViewModel::class)
    abstract fun bindPhotoDocumentUploadViewModel(viewModel: PhotoDocumentUploadViewModel): ViewModel
}
