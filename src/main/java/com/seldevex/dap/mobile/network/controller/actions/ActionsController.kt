/*
 * Exposes action lookups to callers by forwarding each request unchanged to the injected
 * interactor, so any turning of responses or failures into success and error results happens there
 * rather than here.
 */
package com.seldevex.dap.mobile.network.controller.actions

import com.seldevex.dap.mobile.core.domain.entity.enums.ActionType
import com.seldevex.dap.mobile.network.controller.actions.entity.ActionNetworkEntity
import com.seldevex.dap.mobile.network.controller.actions.entity.ActionsNetworkEntity
import javax.inject.Inject

class ActionsController @Inject constructor(private val interactor: IActionsInteractor): IActionsController {

    override suspend fun getAction(uuid: String, id: String): ActionNetworkEntity {
        return interactor.getAction(uuid, id)
    }

    override suspend fun getActions(uuid: String, type: ActionType, offset: Int, take: Int): ActionsNetworkEntity {
        return interactor.getActions(uuid, type, offset, take)
    }
}
