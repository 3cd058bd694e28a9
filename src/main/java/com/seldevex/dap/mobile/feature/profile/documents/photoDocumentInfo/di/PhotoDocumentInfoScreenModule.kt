package com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.di

import androidx.lifecycle.ViewModel
import com.seldevex.dap.mobile.di.ViewModelKey
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.presentation.viewModel.PhotoDocumentInfoViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * ViewModels of the document info screen, installed in its activity injector.
 */
@Module
internal abstract class PhotoDocumentInfoScreenModule {

    @Binds
    @IntoMap
    @ViewModelKey(PhotoDocumentInfoViewModel::class)
    abstract fun bindPhotoDocumentInfoViewModel(viewModel: PhotoDocumentInfoViewModel): ViewModel
}
