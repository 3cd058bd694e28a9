/*
 * Dagger module that builds the feature's IWorkCommentRouter as a WorkCommentRouter bound to the
 * WorkDetailsActivity, so that activity must be available in the graph.
 */
package com.seldevex.dap.mobile.feature.work.workComment.di

import dagger.Module
import dagger.Provides
import com.seldevex.dap.mobile.feature.work.workComment.IWorkCommentRouter
import com.seldevex.dap.mobile.feature.work.workComment.presentation.router.WorkCommentRouter
import com.seldevex.dap.mobile.feature.work.workDetails.WorkDetailsActivity

@Module
class WorkCommentRouterModule {

    @Provides
    fun provideRouter(activity: WorkDetailsActivity): IWorkCommentRouter =
        WorkCommentRouter(activity)
}
