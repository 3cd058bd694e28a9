package com.seldevex.dap.mobile.feature.work.workCompleted.di

import android.app.Activity

import com.seldevex.dap.mobile.feature.work.comment.ICompletedWorkCommentRouter
import com.seldevex.dap.mobile.feature.work.comment.presentation.router.CompletedWorkCommentRouter
import com.seldevex.dap.mobile.feature.work.workCompleted.CompletedWorkActivity
import com.seldevex.dap.mobile.feature.work.workCompleted.ICompletedWorkRouter
import com.seldevex.dap.mobile.feature.work.workCompleted.presentation.router.CompletedWorkRouter

/**
 * Each router holds the activity instance it is given, so it must not outlive that activity.
 */
class CompletedWorkRouterModule {

    fun provideCompletedWorkRouter(activity: CompletedWorkActivity): ICompletedWorkRouter {
        return CompletedWorkRouter(activity)
    }

    fun provideWorkCommentRouter(activity: CompletedWorkActivity): ICompletedWorkCommentRouter {
        return CompletedWorkCommentRouter(activity)
    }

    /**
     * Returns the same instance typed as plain Activity, for dependencies needing no
     * screen-specific API.
     */
    fun provideAndroidActivity(activity: CompletedWorkActivity): Activity {
        return activity
    }

}
