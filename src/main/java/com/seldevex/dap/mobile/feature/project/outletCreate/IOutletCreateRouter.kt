/*
 * Navigation contract: go back with an Address, or move on to the project view of a newly created
 * outlet.
 */
package com.seldevex.dap.mobile.feature.project.outletCreate

import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.core.domain.entity.models.address.Address
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectOutlet

interface IOutletCreateRouter {
    fun routBack(hostController: NavHostController, address: Address)

    fun routProject(outlet: ProjectOutlet)
}
