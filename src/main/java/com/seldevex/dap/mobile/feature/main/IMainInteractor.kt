/*
 * Declares what the main screen's presentation layer relies on beyond display: reading and loading
 * user and screen data, turning push messages and deeplinks into a DeeplinkRoutState, logout and
 * push unsubscription, and navigation commands. The suspending members are the ones that return
 * load, route or network results, so callers must run them from a coroutine. The plain members
 * either return a value at once or only start navigation.
 */
package com.seldevex.dap.mobile.feature.main

import com.seldevex.dap.mobile.core.domain.entity.enums.UserRole
import com.seldevex.dap.mobile.core.domain.entity.models.push.PushMessage
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserData
import com.seldevex.dap.mobile.deeplink.domain.GetDeeplinkState
import com.seldevex.dap.mobile.deeplink.domain.model.Deeplink
import com.seldevex.dap.mobile.feature.components.deeplink.domain.entity.DeeplinkRoutState
import com.seldevex.dap.mobile.feature.main.domain.entity.LoadDataState
import com.seldevex.dap.mobile.feature.main.domain.entity.LoadSupportMessagesState
import com.seldevex.dap.mobile.feature.main.domain.entity.LoadUserState
import com.seldevex.dap.mobile.feature.main.domain.entity.UnsubscribePushEntity
import com.seldevex.dap.mobile.feature.main.domain.entity.menu.MenuSectionItem

interface IMainInteractor {
    fun getUserData(): UserData
    fun routToStart()
    suspend fun openPush(pushMessage: PushMessage): DeeplinkRoutState
    fun goToProject(projectId: Int)
    fun clearNotifications()
    suspend fun logout()
    suspend fun unsubscribePush(): UnsubscribePushEntity
    fun clearDeeplink()
    /**
     * Returns a GetDeeplinkState for the raw string without suspending, whereas
     * checkDeeplinkContent suspends and takes a parsed Deeplink alongside the raw link to produce
     * a DeeplinkRoutState.
     */
    fun getDeeplink(deeplink: String): GetDeeplinkState
    suspend fun checkDeeplinkContent(deeplink: Deeplink, link: String, closeAction: () -> Unit = {}): DeeplinkRoutState
    fun goToHelp(role: UserRole)
    suspend fun loadUserData(): LoadUserState
    suspend fun loadData(): LoadDataState
    fun goToMakeCall(phone: String)
    fun exit()
    fun checkNeedOpenBalance(): Boolean
    fun getAppVersion(): String
    fun isBlockedUser(): Boolean
    fun getEventParams(): Map<String, String>
    fun getBalanceParams(): Map<String, String>
    fun getImageUrl(url: String): String
    fun saveConfirmLastTime()
    suspend fun loadSupportMessages(): LoadSupportMessagesState
    /**
     * Both closeAction and fromMain have defaults, a no-op and false, so callers only have to
     * supply the link and the push flag.
     */
    suspend fun goToInfoMessagesLink(deeplink: String, fromPush: Boolean, closeAction: () -> Unit = {}, fromMain: Boolean = false): DeeplinkRoutState
    fun goToCopyLink(link: String)
    fun openSupport()
    fun loadClientMenu(): ArrayList<MenuSectionItem>
    fun isStartStopQrEnabled(): Boolean
    fun goToReadStartStopQr()
    suspend fun getCallCenterNumber(): String

}
