/*
 * Declares the two navigation calls that WorkCommentInteractor forwards goBack and goToMain to.
 */
package com.seldevex.dap.mobile.feature.work.workComment

interface IWorkCommentRouter {
    fun routBack()

    fun routMain()
}
