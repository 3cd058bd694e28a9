/*
 * Binds two features in one component: the category choice and category detail interactors resolve
 * to their implementations, and each ViewModel enters the class-keyed ViewModel map alongside
 * LinkActivityModule's bindings.
 */
package com.seldevex.dap.mobile.feature.selectCategory.di

import com.seldevex.dap.mobile.feature.components.deeplink.di.LinkActivityModule
import androidx.lifecycle.ViewModel
import com.seldevex.dap.mobile.di.ViewModelKey
import com.seldevex.dap.mobile.feature.selectCategory.presentation.viewModel.SelectCategoryViewModel
import com.seldevex.dap.mobile.feature.selectCategoryDetail.viewModel.SelectCategoryDetailViewModel
import com.seldevex.dap.mobile.feature.selectCategory.ISelectCategoryInteractor
import com.seldevex.dap.mobile.feature.selectCategory.domain.SelectCategoryInteractor
import com.seldevex.dap.mobile.feature.selectCategoryDetail.ISelectCategoryDetailInteractor
import com.seldevex.dap.mobile.feature.selectCategoryDetail.domain.SelectCategoryDetailInteractor
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * ViewModels of the category choice and category detail screens, installed in their activity injector so both fragments see them.
 */
@Module(includes = [LinkActivityModule::class])
internal abstract class SelectCategoryScreenModule {

    @Binds
    abstract fun bindSelectCategoryInteractor(impl: SelectCategoryInteractor): ISelectCategoryInteractor

    /**
     * The detail feature's interactor comes from the selectCategoryDetail packages but is bound
     * here, so both screens are served by this component.
     */
    @Binds
    abstract fun bindSelectCategoryDetailInteractor(impl: SelectCategoryDetailInteractor): ISelectCategoryDetailInteractor

    /**
     * Keyed by SelectCategoryViewModel::class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SelectCategoryViewModel::class)
    abstract fun bindSelectCategoryViewModel(viewModel: SelectCategoryViewModel): ViewModel

    /**
     * Distinct key for the detail ViewModel; a duplicate key would fail the graph.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SelectCategoryDetailViewModel::class)
    abstract fun bindSelectCategoryDetailViewModel(viewModel: SelectCategoryDetailViewModel): ViewModel
}
