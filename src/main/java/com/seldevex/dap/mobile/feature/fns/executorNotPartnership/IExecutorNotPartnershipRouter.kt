/*
 * Navigation contract for this screen; ExecutorNotPartnershipRouter implements it by acting
 * directly on the hosting activity.
 */
package com.seldevex.dap.mobile.feature.fns.executorNotPartnership

import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.TutorialsData

interface IExecutorNotPartnershipRouter {
    fun routBack()
    fun routSupport()
    fun routTutorial(item: TutorialsData)
    fun routCopyLink(link: String)
}
