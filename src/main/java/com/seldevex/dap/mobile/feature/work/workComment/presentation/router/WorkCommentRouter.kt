/*
 * Turns the work comment screen's navigation requests into actions on the hosting
 * WorkDetailsActivity.
 */
package com.seldevex.dap.mobile.feature.work.workComment.presentation.router

import com.seldevex.dap.mobile.feature.work.workComment.IWorkCommentRouter
import com.seldevex.dap.mobile.feature.work.workDetails.WorkDetailsActivity
import com.seldevex.dap.mobile.helpers.extensions.workDetailsNavController

class WorkCommentRouter(private val activity: WorkDetailsActivity) :
    IWorkCommentRouter {

    override fun routBack() {
        activity.workDetailsNavController().navigateUp()
    }

    /**
     * This closes the whole hosting activity rather than stepping back one screen.
     */
    override fun routMain() {
        activity.finish()
    }
}
