/*
 * Contract with one suspending call that resolves the app's startup state.
 */
package com.seldevex.dap.mobile.feature.components.deeplink

import com.seldevex.dap.mobile.feature.components.deeplink.domain.entity.AppStartupState

interface ILinkUnauthInteractor {
    suspend fun checkAppStartup(): AppStartupState
}
