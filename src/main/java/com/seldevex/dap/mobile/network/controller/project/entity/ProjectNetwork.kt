/*
 * Non-error single-project result, wrapping one NetworkProjectData value.
 */
package com.seldevex.dap.mobile.network.controller.project.entity

import com.seldevex.dap.mobile.network.entity.project.NetworkProjectData

data class ProjectNetwork(val project: NetworkProjectData): ProjectNetworkEntity()
