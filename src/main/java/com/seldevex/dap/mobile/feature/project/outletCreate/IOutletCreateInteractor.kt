/*
 * Contract the outlet-creation screen calls: the suspend methods load a template and create an
 * outlet, each returning a state that carries either data or an error message, while the plain
 * methods supply analytics parameters and navigate.
 */
package com.seldevex.dap.mobile.feature.project.outletCreate

import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectOutlet
import com.seldevex.dap.mobile.feature.project.outletCreate.domain.entity.OutletCreateState
import com.seldevex.dap.mobile.feature.project.outletCreate.domain.entity.OutletTemplateState

interface IOutletCreateInteractor {
    suspend fun loadTemplate(addressId: String, brandId: Long): OutletTemplateState

    suspend fun createOutlet(
        brandId: Long,
        addressId: String,
        name: String,
        shop: String
    ): OutletCreateState

    fun getEventParams() : Map<String, String>

    fun goBack(hostController: NavHostController, addressId: String, addressName: String)

    fun goCreate(outlet: ProjectOutlet)
}
