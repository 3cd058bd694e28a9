/*
 * Contract for this screen's domain layer: navigation requests plus a string parameter map,
 * implemented by ExecutorNotPartnershipInteractor.
 */
package com.seldevex.dap.mobile.feature.fns.executorNotPartnership

import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.TutorialsData

interface IExecutorNotPartnershipInteractor {
    fun routSupport()
    fun routBack()
    fun goToTutorial(item: TutorialsData)
    fun getParams(): Map<String, String>
    fun goToCopyLink(link: String)
}
