/*
 * Registration scan navigation: back via bottom navigation, or on to the selfie step.
 */
package com.seldevex.dap.mobile.feature.passport.passportRegistrationScan

interface IPassportRegistrationScanRouter {
    fun routBackBottomNav()
    fun routSelfie()
}
