/*
 * Bindings from both included modules join the documents list graph through this module, beside
 * the single ViewModel map entry.
 */
package com.seldevex.dap.mobile.feature.profile.documents.profileDocumentList.di

import com.seldevex.dap.mobile.feature.components.deeplink.di.LinkActivityModule
import androidx.lifecycle.ViewModel
import com.seldevex.dap.mobile.di.ViewModelKey
import com.seldevex.dap.mobile.feature.profile.di.ExecutorFeaturesActivityBindsModule
import com.seldevex.dap.mobile.feature.profile.documents.profileDocumentList.presentation.viewModel.ProfileDocumentListViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * ViewModels of the documents list screen, installed in its activity injector.
 */
@Module(includes = [LinkActivityModule::class, ExecutorFeaturesActivityBindsModule::class])
internal abstract class ProfileDocumentListScreenModule {

    @Binds
    @IntoMap
    @ViewModelKey(ProfileDocumentListViewModel::class)
    abstract fun bindProfileDocumentListViewModel(viewModel: ProfileDocumentListViewModel): ViewModel
}
