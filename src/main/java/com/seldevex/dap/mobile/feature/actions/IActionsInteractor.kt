/*
 * Declares the actions feature's domain operations: paged loading of actions by type, a cache that
 * can be cleared and measured for the next offset, navigation, and analytics event parameters.
 */
package com.seldevex.dap.mobile.feature.actions

import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.core.domain.entity.enums.ActionType
import com.seldevex.dap.mobile.feature.actions.domain.entity.GetActionsEntity

interface IActionsInteractor {

    suspend fun loadActions(type: ActionType, offset: Int): GetActionsEntity

    fun goBack(navController: NavHostController)

    fun clearCacheActions()

    fun getActionsOffset(): Int

    fun goToActionDetail(navController: NavHostController, actionId: String)

    fun getEventParams(actionId: String): Map<String, String>
}
