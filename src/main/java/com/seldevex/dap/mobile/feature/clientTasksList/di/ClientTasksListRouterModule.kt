/*
 * Dagger module that binds ClientTaskListActivity into the graph twice: as a plain Activity, and
 * wrapped in a ClientTaskListRouter as the IClientTasksListRouter.
 */
package com.seldevex.dap.mobile.feature.clientTasksList.di

import android.app.Activity
import com.seldevex.dap.mobile.feature.clientTasksList.ClientTaskListActivity
import com.seldevex.dap.mobile.feature.clientTasksList.IClientTasksListRouter
import com.seldevex.dap.mobile.feature.clientTasksList.router.ClientTaskListRouter
import dagger.Module
import dagger.Provides

@Module
class ClientTasksListRouterModule {

    /**
     * Dependencies that ask for a generic Activity get this same activity instance, not a new
     * object.
     */
    @Provides
    fun provideAndroidActivity(activity: ClientTaskListActivity): Activity = activity

    /**
     * This method has no scope annotation, so each injection builds a fresh ClientTaskListRouter
     * around the one activity.
     */
    @Provides
    fun provideActivity(activity: ClientTaskListActivity): IClientTasksListRouter =
        ClientTaskListRouter(activity)


}
