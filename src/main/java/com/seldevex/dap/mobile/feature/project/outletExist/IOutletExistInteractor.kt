/*
 * Contract for the existing-outlets screen's logic: loading display data for an address and its
 * outlets, navigating to a project, to outlet creation or back, and supplying analytics
 * parameters.
 */
package com.seldevex.dap.mobile.feature.project.outletExist

import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectOutlet
import com.seldevex.dap.mobile.feature.project.outletExist.presentation.view.data.OutletExistScreenItem
import com.seldevex.dap.mobile.uikit.screens.project.data.OutletSuggestItem

interface IOutletExistInteractor {
    suspend fun loadOutlets(address: String, outlets: List<ProjectOutlet>): OutletExistScreenItem
    /**
     * Takes the view-level suggestion, so implementations must map it back to an outlet
     * themselves.
     */
    fun goProject(outlet: OutletSuggestItem)
    fun goCreateOutlet(hostController: NavHostController, brandId: Long, addressId: String)
    fun goBack(hostController: NavHostController)
    fun getEventParams(): Map<String, String>
}
