/*
 * Closes the fiscal notification screen by finishing the activity it was built with, which is
 * where the interactor's back navigation ends.
 */
package com.seldevex.dap.mobile.feature.fns.notification.presentation.router

import com.seldevex.dap.mobile.feature.fns.notification.IFiscalNotificationRouter
import com.seldevex.dap.mobile.feature.fns.notification.presentation.view.FiscalNotificationActivity

class FiscalNotificationRouter(private val activity: FiscalNotificationActivity) :
    IFiscalNotificationRouter {

    override fun routBack() {
        activity.finish()
    }
}
