/*
 * Builds the support screen graph: the interactor interface resolves to FeatureSupportInteractor,
 * and SupportViewModel joins the class-keyed ViewModel map, with LinkActivityModule brought along.
 */
package com.seldevex.dap.mobile.feature.support.chat.di

import androidx.lifecycle.ViewModel
import com.seldevex.dap.mobile.di.ViewModelKey
import com.seldevex.dap.mobile.feature.components.deeplink.di.LinkActivityModule
import com.seldevex.dap.mobile.feature.support.chat.IFeatureSupportInteractor
import com.seldevex.dap.mobile.feature.support.chat.domain.FeatureSupportInteractor
import com.seldevex.dap.mobile.feature.support.chat.viewModel.SupportViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Interactor and ViewModel of the support screen.
 */
@Module(includes = [LinkActivityModule::class])
abstract class SupportScreenModule {

    @Binds
    abstract fun bindFeatureSupportInteractor(impl: FeatureSupportInteractor): IFeatureSupportInteractor

    /**
     * Found by SupportViewModel::class; a duplicate key fails the graph.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SupportViewModel::class)
    abstract fun bindSupportViewModel(viewModel: SupportViewModel): ViewModel
}
