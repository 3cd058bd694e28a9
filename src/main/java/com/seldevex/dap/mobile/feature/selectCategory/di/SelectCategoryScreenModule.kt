package com.seldevex.dap.mobile.feature.selectCategory.di

import androidx.lifecycle.ViewModel
import com.seldevex.dap.mobile.di.ViewModelKey
import com.seldevex.dap.mobile.feature.selectCategory.presentation.viewModel.SelectCategoryViewModel
import com.seldevex.dap.mobile.feature.selectCategoryDetail.viewModel.SelectCategoryDetailViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * ViewModels of the category choice and category detail screens, installed in their activity injector so both fragments see them.
 */
@Module
internal abstract class SelectCategoryScreenModule {

    @Binds
    @IntoMap
    @ViewModelKey(SelectCategoryViewModel::class)
    abstract fun bindSelectCategoryViewModel(viewModel: SelectCategoryViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SelectCategoryDetailViewModel::class)
    abstract fun bindSelectCategoryDetailViewModel(viewModel: SelectCategoryDetailViewModel): ViewModel
}
