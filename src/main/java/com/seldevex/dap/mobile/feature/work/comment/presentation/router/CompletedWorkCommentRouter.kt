/*
 * Sends the comment screen back by popping the top destination off the hosting
 * CompletedWorkActivity's work navigation controller, so it must only be created with that
 * activity.
 */
package com.seldevex.dap.mobile.feature.work.comment.presentation.router

import com.seldevex.dap.mobile.feature.work.comment.ICompletedWorkCommentRouter
import com.seldevex.dap.mobile.feature.work.workCompleted.CompletedWorkActivity
import com.seldevex.dap.mobile.helpers.extensions.workNavController

class CompletedWorkCommentRouter(private val activity: CompletedWorkActivity) : ICompletedWorkCommentRouter {

	override fun routBack() {
		activity.workNavController().popBackStack()
	}

}
