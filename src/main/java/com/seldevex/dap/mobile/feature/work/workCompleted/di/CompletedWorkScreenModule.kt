/*
 * Serves two screens from one module. It maps each interactor interface to its implementation and
 * adds both CompletedWorkViewModel and CompletedWorkCommentViewModel to the ViewModel map. As a
 * result, the completed work screen and its comment screen both resolve from the same activity
 * injector, together with the bindings of LinkActivityModule.
 */
package com.seldevex.dap.mobile.feature.work.workCompleted.di

import com.seldevex.dap.mobile.feature.components.deeplink.di.LinkActivityModule
import androidx.lifecycle.ViewModel
import com.seldevex.dap.mobile.di.ViewModelKey
import com.seldevex.dap.mobile.feature.work.comment.presentation.viewModel.CompletedWorkCommentViewModel
import com.seldevex.dap.mobile.feature.work.workCompleted.presentation.viewModel.CompletedWorkViewModel
import com.seldevex.dap.mobile.feature.work.workCompleted.ICompletedWorkInteractor
import com.seldevex.dap.mobile.feature.work.workCompleted.domain.CompletedWorkInteractor
import com.seldevex.dap.mobile.feature.work.comment.ICompletedWorkCommentInteractor
import com.seldevex.dap.mobile.feature.work.comment.domain.CompletedWorkCommentInteractor
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * ViewModels of the completed work flow, installed in its activity injector.
 */
@Module(includes = [LinkActivityModule::class])
internal abstract class CompletedWorkScreenModule {

    /**
     * Dagger must be able to construct CompletedWorkInteractor for this alias to resolve.
     */
    @Binds
    abstract fun bindCompletedWorkInteractor(impl: CompletedWorkInteractor): ICompletedWorkInteractor

    /**
     * Dagger must be able to construct CompletedWorkCommentInteractor for this alias to resolve.
     */
    @Binds
    abstract fun bindCompletedWorkCommentInteractor(impl: CompletedWorkCommentInteractor): ICompletedWorkCommentInteractor

    /**
     * Keyed by the class of CompletedWorkViewModel, so a factory that reads the map can build it.
     */
    @Binds
    @IntoMap
    @ViewModelKey(CompletedWorkViewModel::class)
    abstract fun bindCompletedWorkViewModel(viewModel: CompletedWorkViewModel): ViewModel

    /**
     * The comment view model shares this map; without the entry, the map-reading factory has
     * nothing to build it from.
     */
    @Binds
    @IntoMap
    @ViewModelKey(CompletedWorkCommentViewModel::class)
    abstract fun bindCompletedWorkCommentViewModel(viewModel: CompletedWorkCommentViewModel): ViewModel
}
