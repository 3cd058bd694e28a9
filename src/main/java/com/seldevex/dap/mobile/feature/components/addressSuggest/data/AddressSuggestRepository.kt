/*
 * Implements the outlet search by calling the project controller on an injected coroutine context
 * and converting its network result into an OutletSearchEntity. A network error becomes
 * OutletSearchError carrying the message; a success becomes OutletSearchCompleted with each
 * returned item mapped through MapNetworkEntity.
 */
package com.seldevex.dap.mobile.feature.components.addressSuggest.data

import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity
import com.seldevex.dap.mobile.feature.components.addressSuggest.IAddressSuggestRepository
import com.seldevex.dap.mobile.feature.components.outletSuggest.domain.entity.OutletSearchEntity
import com.seldevex.dap.mobile.network.controller.project.IProjectController
import com.seldevex.dap.mobile.network.controller.project.entity.OutletsNetworkEntity
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import javax.inject.Inject

internal class AddressSuggestRepository @Inject constructor(
    private val coroutinesContext: CoroutineContext,
    private val mapNetworkEntity: MapNetworkEntity,
    private val controller: IProjectController,
) : IAddressSuggestRepository {
    companion object {}

    override suspend fun findOutlet(uuid: String, brandId: Long, query: String): OutletSearchEntity {
        // withContext runs both the controller call and the mapping on the injected context and
        // suspends the caller until the result is built.
        return withContext(coroutinesContext) {
            // The two trailing arguments are fixed at 0 and 50 on every call, whatever the query.
            when (val entity = controller.findProjectOutlets(uuid, brandId, query, 0, 50)) {
                is OutletsNetworkEntity.OutletsNetworkError -> {
                    OutletSearchEntity.OutletSearchError(
                        message = entity.message
                    )
                }

                is OutletsNetworkEntity.OutletsNetworkSuccess -> {
                    OutletSearchEntity.OutletSearchCompleted(
                        list = entity.item.map { item -> mapNetworkEntity.mapNetworkProjectOutlet(item) }
                    )
                }
            }
        }
    }
}
