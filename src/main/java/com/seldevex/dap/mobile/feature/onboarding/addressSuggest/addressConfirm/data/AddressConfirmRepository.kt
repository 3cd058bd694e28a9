/*
 * Turns a suggested address into a city group in two network steps. First the address is mapped to
 * a network item and sent with a uuid to the work controller, which returns a city group id. Then
 * the work-region list is fetched and searched for that id. Both steps run on the injected
 * coroutine context. An error at either step, or an id that is missing from the list, ends as
 * CityGroupError.
 */
package com.seldevex.dap.mobile.feature.onboarding.addressSuggest.addressConfirm.data

import com.seldevex.dap.mobile.core.domain.entity.models.address.Address
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkRegion
import com.seldevex.dap.mobile.domain.mapping.MapToNetworkEntity
import com.seldevex.dap.mobile.feature.onboarding.addressSuggest.addressConfirm.IAddressConfirmRepository
import com.seldevex.dap.mobile.feature.onboarding.addressSuggest.addressConfirm.domain.entity.CityGroupEntity
import com.seldevex.dap.mobile.network.controller.work.IWorkController
import com.seldevex.dap.mobile.network.controller.workRegion.IWorkRegionController
import com.seldevex.dap.mobile.network.controller.workRegion.entity.CityGroupNetworkEntity
import com.seldevex.dap.mobile.network.controller.workRegion.entity.WorkRegionNetworkError
import com.seldevex.dap.mobile.network.controller.workRegion.entity.WorkRegionNetworkList
import com.seldevex.dap.mobile.network.entity.NetworkWorkRegion
import com.seldevex.dap.mobile.network.entity.address.NetworkAddressItem
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import javax.inject.Inject

internal class AddressConfirmRepository @Inject constructor(
    private val coroutinesContext: CoroutineContext,
    private val controller: IWorkController,
    private val workRegionController: IWorkRegionController,
    private val mapToNetworkEntity: MapToNetworkEntity
) : IAddressConfirmRepository {
    override suspend fun getCityGroupBySuggest(uuid: String, suggest: Address): CityGroupEntity {
        return withContext(coroutinesContext) {
            val item: NetworkAddressItem = mapToNetworkEntity.mapToNetworkAddressData(suggest)
            val result = controller.getRegionBySuggestItem(uuid, item)
            // An error message passes straight into CityGroupError. On success the group id goes
            // through toInt and is looked up in the work-region list, so a city group counts only
            // if that list contains it.
            when (result) {
                is CityGroupNetworkEntity.CityGroupNetworkError ->
                    return@withContext CityGroupEntity.CityGroupError(result.message)

                is CityGroupNetworkEntity.CityGroupNetworkSuccess ->
                    return@withContext this@AddressConfirmRepository.getCityGroup(result.cityGroup.id.toInt())
            }
        }
    }

    /**
     * Fetches the whole work-region list on every call and builds the result from the entry whose
     * id equals cityGroupId.
     */
    private suspend fun getCityGroup(cityGroupId: Int): CityGroupEntity {
        return withContext(coroutinesContext) {
            val workRegionEntity = workRegionController.getWorkRegions()
            when (workRegionEntity) {
                is WorkRegionNetworkError ->
                    return@withContext CityGroupEntity.CityGroupError(workRegionEntity.message)

                is WorkRegionNetworkList -> {
                    // firstOrNull takes the first region with a matching id, so a duplicate id
                    // later in the list is ignored; no match gives null.
                    val networkWorkRegions: NetworkWorkRegion? = workRegionEntity.regions
                        .firstOrNull { it.id == cityGroupId }

                    return@withContext if (networkWorkRegions == null) {
                        CityGroupEntity.CityGroupError("")
                    } else {
                        // Only the region's name comes from the network; the id is the requested
                        // one and the two flags are fixed.
                        CityGroupEntity.CityGroupSuccess(
                            WorkRegion(
                                cityGroupId,
                                networkWorkRegions.name,
                                false,
                                true
                            )
                        )
                    }
                }
            }
        }
    }
}
