/*
 * Turns Retrofit calls on IFiltersRepository into sealed success or error entities, so callers
 * never handle exceptions or HTTP codes. Each method builds the request, checks isSuccessful and
 * swaps a null body for an empty model.
 */
package com.seldevex.dap.mobile.network.controller.filters

import com.seldevex.dap.mobile.network.controller.filters.data.FiltersRequestBody
import com.seldevex.dap.mobile.network.controller.filters.entity.GetNetworkFiltersEntity
import com.seldevex.dap.mobile.network.controller.filters.entity.GetNetworkFiltersError
import com.seldevex.dap.mobile.network.controller.filters.entity.GetNetworkFiltersSuccess
import com.seldevex.dap.mobile.network.controller.filters.entity.GetNetworkMallsEntity
import com.seldevex.dap.mobile.network.controller.filters.entity.GetNetworkMallsError
import com.seldevex.dap.mobile.network.controller.filters.entity.GetNetworkMallsSuccess
import com.seldevex.dap.mobile.network.controller.filters.entity.NetworkFilters
import com.seldevex.dap.mobile.network.controller.filters.entity.NetworkMalls
import javax.inject.Inject

class FiltersInteractor @Inject constructor(
    private val repository: IFiltersRepository,
) : IFiltersInteractor {

    override suspend fun getFilters(uuid: String, cityGroupId: Long): GetNetworkFiltersEntity {
        return try {
            // The city group id travels in the POST body, while the uuid goes in a header.
            val body = FiltersRequestBody(cityGroupId)
            val response = repository.requestFilters(uuid = uuid, body = body)
            if (response.isSuccessful) {
                // A 2xx reply with no body still counts as success and holds a default-constructed
                // NetworkFilters.
                GetNetworkFiltersSuccess(response.body() ?: NetworkFilters())
            } else {
                GetNetworkFiltersError
            }
        } catch (e: Exception) {
            // Every thrown Exception is printed and mapped to the same error object as a non-2xx
            // reply, so callers cannot tell the causes apart.
            e.printStackTrace()
            GetNetworkFiltersError
        }
    }

    override suspend fun getMalls(
        uuid: String,
        cityGroupId: Long,
        page: Int,
        offset: Int
    ): GetNetworkMallsEntity {
        return try {
            // offset becomes the size query; for example, page 2 and offset 20 send
            // page=2&size=20.
            val response = repository.requestMalls(
                uuid = uuid,
                cityGroupId = cityGroupId,
                page = page,
                size = offset
            )
            if (response.isSuccessful) {
                // A missing body yields an empty list, so callers see zero results rather than an
                // error.
                GetNetworkMallsSuccess(response.body() ?: NetworkMalls(emptyList()))
            } else {
                GetNetworkMallsError
            }
        } catch (e: Exception) {
            e.printStackTrace()
            GetNetworkMallsError
        }
    }
}
