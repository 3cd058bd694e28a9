/*
 * Navigation contract for the passport photo start screen, where links arrive typed as AppLink.
 */
package com.seldevex.dap.mobile.feature.onboarding.passport.startScreen

import com.seldevex.dap.mobile.deeplink.domain.model.AppLink

internal interface IPassportPhotoStartScreenRouter {

    fun routNext()

    fun routMainBottomNav()

    fun routLink(link: AppLink)
}
