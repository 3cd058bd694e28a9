/*
 * Successful partnership lookup that holds the PartnershipStatus it received.
 */
package com.seldevex.dap.mobile.network.controller.fns.entity

import com.seldevex.dap.mobile.core.domain.entity.enums.PartnershipStatus

data class NetworkGetPartnershipSuccess(val status: PartnershipStatus) : NetworkGetPartnershipEntity()
