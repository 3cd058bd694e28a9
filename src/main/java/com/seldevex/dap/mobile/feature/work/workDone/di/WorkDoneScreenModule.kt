package com.seldevex.dap.mobile.feature.work.workDone.di

import androidx.lifecycle.ViewModel
import com.seldevex.dap.mobile.di.ViewModelKey
import com.seldevex.dap.mobile.feature.work.workDone.presentation.view.WorkDoneFragment
import com.seldevex.dap.mobile.feature.work.workDone.presentation.viewModel.WorkDoneViewModel
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

/**
 * ViewModels of the work done flow and the injector of its fragment, installed in the activity injector.
 */
@Module
internal abstract class WorkDoneScreenModule {

    @Binds
    @IntoMap
    @ViewModelKey(WorkDoneViewModel::class)
    abstract fun bindWorkDoneViewModel(viewModel: WorkDoneViewModel): ViewModel

    @ContributesAndroidInjector
    abstract fun workDoneFragment(): WorkDoneFragment
}
