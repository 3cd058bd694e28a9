/*
 * Registers three ViewModels in the class-keyed ViewModel map. It also binds the interactor,
 * navigation interactor and repository interfaces of the hint and camera steps, all inside the
 * activity injector that installs it. Those six bindings are made here per injector, so each
 * activity instance's subcomponent has its own. IDocumentPassPhotoInteractor for the same screen
 * is bound app-side in ExecutorFeaturesBindsModule instead.
 */
package com.seldevex.dap.mobile.feature.profile.documents.documentPassPhoto.di

import com.seldevex.dap.mobile.feature.components.deeplink.di.LinkActivityModule
import androidx.lifecycle.ViewModel
import com.seldevex.dap.mobile.di.ViewModelKey
import com.seldevex.dap.mobile.feature.profile.documents.documentPassPhoto.presentation.viewModel.DocumentPassPhotoViewModel
import com.seldevex.dap.mobile.passPhoto.documentPassPhotoCamera.presentation.viewModel.PassPhotoCameraViewModel
import com.seldevex.dap.mobile.passPhoto.documentPassPhotoHint.presentation.viewModel.PassPhotoHintViewModel
import com.seldevex.dap.mobile.passPhoto.documentPassPhotoHint.IPassPhotoHintInteractor
import com.seldevex.dap.mobile.passPhoto.documentPassPhotoHint.domain.PassPhotoHintInteractor
import com.seldevex.dap.mobile.passPhoto.documentPassPhotoHint.IPassPhotoHintNavigationInteractor
import com.seldevex.dap.mobile.passPhoto.documentPassPhotoHint.domain.PassPhotoHintNavigationInteractor
import com.seldevex.dap.mobile.passPhoto.documentPassPhotoHint.IPassPhotoHintRepository
import com.seldevex.dap.mobile.passPhoto.documentPassPhotoHint.data.PassPhotoHintRepository
import com.seldevex.dap.mobile.passPhoto.documentPassPhotoCamera.IPassPhotoCameraInteractor
import com.seldevex.dap.mobile.passPhoto.documentPassPhotoCamera.domain.PassPhotoCameraInteractor
import com.seldevex.dap.mobile.passPhoto.documentPassPhotoCamera.IPassPhotoCameraNavigationInteractor
import com.seldevex.dap.mobile.passPhoto.documentPassPhotoCamera.domain.PassPhotoCameraNavigationInteractor
import com.seldevex.dap.mobile.passPhoto.documentPassPhotoCamera.IPassPhotoCameraRepository
import com.seldevex.dap.mobile.passPhoto.documentPassPhotoCamera.data.PassPhotoCameraRepository
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * ViewModels of the pass photo flow (hint and camera), installed in its activity injector.
 */
@Module(includes = [LinkActivityModule::class])
internal abstract class DocumentPassPhotoScreenModule {

    /**
     * One map entry per ViewModel class; a duplicate key within this injector fails the build.
     */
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

    /**
     * Hint step: the interactor, its navigation interactor and its repository are all local to
     * this injector. They may depend on anything bound there, including the activity instance.
     */
    @Binds
    abstract fun bindPassPhotoHintInteractor(impl: PassPhotoHintInteractor): IPassPhotoHintInteractor

    @Binds
    abstract fun bindPassPhotoHintNavigationInteractor(impl: PassPhotoHintNavigationInteractor): IPassPhotoHintNavigationInteractor

    @Binds
    abstract fun bindPassPhotoHintRepository(impl: PassPhotoHintRepository): IPassPhotoHintRepository

    /**
     * Camera step, bound the same way as the hint step and equally local to the activity's
     * subcomponent.
     */
    @Binds
    abstract fun bindPassPhotoCameraInteractor(impl: PassPhotoCameraInteractor): IPassPhotoCameraInteractor

    @Binds
    abstract fun bindPassPhotoCameraNavigationInteractor(impl: PassPhotoCameraNavigationInteractor): IPassPhotoCameraNavigationInteractor

    @Binds
    abstract fun bindPassPhotoCameraRepository(impl: PassPhotoCameraRepository): IPassPhotoCameraRepository
}
