/*
 * Decides which contact rows the help sheet shows and forwards taps to the router, gating several
 * of them on network state and auth. getContacts reads the stored user role, the connection state
 * and the auth header on every call, so the list reflects the moment it is built. Mail, WhatsApp
 * and support re-check the connection (and support also auth) on tap rather than relying on the
 * list. params supplies a version tag for analytics.
 */
package com.seldevex.dap.mobile.feature.components.offlineHelp.domain

import com.seldevex.dap.mobile.analytics.domain.entity.ParameterType
import com.seldevex.dap.mobile.core.domain.entity.enums.HelpScreenType
import com.seldevex.dap.mobile.core.domain.entity.enums.UserRole
import com.seldevex.dap.mobile.feature.components.offlineHelp.IOfflineHelpInteractor
import com.seldevex.dap.mobile.feature.components.offlineHelp.IOfflineHelpRouter
import com.seldevex.dap.mobile.feature.components.offlineHelp.presentation.stringProvider.OfflineHelpStringProvider
import com.seldevex.dap.mobile.network.protocol.oauth.IOAuthInteractor
import com.seldevex.dap.mobile.network.protocol.retrofit.ConnectionManager
import com.seldevex.dap.mobile.storage.domain.StorageManager
import com.seldevex.dap.mobile.uikit.list.data.ListItem
import com.seldevex.dap.mobile.uikit.list.data.ListItemSheet
import javax.inject.Inject

class OfflineHelpInteractor @Inject constructor(
    private val router: IOfflineHelpRouter,
    private val authInteractor: IOAuthInteractor,
    private val connectionManager: ConnectionManager,
    private val storageManager: StorageManager,
    private val stringProvider: OfflineHelpStringProvider
) : IOfflineHelpInteractor {

    override fun getContacts(screenType: HelpScreenType): ListItemSheet {
        val userData = storageManager.getUserData()
        val items = mutableListOf<ListItem>()
        // Executors get the phone row first whether online or offline.
        if (userData.role == UserRole.EXECUTOR) {
            items.add(stringProvider.phoneItem())
        }
        // Example: an authenticated executor on Default online gets phone, Telegram, email,
        // support; offline the same user gets only phone.
        if (connectionManager.hasNetworkConnection()) {
            items.add(stringProvider.telegramItem())
            items.add(stringProvider.emailItem())
            // Support is offered when logged in on the Default screen, or on UnauthOnboarding
            // regardless of login; other screen types never get it here.
            when {
                authInteractor.getAuthHeader().isNotBlank() &&
                        screenType == HelpScreenType.Default -> {
                    items.add(stringProvider.supportItem())
                }
                screenType == HelpScreenType.UnauthOnboarding -> {
                    items.add(stringProvider.supportItem())
                }
            }
        } else {
            when {
                userData.role == UserRole.CLIENT -> {
                    // Index 0 keeps phone at the top; offline, any role other than executor or
                    // client gets an empty list.
                    items.add(0, stringProvider.phoneItem())
                }
            }
        }

        val headerTitle = when (screenType) {
            HelpScreenType.SupportInit -> stringProvider.titleSupport()
            else -> stringProvider.title()
        }

        return ListItemSheet(
            headerTitle,
            stringProvider.versionValue(),
            stringProvider.versionTitle(),
            items
        )
    }

    /**
     * Unlike mail and WhatsApp, no connection check is made before dialing.
     */
    override fun goToPhone(phone: String) = router.routPhone(phone)

    override fun goToWhatsApp(phone: String) {
        if (connectionManager.hasNetworkConnection()) {
            router.routWhatsApp(phone)
        }
    }

    override fun goToMail(email: String) {
        if (connectionManager.hasNetworkConnection()) {
            router.routEmail(email)
        }
    }

    override fun goToSupport(screenType: HelpScreenType) {
        val authHeaderNotNull = authInteractor.getAuthHeader().isNotBlank()
        val isAuthRequired = screenType != HelpScreenType.UnauthOnboarding
        // Looser than getContacts: a non-blank header enables support on any screen type, and
        // UnauthOnboarding enables it without one.
        val isSupportEnabled = authHeaderNotNull || !isAuthRequired
        if (connectionManager.hasNetworkConnection() && isSupportEnabled) {
            router.routSupport()
        }
    }

    /**
     * The link comes from resources; no connection check is made.
     */
    override fun goTelegram() = router.routTelegram(stringProvider.telegramLink())

    override val params: Map<String, String>
        get() = mapOf(
            ParameterType.VersionId.tag to "8.26.1"
        )

}
