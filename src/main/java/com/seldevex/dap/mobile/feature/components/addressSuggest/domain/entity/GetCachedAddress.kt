package com.seldevex.dap.mobile.feature.components.addressSuggest.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.models.address.Address
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectOutlet

/**
 * Holds an address together with its list of project outlets; items is null when the outlet
 * lookup failed.
 */
data class GetCachedAddress(
    val address: Address,
    val items: List<ProjectOutlet>?
)
