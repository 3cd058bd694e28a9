package com.seldevex.dap.mobile.feature.mainBottomNav.tasksCard.di

import androidx.lifecycle.ViewModel
import com.seldevex.dap.mobile.di.ViewModelKey
import com.seldevex.dap.mobile.feature.mainBottomNav.tasksCard.presentation.ui.FragmentTasksCard
import com.seldevex.dap.mobile.feature.taskCard.presentation.viewModel.TasksCardViewModel
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

/**
 * Injector of the task card that MainActivity's "TasksCard/…" route hosts, and its view model,
 * which the fragment takes from MainActivity's graph (router and interactor are bound there).
 */
@Module
abstract class TasksCardFeatureModule {

    @ContributesAndroidInjector
    abstract fun tasksCardFragment(): FragmentTasksCard

    @Binds
    @IntoMap
    @ViewModelKey(TasksCardViewModel::class)
    abstract fun bindTasksCardViewModel(viewModel: TasksCardViewModel): ViewModel
}
