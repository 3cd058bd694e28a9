/*
 * Dagger module that binds ITimeState to a new EmptyDataState on every injection, because the
 * provider has no scope.
 */
package com.seldevex.dap.mobile.feature.taskCard.di

import com.seldevex.dap.mobile.feature.taskCard.domain.time.states.EmptyDataState
import com.seldevex.dap.mobile.feature.taskCard.domain.time.states.ITimeState
import dagger.Module
import dagger.Provides

@Module
class TaskCardFragmentModule {

    @Provides
    fun provideState(): ITimeState =  EmptyDataState()
}
