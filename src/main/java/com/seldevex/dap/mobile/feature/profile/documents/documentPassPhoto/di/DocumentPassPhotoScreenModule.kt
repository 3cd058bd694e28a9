package com.seldevex.dap.mobile.feature.profile.documents.documentPassPhoto.di

import androidx.lifecycle.ViewModel
import com.seldevex.dap.mobile.di.ViewModelKey
import com.seldevex.dap.mobile.feature.profile.documents.documentPassPhoto.presentation.viewModel.DocumentPassPhotoViewModel
import com.seldevex.dap.mobile.passPhoto.documentPassPhotoCamera.presentation.viewModel.PassPhotoCameraViewModel
import com.seldevex.dap.mobile.passPhoto.documentPassPhotoHint.presentation.viewModel.PassPhotoHintViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * ViewModels of the pass photo flow (hint and camera), installed in its activity injector.
 */
@Module
internal abstract class DocumentPassPhotoScreenModule {

    @Binds
    @IntoMap
    @ViewModelKey(DocumentPassPhotoViewModel::class)
    abstract fun bindDocumentPassPhotoViewModel(viewModel: DocumentPassPhotoViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PassPhotoHintViewModel::class)
    abstract fun bindPassPhotoHintViewModel(viewModel: PassPhotoHintViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PassPhotoCameraViewModel::class)
    abstract fun bindPassPhotoCameraViewModel(viewModel: PassPhotoCameraViewModel): ViewModel
}
