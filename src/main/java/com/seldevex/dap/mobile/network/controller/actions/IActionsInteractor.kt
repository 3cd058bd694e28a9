/*
 * Contract between the controller and the layer that calls the repository; offset and take reach
 * the actions query unchanged.
 */
package com.seldevex.dap.mobile.network.controller.actions

import com.seldevex.dap.mobile.core.domain.entity.enums.ActionType
import com.seldevex.dap.mobile.network.controller.actions.entity.ActionNetworkEntity
import com.seldevex.dap.mobile.network.controller.actions.entity.ActionsNetworkEntity

interface IActionsInteractor {

    suspend fun getAction(uuid: String, id: String): ActionNetworkEntity
    suspend fun getActions(uuid: String, type: ActionType, offset: Int, take: Int): ActionsNetworkEntity
}
