/*
 * Declares the self-employment screen's navigation actions plus a string map of analytics
 * parameters.
 */
package com.seldevex.dap.mobile.feature.fns.executorNotSelfEmployment

interface IExecutorNotSelfEmploymentInteractor {

    fun routMyTax()

    fun routInstructions()

    fun routBack()

    fun routSupport()

    fun getAnalyticsParameters(): Map<String, String>

    fun goToCopyLink(link: String)

}
