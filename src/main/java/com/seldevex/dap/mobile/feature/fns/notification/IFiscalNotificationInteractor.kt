/*
 * Contract for going back and for supplying string key-value parameters.
 */
package com.seldevex.dap.mobile.feature.fns.notification

interface IFiscalNotificationInteractor {
    fun navigateBack()
    fun getParams(): Map<String, String>
}
