/*
 * Dagger module for the tasks card that binds ITimeState; since the provider is unscoped, each
 * injection gets a new EmptyDataState.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.tasksCard.di

import com.seldevex.dap.mobile.feature.taskCard.domain.time.states.EmptyDataState
import com.seldevex.dap.mobile.feature.taskCard.domain.time.states.ITimeState
import dagger.Module
import dagger.Provides

@Module
class TasksCardFragmentModule {

    @Provides
    fun provideState(): ITimeState = EmptyDataState()
}
