/*
 * Requirements success holding a List of NetworkProjectRequirements; an empty list is still this
 * success type.
 */
package com.seldevex.dap.mobile.network.controller.project.entity

import com.seldevex.dap.mobile.network.entity.NetworkProjectRequirements

data class ProjectRequirementsNetworkList(val requirements: List<NetworkProjectRequirements>): ProjectRequirementsNetworkEntity()
