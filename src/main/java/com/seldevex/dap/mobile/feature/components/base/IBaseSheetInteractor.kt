/*
 * Declares link resolution into AppLink, an async-feature flag, and a suspending reload that
 * returns CardState.
 */
package com.seldevex.dap.mobile.feature.components.base

import com.seldevex.dap.mobile.deeplink.domain.model.AppLink
import com.seldevex.dap.mobile.feature.mainBottomNav.wallet.domain.entity.CardState

interface IBaseSheetInteractor {
    fun loadAppLink(link: String): AppLink
    fun isAsyncFeature(): Boolean
    suspend fun reloadCard(): CardState
}
