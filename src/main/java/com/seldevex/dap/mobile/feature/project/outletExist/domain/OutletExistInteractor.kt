/*
 * Serves the existing-outlets screen. loadOutlets replaces a cache with the given outlets and maps
 * them into view items for the screen. goProject finds the tapped suggestion in that cache and
 * routes to its project, and the other methods forward to the router or build analytics
 * parameters. goProject depends on a prior loadOutlets call; before it the cache is empty and
 * every tap is ignored.
 */
package com.seldevex.dap.mobile.feature.project.outletExist.domain

import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.analytics.domain.entity.ParameterType
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectOutlet
import com.seldevex.dap.mobile.core.ui.mapping.MapToView
import com.seldevex.dap.mobile.feature.project.outletExist.IOutletExistInteractor
import com.seldevex.dap.mobile.feature.project.outletExist.IOutletExistRouter
import com.seldevex.dap.mobile.feature.project.outletExist.presentation.provider.OutletExistStringProvider
import com.seldevex.dap.mobile.feature.project.outletExist.presentation.view.data.OutletExistScreenItem
import com.seldevex.dap.mobile.storage.domain.StorageManager
import com.seldevex.dap.mobile.uikit.screens.project.data.OutletSuggestItem
import javax.inject.Inject

internal class OutletExistInteractor @Inject constructor(
    private val stringProvider: OutletExistStringProvider,
    private val router: IOutletExistRouter,
    private val mapToView: MapToView,
    private val storageManager: StorageManager
) : IOutletExistInteractor {
    // Outlets from the last load, used to resolve a selected suggestion back to its outlet
    private val cacheAddress = mutableSetOf<ProjectOutlet>()
    override suspend fun loadOutlets(
        address: String,
        outlets: List<ProjectOutlet>
    ): OutletExistScreenItem {
        // Clearing first keeps outlets from an earlier address from matching a later tap.
        cacheAddress.clear()
        cacheAddress.addAll(outlets)
        return stringProvider.getScreenItem(
            address = address,
            outlets = outlets.map { mapToView.mapOutlet(it) }
        )
    }

    override fun getEventParams(): Map<String, String> {
        // Read on each call, so the params follow the currently stored user; an id of 42 gives one
        // entry mapping the ClientId tag to "42".
        val id = storageManager.getUserData().id
        return mapOf(ParameterType.ClientId.tag to id.toString())
    }

    override fun goBack(hostController: NavHostController) {
        router.routBack(hostController)
    }

    override fun goProject(outlet: OutletSuggestItem) {
        // Matching uses the outlet id, so the tapped outlet is used even when several share an
        // address. With no match the tap is ignored.
        cacheAddress.find { it.id == outlet.outletId }?.let {
            router.routProject(it)
        }
    }

    /**
     * brandId and addressId pass through to the router unchanged.
     */
    override fun goCreateOutlet(hostController: NavHostController, brandId: Long, addressId: String) {
        router.routCreateOutlet(hostController, brandId, addressId)
    }
}
