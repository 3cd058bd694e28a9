/*
 * Declares the two suspending operations that callers use to get the FNS integration status and to
 * request partnership setup.
 */
package com.seldevex.dap.mobile.feature.components.fns

import com.seldevex.dap.mobile.feature.components.fns.domain.entity.FNSIntegrationStatus
import com.seldevex.dap.mobile.feature.components.fns.domain.entity.SetupPartnershipEntity

interface IFNSInteractor {
    suspend fun getFNSIntegrationStatus(): FNSIntegrationStatus
    suspend fun setupPartnership(): SetupPartnershipEntity
}
