/*
 * Fetches the about-screen links from the information controller on the injected coroutine context
 * and turns the network result into a domain links state. A network error becomes LinksError. A
 * network list has its payload converted by MapNetworkEntity.mapLinksItem and is wrapped in
 * LinksList.
 */
package com.seldevex.dap.mobile.feature.aboutVentra.data

import javax.inject.Inject

import com.seldevex.dap.mobile.core.domain.entity.models.links.AboutVentraLinks
import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity
import com.seldevex.dap.mobile.feature.aboutVentra.IAboutVentraRepository
import com.seldevex.dap.mobile.feature.aboutVentra.domain.entity.LinksError
import com.seldevex.dap.mobile.feature.aboutVentra.domain.entity.LinksList
import com.seldevex.dap.mobile.network.controller.information.IInformationController
import com.seldevex.dap.mobile.network.controller.information.entity.LinksNetworkError
import com.seldevex.dap.mobile.network.controller.information.entity.LinksNetworkList
import com.seldevex.dap.mobile.network.entity.links.NetworkAboutVentraLinks
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

internal class AboutVentraRepository @Inject constructor(
    private val coroutinesContext: CoroutineContext,
    private val controller: IInformationController,
    private val mapNetworkEntity: MapNetworkEntity,
) : IAboutVentraRepository {

    /**
     * The controller call and the mapping both run inside withContext, on the injected context
     * rather than the caller's. The return type is inferred from the two when branches.
     */
    override suspend fun getLinks() = withContext(coroutinesContext) {
        // This when is an expression with no else branch, so it compiles only while the
        // controller's result type has exactly these two subtypes.
        when (val entity = controller.getAllLinks()) {
            is LinksNetworkError -> LinksError
            is LinksNetworkList -> {
                val links = mapItems(item = entity.item)
                LinksList(item = links)
            }
        }
    }

    private fun mapItems(item: NetworkAboutVentraLinks): AboutVentraLinks {
        return mapNetworkEntity.mapLinksItem(networkItem = item)
    }
}
