/*
 * Turns work-details navigation requests into activity actions: routBack finishes the hosting
 * WorkDetailsActivity, and routWorkComment opens the comment screen.
 */
package com.seldevex.dap.mobile.feature.work.workDetails.presentation.router

import androidx.core.os.bundleOf

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem
import com.seldevex.dap.mobile.feature.work.workDetails.IWorkDetailsRouter
import com.seldevex.dap.mobile.feature.work.workDetails.WorkDetailsActivity
import com.seldevex.dap.mobile.helpers.extensions.workDetailsNavController

class WorkDetailsRouter(private val activity: WorkDetailsActivity) : IWorkDetailsRouter {

    override fun routBack() {
        activity.finish()
    }

    override fun routWorkComment(workItem: WorkItem) {
        // Navigates the activity's work-details nav controller and passes the item in a bundle
        // under the "workItem" key.
        activity.workDetailsNavController().navigate(R.id.workCommentFragment, bundleOf("workItem" to workItem))
    }
}
