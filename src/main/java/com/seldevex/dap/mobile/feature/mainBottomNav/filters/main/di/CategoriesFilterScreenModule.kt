/*
 * Binds the two interactors of the categories filter and category info routes and puts both
 * ViewModels into the class-keyed ViewModel map, so one activity graph can provide either.
 * LinkActivityModule's bindings come along through includes.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.main.di

import androidx.lifecycle.ViewModel
import com.seldevex.dap.mobile.di.ViewModelKey
import com.seldevex.dap.mobile.feature.components.deeplink.di.LinkActivityModule
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.category.ICategoriesFilterInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.category.domain.CategoriesFilterInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.category.presentation.viewModel.CategoriesFilterViewModel
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.categoryInfo.ICategoryInfoInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.categoryInfo.domain.CategoryInfoInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.categoryInfo.presentation.viewModel.CategoryInfoViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Interactors and ViewModels of the categories filter and category info routes, installed in
 * CategoriesFilterActivity's injector.
 */
@Module(includes = [LinkActivityModule::class])
internal abstract class CategoriesFilterScreenModule {

    /**
     * MainBottomBindsModule binds the same interface; only one of the two bindings may reach a
     * given graph.
     */
    @Binds
    abstract fun bindCategoriesFilterInteractor(impl: CategoriesFilterInteractor): ICategoriesFilterInteractor

    /**
     * Same rule as above: MainBottomBindsModule also binds ICategoryInfoInteractor.
     */
    @Binds
    abstract fun bindCategoryInfoInteractor(impl: CategoryInfoInteractor): ICategoryInfoInteractor

    /**
     * Entry keyed by CategoriesFilterViewModel::class; a duplicate key in one graph fails
     * compilation.
     */
    @Binds
    @IntoMap
    @ViewModelKey(CategoriesFilterViewModel::class)
    abstract fun bindCategoriesFilterViewModel(viewModel: CategoriesFilterViewModel): ViewModel

    /**
     * CategoryInfoViewModel entry in the same map.
     */
    @Binds
    @IntoMap
    @ViewModelKey(CategoryInfoViewModel::class)
    abstract fun bindCategoryInfoViewModel(viewModel: CategoryInfoViewModel): ViewModel
}
