/*
 * Declares the three suspend calls callers use for check generation and partnership status and
 * setup; each returns a result entity rather than a Retrofit Response.
 */
package com.seldevex.dap.mobile.network.controller.fns

import com.seldevex.dap.mobile.network.controller.fns.entity.NetworkGenerateCheckEntity
import com.seldevex.dap.mobile.network.controller.fns.entity.NetworkGetPartnershipEntity
import com.seldevex.dap.mobile.network.controller.fns.entity.NetworkSetupPartnershipEntity

interface IFNSController {
    suspend fun generateCheck(
        uuid: String,
        ids: List<Int>
    ): NetworkGenerateCheckEntity

    suspend fun getPartnershipStatus(uuid: String): NetworkGetPartnershipEntity

    suspend fun setupPartnership(uuid: String): NetworkSetupPartnershipEntity
}
