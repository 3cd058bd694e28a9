/*
 * Binds the task review screen's interface types to concrete classes and adds its ViewModel to a
 * class-keyed ViewModel multibinding map. The bindings from LinkActivityModule join the graph
 * through includes.
 */
package com.seldevex.dap.mobile.feature.marketplace.taskReview.di

import com.seldevex.dap.mobile.feature.components.deeplink.di.LinkActivityModule
import androidx.lifecycle.ViewModel
import com.seldevex.dap.mobile.di.ViewModelKey
import com.seldevex.dap.mobile.feature.marketplace.taskReview.ITaskReviewInteractor
import com.seldevex.dap.mobile.feature.marketplace.taskReview.ITaskReviewRepository
import com.seldevex.dap.mobile.feature.marketplace.taskReview.data.TaskReviewRepository
import com.seldevex.dap.mobile.feature.marketplace.taskReview.domain.TaskReviewInteractor
import com.seldevex.dap.mobile.feature.marketplace.taskReview.presentation.viewModel.TaskReviewViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Interactor, repository and ViewModel of the task review screen.
 */
@Module(includes = [LinkActivityModule::class])
internal abstract class TaskReviewScreenModule {

    /**
     * Any request for ITaskReviewInteractor receives TaskReviewInteractor, so Dagger must be able
     * to provide that class itself.
     */
    @Binds
    abstract fun bindTaskReviewInteractor(impl: TaskReviewInteractor): ITaskReviewInteractor

    @Binds
    abstract fun bindTaskReviewRepository(impl: TaskReviewRepository): ITaskReviewRepository

    /**
     * Adds TaskReviewViewModel to a map keyed by its class. A second binding with the same key
     * into that map breaks the graph.
     */
    @Binds
    @IntoMap
    @ViewModelKey(TaskReviewViewModel::class)
    abstract fun bindTaskReviewViewModel(viewModel: TaskReviewViewModel): ViewModel
}
