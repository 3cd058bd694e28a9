/*
 * Builds analytics parameters from the stored user's id for the fiscal notification screen, and
 * passes back navigation to the router.
 */
package com.seldevex.dap.mobile.feature.fns.notification.domain

import javax.inject.Inject

import com.seldevex.dap.mobile.analytics.domain.entity.ParameterType
import com.seldevex.dap.mobile.feature.fns.notification.IFiscalNotificationInteractor
import com.seldevex.dap.mobile.feature.fns.notification.IFiscalNotificationRouter
import com.seldevex.dap.mobile.storage.domain.StorageManager

class FiscalNotificationInteractor @Inject constructor(
    private val router: IFiscalNotificationRouter,
    private val storageManager: StorageManager,
) : IFiscalNotificationInteractor {

    override fun getParams(): Map<String, String> {
        // The id is read from storage on each call and turned into text because the map holds only
        // strings.
        val executorId = storageManager.getUserData().id.toString()
        return mapOf(ParameterType.ExecutorId.tag to executorId)
    }

    override fun navigateBack() {
        router.routBack()
    }
}
