/*
 * Gives the task card screen its interactor and ViewModel bindings, and declares the
 * FragmentTaskCard subcomponent as a child of the same component, so the fragment can inject what
 * is bound here.
 */
package com.seldevex.dap.mobile.feature.taskCard.di

import com.seldevex.dap.mobile.feature.components.deeplink.di.LinkActivityModule
import androidx.lifecycle.ViewModel
import com.seldevex.dap.mobile.di.ViewModelKey
import com.seldevex.dap.mobile.feature.taskCard.di.TaskCardFragmentModule
import com.seldevex.dap.mobile.feature.taskCard.presentation.view.FragmentTaskCard
import com.seldevex.dap.mobile.feature.taskCard.presentation.viewModel.TasksCardViewModel
import com.seldevex.dap.mobile.feature.taskCard.ITasksCardInteractor
import com.seldevex.dap.mobile.feature.taskCard.domain.TasksCardInteractor
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

/**
 * ViewModels of the task card and the injector of its fragment, installed in the activity injector.
 */
@Module(includes = [LinkActivityModule::class])
internal abstract class TaskCardScreenModule {

    @Binds
    abstract fun bindTasksCardInteractor(impl: TasksCardInteractor): ITasksCardInteractor

    /**
     * Keyed by TasksCardViewModel::class in the ViewModel map.
     */
    @Binds
    @IntoMap
    @ViewModelKey(TasksCardViewModel::class)
    abstract fun bindTasksCardViewModel(viewModel: TasksCardViewModel): ViewModel

    /**
     * Declares a fragment subcomponent with TaskCardFragmentModule's bindings and registers its
     * factory under FragmentTaskCard.
     */
    @ContributesAndroidInjector(modules = [TaskCardFragmentModule::class])
    abstract fun fragmentTaskCard(): FragmentTaskCard
}
