/*
 * Wires the work details flow. It maps the details and comment interactors to their
 * implementations and adds WorkDetailsViewModel and WorkCommentViewModel to the ViewModel map. It
 * also gives WorkCommentFragment its own injector, so the comment fragment and the details screen
 * draw on the same bindings, including those of LinkActivityModule.
 */
package com.seldevex.dap.mobile.feature.work.workDetails.di

import com.seldevex.dap.mobile.feature.components.deeplink.di.LinkActivityModule
import androidx.lifecycle.ViewModel
import com.seldevex.dap.mobile.di.ViewModelKey
import com.seldevex.dap.mobile.feature.work.workComment.presentation.view.WorkCommentFragment
import com.seldevex.dap.mobile.feature.work.workComment.presentation.viewModel.WorkCommentViewModel
import com.seldevex.dap.mobile.feature.work.workDetails.presentation.viewModel.WorkDetailsViewModel
import com.seldevex.dap.mobile.feature.work.workDetails.IWorkDetailsInteractor
import com.seldevex.dap.mobile.feature.work.workDetails.domain.WorkDetailsInteractor
import com.seldevex.dap.mobile.feature.work.workComment.IWorkCommentInteractor
import com.seldevex.dap.mobile.feature.work.workComment.domain.WorkCommentInteractor
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

/**
 * ViewModels of the work details flow and the injector of its comment fragment, installed in the activity injector.
 */
@Module(includes = [LinkActivityModule::class])
internal abstract class WorkDetailsScreenModule {

    /**
     * Dagger must be able to construct WorkDetailsInteractor for this alias to resolve.
     */
    @Binds
    abstract fun bindWorkDetailsInteractor(impl: WorkDetailsInteractor): IWorkDetailsInteractor

    /**
     * Dagger must be able to construct WorkCommentInteractor for this alias to resolve.
     */
    @Binds
    abstract fun bindWorkCommentInteractor(impl: WorkCommentInteractor): IWorkCommentInteractor

    /**
     * Keyed by the class of WorkDetailsViewModel, so a factory that reads the map can build it.
     */
    @Binds
    @IntoMap
    @ViewModelKey(WorkDetailsViewModel::class)
    abstract fun bindWorkDetailsViewModel(viewModel: WorkDetailsViewModel): ViewModel

    /**
     * Keyed by the class of WorkCommentViewModel, which WorkCommentFragment can obtain through the
     * same factory.
     */
    @Binds
    @IntoMap
    @ViewModelKey(WorkCommentViewModel::class)
    abstract fun bindWorkCommentViewModel(viewModel: WorkCommentViewModel): ViewModel

    /**
     * The subcomponent for WorkCommentFragment is a child of the installing component and sees the
     * bindings above.
     */
    @ContributesAndroidInjector
    abstract fun workCommentFragment(): WorkCommentFragment
}
