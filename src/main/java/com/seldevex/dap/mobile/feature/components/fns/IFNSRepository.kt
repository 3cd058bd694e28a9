/*
 * Declares data-layer calls keyed by a uuid string that fetch self-employment status, start
 * partnership setup and read partnership status, each returning a domain result type.
 */
package com.seldevex.dap.mobile.feature.components.fns

import com.seldevex.dap.mobile.feature.components.fns.domain.entity.GetPartnershipEntity
import com.seldevex.dap.mobile.feature.components.fns.domain.entity.GetUserSelfStatusState
import com.seldevex.dap.mobile.feature.components.fns.domain.entity.SetupPartnershipEntity

interface IFNSRepository {
    suspend fun getUserSelfStatus(uuid: String): GetUserSelfStatusState
    suspend fun setupPartnership(uuid: String): SetupPartnershipEntity
    suspend fun getPartnershipStatus(uuid: String): GetPartnershipEntity
}
