/*
 * Defines the session contract: reading, storing and loading the client and executor profiles, the
 * app startup type, executor widgets, and flags for passport, FNS recheck and modal display.
 * Suspend members must be called from a coroutine, while logout, the startup type calls and the
 * two flag setters are plain calls.
 */
package com.seldevex.dap.mobile.feature.components.session

import com.seldevex.dap.mobile.feature.main.domain.entity.UserEntity
import com.seldevex.dap.mobile.shared.domain.UserSession
import com.seldevex.dap.mobile.shared.domain.entity.AppStartupType
import com.seldevex.dap.mobile.shared.domain.entity.ClientProfile
import com.seldevex.dap.mobile.shared.domain.entity.ExecutorProfile
import com.seldevex.dap.mobile.uikit.screens.mainCommon.data.WidgetItem

interface IUserSessionInteractor {
	suspend fun getPassportNotAdded(): Boolean
	fun logout()
	suspend fun getClient(): ClientProfile?
	suspend fun getExecutor(): ExecutorProfile?
	suspend fun getUserSession(): UserSession
	suspend fun setClient(user: ClientProfile?)
	fun setAppStartupType(type: AppStartupType)
	suspend fun setExecutor(user: ExecutorProfile?)
	suspend fun clear()
	fun clearStartupType()

	suspend fun closeWidget(widget: WidgetItem)
	suspend fun getExecutorWidget(): WidgetItem?
	suspend fun loadProfile(includeMessages: Boolean)
	/**
	 * Both flags default to false, and overriding implementations inherit these defaults, so a
	 * bare call asks for neither a balance update nor messages.
	 */
	suspend fun loadExecutorProfile(updateBalance: Boolean = false, includeMessages: Boolean = false): UserEntity
	suspend fun loadClientProfile(): UserEntity

	fun setFnsNeedRecheck(checked: Boolean)
	fun setModalShow(show: Boolean)
}
