/*
 * Contract the controller implements; both methods return sealed results that carry either the
 * fetched data or an error message.
 */
package com.seldevex.dap.mobile.network.controller.actions

import com.seldevex.dap.mobile.core.domain.entity.enums.ActionType
import com.seldevex.dap.mobile.network.controller.actions.entity.ActionNetworkEntity
import com.seldevex.dap.mobile.network.controller.actions.entity.ActionsNetworkEntity

interface IActionsController {

    suspend fun getAction(uuid: String, id: String): ActionNetworkEntity
    suspend fun getActions(uuid: String, type: ActionType, offset: Int, take: Int): ActionsNetworkEntity
}
