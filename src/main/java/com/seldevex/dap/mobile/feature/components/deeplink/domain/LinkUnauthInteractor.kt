/*
 * Picks the screen the app opens first, from a deep link that the user session recorded at
 * startup. Feature toggles gate the choice. checkAppStartup reads the session's startup type and
 * hands a deep link string to loadDeeplink. loadDeeplink parses the string through the deeplink
 * interactor and passes a parsed link to loadDeeplinkContent, which maps it to an AppStartupState.
 * An off toggle, a parse failure or an unsupported link type each end in AppStartupDefault.
 */
package com.seldevex.dap.mobile.feature.components.deeplink.domain

import com.seldevex.dap.mobile.deeplink.domain.GetDeeplinkInvalidError
import com.seldevex.dap.mobile.deeplink.domain.GetDeeplinkParseError
import com.seldevex.dap.mobile.deeplink.domain.GetDeeplinkSuccess
import com.seldevex.dap.mobile.deeplink.domain.IDeeplinkInteractor
import com.seldevex.dap.mobile.deeplink.domain.model.Deeplink
import com.seldevex.dap.mobile.deeplink.domain.model.SupplyFilteredCatalog
import com.seldevex.dap.mobile.deeplink.domain.model.SupplyFilteredMarketplace
import com.seldevex.dap.mobile.feature.components.deeplink.ILinkUnauthInteractor
import com.seldevex.dap.mobile.feature.components.deeplink.domain.entity.AppStartupState
import com.seldevex.dap.mobile.feature.components.session.IUserSessionInteractor
import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureDeeplinkUnauth
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureNewDeeplinks
import com.seldevex.dap.mobile.shared.domain.entity.AppStartupType
import javax.inject.Inject

internal class LinkUnauthInteractor @Inject constructor(
    private val deeplinkInteractor: IDeeplinkInteractor,
    private val featureToggleInteractor: IFeatureToggleInteractor,
    private val userSessionInteractor: IUserSessionInteractor
) : ILinkUnauthInteractor {

    /**
     * This is a getter, not a stored value, so the toggle is queried again on each read and a
     * change applies to the next call.
     */
    private val isUnAuthDeeplink
        get() = featureToggleInteractor.checkFeatureEnabled(
            FeatureDeeplinkUnauth
        )
    private val isNewDeeplinks
        get() = featureToggleInteractor.checkFeatureEnabled(
            FeatureNewDeeplinks
        )


    /**
     * When the unauth deeplink toggle is off, this returns AppStartupDefault at once and never
     * reads the session.
     */
    override suspend fun checkAppStartup(): AppStartupState {
        if (!isUnAuthDeeplink) return AppStartupState.AppStartupDefault

        val userSession = userSessionInteractor.getUserSession()
        return when (val appStartupType = userSession.appStartupType) {
            // The when has no else branch, so any new AppStartupType must get a branch here before
            // this compiles.
            AppStartupType.Standard, is AppStartupType.PushNotification -> AppStartupState.AppStartupDefault
            is AppStartupType.DeepLink -> loadDeeplink(appStartupType.link)
        }
    }

    private fun loadDeeplink(link: String): AppStartupState {
        return when (val interactorResult = deeplinkInteractor.getDeeplink(link)) {
            // Invalid or unparsable links fall back to the default start instead of raising an
            // error.
            GetDeeplinkInvalidError,
            GetDeeplinkParseError -> AppStartupState.AppStartupDefault

            is GetDeeplinkSuccess -> loadDeeplinkContent(interactorResult.deeplink)
        }
    }

    private fun loadDeeplinkContent(deeplink: Deeplink): AppStartupState {
        return when (deeplink) {
            is SupplyFilteredMarketplace -> AppStartupState.AppStartupMarketplace(
                filters = deeplink.filters,
            )

            is SupplyFilteredCatalog ->
                if (isNewDeeplinks) AppStartupState.AppStartupCatalog(
                    filters = deeplink.filters,
                )
                else AppStartupState.AppStartupDefault

            else -> AppStartupState.AppStartupDefault
        }

    }

}
