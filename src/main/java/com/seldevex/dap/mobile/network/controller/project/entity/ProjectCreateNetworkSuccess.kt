package com.seldevex.dap.mobile.network.controller.project.entity

/**
 * Creation success as a data object: one shared instance with no payload.
 */
data object ProjectCreateNetworkSuccess: ProjectCreateNetworkEntity()
