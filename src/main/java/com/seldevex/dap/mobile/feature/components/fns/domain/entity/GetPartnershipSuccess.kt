/*
 * Successful partnership lookup result, carrying the PartnershipStatus that callers branch on.
 */
package com.seldevex.dap.mobile.feature.components.fns.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.enums.PartnershipStatus

data class GetPartnershipSuccess(val status: PartnershipStatus) : GetPartnershipEntity()
