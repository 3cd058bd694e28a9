package com.seldevex.dap.mobile.feature.marketplace.taskReview.di

import android.app.Activity

import com.seldevex.dap.mobile.feature.marketplace.taskReview.ITaskReviewRouter
import com.seldevex.dap.mobile.feature.marketplace.taskReview.TaskReviewActivity
import com.seldevex.dap.mobile.feature.marketplace.taskReview.presentation.router.TaskReviewRouter

/**
 * Both providers return the same TaskReviewActivity: one wraps it in a TaskReviewRouter, the other
 * exposes it as a plain Activity.
 */
internal class TaskReviewRouterModule {

    fun provideMainRouter(activity: TaskReviewActivity): ITaskReviewRouter {
        return TaskReviewRouter(activity = activity)
    }

    fun provideAndroidActivity(activity: TaskReviewActivity): Activity {
        return activity
    }
}
