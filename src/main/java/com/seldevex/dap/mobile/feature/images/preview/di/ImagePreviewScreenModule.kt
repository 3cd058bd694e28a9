/*
 * Image preview bindings: one interface binding, one class-keyed ViewModel entry and, through
 * includes, LinkActivityModule's bindings.
 */
package com.seldevex.dap.mobile.feature.images.preview.di

import com.seldevex.dap.mobile.feature.components.deeplink.di.LinkActivityModule
import androidx.lifecycle.ViewModel
import com.seldevex.dap.mobile.di.ViewModelKey
import com.seldevex.dap.mobile.feature.images.preview.presentation.viewModel.ImagePreviewViewModel
import com.seldevex.dap.mobile.feature.images.preview.IImagePreviewInteractor
import com.seldevex.dap.mobile.feature.images.preview.domain.ImagePreviewInteractor
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * ViewModels of the image preview screen, installed in its activity injector.
 */
@Module(includes = [LinkActivityModule::class])
internal abstract class ImagePreviewScreenModule {

    /**
     * Every IImagePreviewInteractor request receives ImagePreviewInteractor, which the ViewModel
     * below can inject because both live in one component.
     */
    @Binds
    abstract fun bindImagePreviewInteractor(impl: ImagePreviewInteractor): IImagePreviewInteractor

    /**
     * The entry is keyed by the ImagePreviewViewModel class, and that key must be unique within
     * the component.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ImagePreviewViewModel::class)
    abstract fun bindImagePreviewViewModel(viewModel: ImagePreviewViewModel): ViewModel
}
