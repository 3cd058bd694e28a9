/*
 * Dagger module that binds the injected TaskReviewActivity twice: as the host of the screen's
 * router and as the plain Activity that other dependencies in this graph may ask for.
 */
package com.seldevex.dap.mobile.feature.marketplace.taskReview.di

import dagger.Module
import dagger.Provides
import android.app.Activity

import com.seldevex.dap.mobile.feature.marketplace.taskReview.ITaskReviewRouter
import com.seldevex.dap.mobile.feature.marketplace.taskReview.TaskReviewActivity
import com.seldevex.dap.mobile.feature.marketplace.taskReview.presentation.router.TaskReviewRouter

@Module
internal class TaskReviewRouterModule {

    @Provides
    fun provideMainRouter(activity: TaskReviewActivity): ITaskReviewRouter {
        return TaskReviewRouter(activity = activity)
    }

    /**
     * Lets bindings that need an android.app.Activity receive the same TaskReviewActivity instance
     * without depending on its concrete type.
     */
    @Provides
    fun provideAndroidActivity(activity: TaskReviewActivity): Activity {
        return activity
    }
}
