/*
 * Navigation out of the screen, optionally returning reason and comment.
 */
package com.seldevex.dap.mobile.feature.project.cancelVacancy

interface ICancellationReasonRouter {
    fun routBack()

    fun routBackWithSuccess(reason: String, comment: String)
}
