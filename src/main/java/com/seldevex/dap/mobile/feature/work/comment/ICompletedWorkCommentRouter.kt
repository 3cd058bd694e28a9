/*
 * Navigation contract with a single method, routBack, taking and returning nothing.
 */
package com.seldevex.dap.mobile.feature.work.comment

interface ICompletedWorkCommentRouter {
    fun routBack()
}
