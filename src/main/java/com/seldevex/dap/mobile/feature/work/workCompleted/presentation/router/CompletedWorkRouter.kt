/*
 * Turns completed-work navigation requests into actions on the owning activity: denial opens the
 * comment fragment through the work nav controller, and going back closes the activity.
 */
package com.seldevex.dap.mobile.feature.work.workCompleted.presentation.router

import androidx.core.os.bundleOf

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem
import com.seldevex.dap.mobile.feature.work.workCompleted.CompletedWorkActivity
import com.seldevex.dap.mobile.feature.work.workCompleted.ICompletedWorkRouter
import com.seldevex.dap.mobile.helpers.extensions.workNavController

class CompletedWorkRouter(private val activity: CompletedWorkActivity) : ICompletedWorkRouter {

    override fun routDeny(workItem: WorkItem) {
        // The work item travels in the arguments under the key "workItem", so any reader of these
        // arguments must use that same key.
        activity.workNavController().navigate(R.id.workCompletedCommentFragment, bundleOf("workItem" to workItem))
    }

    override fun routBack() {
        activity.finish()
    }
}
