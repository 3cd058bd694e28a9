/*
 * Maps IWorkAcceptInteractor to WorkAcceptInteractor, adds WorkAcceptViewModel to the ViewModel
 * map and gives WorkAcceptFragment an injector. Any component installing this module also receives
 * the bindings of LinkActivityModule.
 */
package com.seldevex.dap.mobile.feature.work.workAccept.di

import com.seldevex.dap.mobile.feature.components.deeplink.di.LinkActivityModule
import androidx.lifecycle.ViewModel
import com.seldevex.dap.mobile.di.ViewModelKey
import com.seldevex.dap.mobile.feature.work.workAccept.presentation.view.WorkAcceptFragment
import com.seldevex.dap.mobile.feature.work.workAccept.presentation.viewModel.WorkAcceptViewModel
import com.seldevex.dap.mobile.feature.work.workAccept.IWorkAcceptInteractor
import com.seldevex.dap.mobile.feature.work.workAccept.domain.WorkAcceptInteractor
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

/**
 * ViewModels of the work accept flow and the injector of its fragment, installed in the activity injector.
 */
@Module(includes = [LinkActivityModule::class])
internal abstract class WorkAcceptScreenModule {

    /**
     * Dagger must be able to construct WorkAcceptInteractor for this alias to resolve.
     */
    @Binds
    abstract fun bindWorkAcceptInteractor(impl: WorkAcceptInteractor): IWorkAcceptInteractor

    /**
     * Keyed by the class of WorkAcceptViewModel, so a factory that reads the map can build it.
     */
    @Binds
    @IntoMap
    @ViewModelKey(WorkAcceptViewModel::class)
    abstract fun bindWorkAcceptViewModel(viewModel: WorkAcceptViewModel): ViewModel

    /**
     * The subcomponent for WorkAcceptFragment is a child of the installing component and can use
     * these bindings.
     */
    @ContributesAndroidInjector
    abstract fun workAcceptFragment(): WorkAcceptFragment
}
