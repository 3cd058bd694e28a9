/*
 * Turns the start screen's user actions into navigation. Each call goes straight to the router,
 * except that a link is first converted into an app link by the deeplink interactor before the
 * router opens it.
 */
package com.seldevex.dap.mobile.feature.onboarding.passport.startScreen.domain

import com.seldevex.dap.mobile.deeplink.domain.IDeeplinkInteractor
import com.seldevex.dap.mobile.feature.onboarding.passport.startScreen.IPassportPhotoStartScreenInteractor
import com.seldevex.dap.mobile.feature.onboarding.passport.startScreen.IPassportPhotoStartScreenRouter
import javax.inject.Inject

internal class PassportPhotoStartScreenInteractor @Inject constructor(
    private val router: IPassportPhotoStartScreenRouter,
    private val deeplinkInteractor: IDeeplinkInteractor,
): IPassportPhotoStartScreenInteractor {

    override fun navigateToMain() = router.routMainBottomNav()

    override fun navigateNext() = router.routNext()
    override fun navigateLink(link: String) = router.routLink(deeplinkInteractor.getAppLink(link))
}
