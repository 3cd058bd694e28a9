/*
 * Single back navigation action, bound to FiscalNotificationRouter by the module.
 */
package com.seldevex.dap.mobile.feature.fns.notification

interface IFiscalNotificationRouter {
    fun routBack()
}
