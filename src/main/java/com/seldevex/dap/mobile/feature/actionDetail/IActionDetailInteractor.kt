/*
 * Contract for the action detail feature: loading an action, going back, building analytics
 * parameters, sharing an action and following a deeplink.
 */
package com.seldevex.dap.mobile.feature.actionDetail

import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.feature.actionDetail.domain.entity.GetActionEntity

interface IActionDetailInteractor{
    suspend fun getAction(actionId: String): GetActionEntity
    fun goBack(navHostController: NavHostController)
    fun getEventParams(actionId: String): Map<String, String>
    fun shareAction(actionId: String)
    suspend fun goToDeeplink(deeplink: String)
}
