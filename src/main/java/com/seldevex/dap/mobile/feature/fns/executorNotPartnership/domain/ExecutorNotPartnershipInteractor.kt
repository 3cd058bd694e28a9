/*
 * Domain logic for this screen, which mostly passes navigation requests on to the injected router
 * unchanged. Each navigation method makes exactly one router call and holds no state. The only
 * data it produces comes from StorageManager: getParams reads the stored user data to build a
 * one-entry parameter map keyed by the analytics ParameterType.
 */
package com.seldevex.dap.mobile.feature.fns.executorNotPartnership.domain

import javax.inject.Inject

import com.seldevex.dap.mobile.analytics.domain.entity.ParameterType
import com.seldevex.dap.mobile.feature.fns.executorNotPartnership.IExecutorNotPartnershipInteractor
import com.seldevex.dap.mobile.feature.fns.executorNotPartnership.IExecutorNotPartnershipRouter
import com.seldevex.dap.mobile.storage.domain.StorageManager
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.TutorialsData

class ExecutorNotPartnershipInteractor @Inject constructor(
    private val router: IExecutorNotPartnershipRouter,
    private val storageManager: StorageManager
) : IExecutorNotPartnershipInteractor {

    override fun routSupport() {
        router.routSupport()
    }

    override fun goToTutorial(item: TutorialsData) {
        router.routTutorial(item)
    }

    override fun routBack() {
        router.routBack()
    }

    /**
     * Builds a new single-entry map on every call from the current stored user data. The key is
     * the ExecutorId tag, and the value is the user's id turned into a string, so an id of 42
     * gives the value "42".
     */
    override fun getParams(): Map<String, String> {
        return mapOf(ParameterType.ExecutorId.tag to storageManager.getUserData().id.toString())
    }

    override fun goToCopyLink(link: String) {
        router.routCopyLink(link)
    }
}
