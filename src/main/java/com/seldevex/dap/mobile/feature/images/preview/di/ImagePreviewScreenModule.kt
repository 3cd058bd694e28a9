package com.seldevex.dap.mobile.feature.images.preview.di

import androidx.lifecycle.ViewModel
import com.seldevex.dap.mobile.di.ViewModelKey
import com.seldevex.dap.mobile.feature.images.preview.presentation.viewModel.ImagePreviewViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * ViewModels of the image preview screen, installed in its activity injector.
 */
@Module
internal abstract class ImagePreviewScreenModule {

    @Binds
    @IntoMap
    @ViewModelKey(ImagePreviewViewModel::class)
    abstract fun bindImagePreviewViewModel(viewModel: ImagePreviewViewModel): ViewModel
}
