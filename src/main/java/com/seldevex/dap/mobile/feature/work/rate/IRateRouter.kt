/*
 * Navigation targets of the rate flow: main tab, settings tab, back.
 */
package com.seldevex.dap.mobile.feature.work.rate

interface IRateRouter {
    fun routMainBottomNav()
    fun routSettingsBottomNav()
    fun routBack()
}
