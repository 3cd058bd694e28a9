/*
 * Closes the cancellation-reason screen. On success it returns the chosen reason and comment to
 * the caller as RESULT_OK extras, then finishes the activity. Otherwise it just finishes the
 * activity and leaves any earlier result as it was.
 */
package com.seldevex.dap.mobile.feature.project.cancelVacancy.presentation.router

import android.app.Activity.RESULT_OK
import android.content.Intent
import com.seldevex.dap.mobile.feature.project.cancelVacancy.CancellationReasonActivity
import com.seldevex.dap.mobile.feature.project.cancelVacancy.ICancellationReasonRouter

class CancellationReasonRouter(
    private val activity: CancellationReasonActivity
) : ICancellationReasonRouter {

    override fun routBackWithSuccess(reason: String, comment: String) {
        val intent = Intent()
        // Callers read the result under these two extra keys.
        intent.putExtra("cancellationReason", reason)
        intent.putExtra("cancellationComment", comment)
        activity.setResult(RESULT_OK, intent)
        activity.finish()
    }

    override fun routBack() {
        activity.finish()
    }

}
