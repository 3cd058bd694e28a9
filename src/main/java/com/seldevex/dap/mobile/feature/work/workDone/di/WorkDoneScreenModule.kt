/*
 * Maps IWorkDoneInteractor to WorkDoneInteractor, adds WorkDoneViewModel to the ViewModel map and
 * gives WorkDoneFragment an injector. Any component installing this module also receives the
 * bindings of LinkActivityModule.
 */
package com.seldevex.dap.mobile.feature.work.workDone.di

import com.seldevex.dap.mobile.feature.components.deeplink.di.LinkActivityModule
import androidx.lifecycle.ViewModel
import com.seldevex.dap.mobile.di.ViewModelKey
import com.seldevex.dap.mobile.feature.work.workDone.presentation.view.WorkDoneFragment
import com.seldevex.dap.mobile.feature.work.workDone.presentation.viewModel.WorkDoneViewModel
import com.seldevex.dap.mobile.feature.work.workDone.IWorkDoneInteractor
import com.seldevex.dap.mobile.feature.work.workDone.domain.WorkDoneInteractor
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

/**
 * ViewModels of the work done flow and the injector of its fragment, installed in the activity injector.
 */
@Module(includes = [LinkActivityModule::class])
internal abstract class WorkDoneScreenModule {

    /**
     * Dagger must be able to construct WorkDoneInteractor for this alias to resolve.
     */
    @Binds
    abstract fun bindWorkDoneInteractor(impl: WorkDoneInteractor): IWorkDoneInteractor

    /**
     * Keyed by the class of WorkDoneViewModel, so a factory that reads the map can build it.
     */
    @Binds
    @IntoMap
    @ViewModelKey(WorkDoneViewModel::class)
    abstract fun bindWorkDoneViewModel(viewModel: WorkDoneViewModel): ViewModel

    /**
     * The subcomponent for WorkDoneFragment is a child of the installing component and can use
     * these bindings.
     */
    @ContributesAndroidInjector
    abstract fun workDoneFragment(): WorkDoneFragment
}
