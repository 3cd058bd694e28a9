/*
 * Fetches one page of project outlets through the project controller on the injected coroutine
 * context and turns the network result into an OutletSearchEntity. A socket timeout becomes the
 * server-error case, and any other network error keeps its message. On success each network outlet
 * is mapped to a domain outlet, and comparing the item count with the requested size decides
 * whether paging can go on or is finished.
 */
package com.seldevex.dap.mobile.feature.components.outletSuggest.data

import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity
import com.seldevex.dap.mobile.feature.components.outletSuggest.IOutletSuggestRepository
import com.seldevex.dap.mobile.feature.components.outletSuggest.domain.entity.OutletSearchEntity
import com.seldevex.dap.mobile.network.controller.project.IProjectController
import com.seldevex.dap.mobile.network.controller.project.entity.OutletsNetworkEntity
import com.seldevex.dap.mobile.network.entity.enums.HttpError
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import javax.inject.Inject

class OutletSuggestRepository @Inject constructor(
    private val coroutinesContext: CoroutineContext,
    private val mapNetworkEntity: MapNetworkEntity,
    private val controller: IProjectController,
) : IOutletSuggestRepository {

    override suspend fun findOutlet(
        uuid: String,
        brandId: Long,
        query: String,
        page: Int,
        size: Int
    ): OutletSearchEntity = withContext(coroutinesContext) {
        val projectOutlets = controller.findProjectOutlets(
            uuid,
            brandId,
            query,
            page,
            size
        )
        when (projectOutlets) {
            is OutletsNetworkEntity.OutletsNetworkError -> {
                // Only a socket timeout is set apart here; the interactor later shows its own text
                // for it instead of a server message.
                when (projectOutlets.type) {
                    HttpError.SocketTimeoutError -> OutletSearchEntity.OutletSearchServerError
                    else -> OutletSearchEntity.OutletSearchError(projectOutlets.message)
                }
            }
            is OutletsNetworkEntity.OutletsNetworkSuccess -> {
                // Items are mapped in the order the controller returned them.
                val outlets = projectOutlets.item.map { networkOutlet ->
                    mapNetworkEntity.mapNetworkProjectOutlet(networkOutlet)
                }
                // A full page means more results may follow
                if (projectOutlets.item.size == size) {
                    OutletSearchEntity.OutletSearchSuccess(outlets)
                } else {
                    // Fewer items than requested ends paging, e.g. 4 items for size 10, or an
                    // empty page.
                    OutletSearchEntity.OutletSearchCompleted(outlets)
                }
            }
        }
    }
}
