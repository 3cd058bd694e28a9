/*
 * Dagger module that builds the completed-work screen's navigation objects from the injected
 * CompletedWorkActivity. It provides one router for this screen and one for its comment step, and
 * it also exposes the same activity as a plain Android Activity.
 */
package com.seldevex.dap.mobile.feature.work.workCompleted.di

import dagger.Module
import dagger.Provides
import android.app.Activity

import com.seldevex.dap.mobile.feature.work.comment.ICompletedWorkCommentRouter
import com.seldevex.dap.mobile.feature.work.comment.presentation.router.CompletedWorkCommentRouter
import com.seldevex.dap.mobile.feature.work.workCompleted.CompletedWorkActivity
import com.seldevex.dap.mobile.feature.work.workCompleted.ICompletedWorkRouter
import com.seldevex.dap.mobile.feature.work.workCompleted.presentation.router.CompletedWorkRouter

@Module
class CompletedWorkRouterModule {

    @Provides
    fun provideCompletedWorkRouter(activity: CompletedWorkActivity): ICompletedWorkRouter {
        return CompletedWorkRouter(activity)
    }

    @Provides
    fun provideWorkCommentRouter(activity: CompletedWorkActivity): ICompletedWorkCommentRouter {
        return CompletedWorkCommentRouter(activity)
    }

    /**
     * Anything in this graph that asks for a bare Activity receives the completed-work activity
     * itself, without depending on its concrete type.
     */
    @Provides
    fun provideAndroidActivity(activity: CompletedWorkActivity): Activity {
        return activity
    }

}
