/*
 * Navigation targets of the existing-outlets screen: a chosen outlet's project, outlet creation
 * for a brand and address, or back.
 */
package com.seldevex.dap.mobile.feature.project.outletExist

import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectOutlet

interface IOutletExistRouter {
    fun routProject(outlet: ProjectOutlet)
    fun routCreateOutlet(hostController: NavHostController, brandId: Long, addressId: String)
    fun routBack(hostController: NavHostController)
}
