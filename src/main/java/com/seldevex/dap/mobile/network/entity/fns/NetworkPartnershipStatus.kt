/*
 * Gson maps the JSON key "status" into a PartnershipStatus, keeping UNDEFINED when the key is
 * absent.
 */
package com.seldevex.dap.mobile.network.entity.fns

import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.core.domain.entity.enums.PartnershipStatus

data class NetworkPartnershipStatus(
	@SerializedName("status")
	var status: PartnershipStatus = PartnershipStatus.UNDEFINED,
)
