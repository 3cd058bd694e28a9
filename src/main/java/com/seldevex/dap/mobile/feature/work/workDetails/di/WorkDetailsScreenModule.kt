package com.seldevex.dap.mobile.feature.work.workDetails.di

import androidx.lifecycle.ViewModel
import com.seldevex.dap.mobile.di.ViewModelKey
import com.seldevex.dap.mobile.feature.work.workComment.presentation.view.WorkCommentFragment
import com.seldevex.dap.mobile.feature.work.workComment.presentation.viewModel.WorkCommentViewModel
import com.seldevex.dap.mobile.feature.work.workDetails.presentation.viewModel.WorkDetailsViewModel
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

/**
 * ViewModels of the work details flow and the injector of its comment fragment, installed in the activity injector.
 */
@Module
internal abstract class WorkDetailsScreenModule {

    @Binds
    @IntoMap
    @ViewModelKey(WorkDetailsViewModel::class)
    abstract fun bindWorkDetailsViewModel(viewModel: WorkDetailsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(WorkCommentViewModel::class)
    abstract fun bindWorkCommentViewModel(viewModel: WorkCommentViewModel): ViewModel

    @ContributesAndroidInjector
    abstract fun workCommentFragment(): WorkCommentFragment
}
