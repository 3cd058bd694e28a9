/*
 * Start-screen action contract, where links arrive as plain strings and not as AppLink.
 */
package com.seldevex.dap.mobile.feature.onboarding.passport.startScreen

internal interface IPassportPhotoStartScreenInteractor {

    fun navigateToMain()

    fun navigateNext()

    fun navigateLink(link: String)

}
