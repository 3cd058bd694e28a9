/*
 * Project-list success wrapping a List of NetworkProjectData, which may be empty.
 */
package com.seldevex.dap.mobile.network.controller.project.entity

import com.seldevex.dap.mobile.network.entity.project.NetworkProjectData

data class ProjectsNetworkList(val projects: List<NetworkProjectData>): ProjectsNetworkEntity()
