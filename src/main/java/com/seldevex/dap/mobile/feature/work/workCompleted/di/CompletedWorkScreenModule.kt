package com.seldevex.dap.mobile.feature.work.workCompleted.di

import androidx.lifecycle.ViewModel
import com.seldevex.dap.mobile.di.ViewModelKey
import com.seldevex.dap.mobile.feature.work.comment.presentation.viewModel.CompletedWorkCommentViewModel
import com.seldevex.dap.mobile.feature.work.workCompleted.presentation.viewModel.CompletedWorkViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * ViewModels of the completed work flow, installed in its activity injector.
 */
@Module
internal abstract class CompletedWorkScreenModule {

    @Binds
    @IntoMap
    @ViewModelKey(CompletedWorkViewModel::class)
    abstract fun bindCompletedWorkViewModel(viewModel: CompletedWorkViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CompletedWorkCommentViewModel::class)
    abstract fun bindCompletedWorkCommentViewModel(viewModel: CompletedWorkCommentViewModel): ViewModel
}
