/*
 * Declares the same three suspend calls as IFNSController; FNSInteractor implements them by
 * calling the repositories and mapping HTTP status and exceptions into the returned entities.
 */
package com.seldevex.dap.mobile.network.controller.fns

import com.seldevex.dap.mobile.network.controller.fns.entity.NetworkGenerateCheckEntity
import com.seldevex.dap.mobile.network.controller.fns.entity.NetworkGetPartnershipEntity
import com.seldevex.dap.mobile.network.controller.fns.entity.NetworkSetupPartnershipEntity

interface IFNSInteractor {
    suspend fun generateCheck(
        uuid: String,
        ids: List<Int>
    ): NetworkGenerateCheckEntity

    suspend fun getPartnershipStatus(uuid: String): NetworkGetPartnershipEntity
    suspend fun setupPartnership(uuid: String): NetworkSetupPartnershipEntity
}
