/*
 * Declares the operations of the app's launch flow: the configuration and force-update check, auth
 * with an optional push message or deeplink, deeplink setup, routing to login, main, role choice,
 * contacts or force-update screens, and first-run and quick-filter flags. The checks return sealed
 * launch states that the caller branches on. Routing methods take only the data the target screen
 * needs.
 */
package com.seldevex.dap.mobile.feature.launch

import android.net.Uri
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.Link
import com.seldevex.dap.mobile.feature.launch.domain.entity.CheckConfigurationAndForceUpdateState
import com.seldevex.dap.mobile.feature.launch.domain.entity.CheckDeeplinkRoutState
import com.seldevex.dap.mobile.feature.launch.domain.entity.SetupDeeplinkState
import com.seldevex.dap.mobile.uikit.block.data.RowsItem

interface ILaunchInteractor {

    suspend fun checkConfigurationAndForceUpdateState(isLongTempo: Boolean): CheckConfigurationAndForceUpdateState

    suspend fun initZendesk()

    fun setupDeepLink(uri: Uri): SetupDeeplinkState

    /**
     * Both pushMessage and deeplink may be null. The result is a CheckDeeplinkRoutState, such as
     * success, an error with a message, a network error or a server error.
     */
    suspend fun checkAuth(
        pushMessage: String?,
        deeplink: String?,
        isLongTempo: Boolean,
    ): CheckDeeplinkRoutState

    suspend fun routChooseRole()

    fun routForceUpdate(link: String)

    fun routMain(pushMessage: String?)

    fun getAnalyticsParams(
        link: String?,
        needRequired: Boolean,
        required: Boolean,
    ): Map<String, String>

    fun clearQuickFilters()

    fun getAdjustDeeplink(): String

    fun getStorageDeeplink(): String

    fun checkFirstTimeRunApp(): Boolean

    fun saveAppRunFirstTime()

    fun getForceUpdateItems(links: List<Link>): List<RowsItem>

    fun routLogin(userRole: String)

    fun isNewYear(): Boolean

    fun routContacts()
}
