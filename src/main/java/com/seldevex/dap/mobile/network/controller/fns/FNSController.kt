/*
 * Hands each check and partnership call straight to the injected interactor and returns its result
 * unchanged, so the null-uuid handling, request work and error mapping all live there.
 */
package com.seldevex.dap.mobile.network.controller.fns

import com.seldevex.dap.mobile.network.controller.fns.entity.NetworkGenerateCheckEntity
import com.seldevex.dap.mobile.network.controller.fns.entity.NetworkGetPartnershipEntity
import com.seldevex.dap.mobile.network.controller.fns.entity.NetworkSetupPartnershipEntity
import javax.inject.Inject

class FNSController @Inject constructor(
    private val interactor: IFNSInteractor
) : IFNSController {

    override suspend fun generateCheck(
        uuid: String,
        ids: List<Int>
    ): NetworkGenerateCheckEntity {
        // No try/catch is needed here, because FNSInteractor catches exceptions itself and returns
        // an error entity.
        return interactor.generateCheck(
            uuid, ids
        )
    }

    override suspend fun getPartnershipStatus(uuid: String): NetworkGetPartnershipEntity {
        return interactor.getPartnershipStatus(uuid)
    }

    override suspend fun setupPartnership(uuid: String): NetworkSetupPartnershipEntity {
        return interactor.setupPartnership(uuid)
    }

}
