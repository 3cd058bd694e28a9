/*
 * Serves the address-suggest screen by building its text, analytics parameters and navigation, and
 * it hands searches and cache lookups to the cache interactor. A search goes through findAddress,
 * which fills that interactor's cache. When an item is chosen, the screen either routes back with
 * the resolved Address or, through findOutlets, routes to the outlet-empty or outlet-exist screen
 * depending on the lookup result. All navigation goes through the injected router.
 */
package com.seldevex.dap.mobile.feature.components.addressSuggest.domain

import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.analytics.domain.entity.ParameterType
import com.seldevex.dap.mobile.core.domain.entity.enums.AddressSuggestType
import com.seldevex.dap.mobile.core.domain.entity.models.address.Address
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectOutlet
import com.seldevex.dap.mobile.core.ui.mapping.MapToView
import com.seldevex.dap.mobile.feature.components.addressSuggest.IAddressSuggestCacheInteractor
import com.seldevex.dap.mobile.feature.components.addressSuggest.IAddressSuggestInteractor
import com.seldevex.dap.mobile.feature.components.addressSuggest.IAddressSuggestRouter
import com.seldevex.dap.mobile.feature.components.addressSuggest.domain.entity.AddressSearchState
import com.seldevex.dap.mobile.feature.components.addressSuggest.presentation.provider.AddressSuggestStringProvider
import com.seldevex.dap.mobile.feature.components.addressSuggest.presentation.view.data.AddressSuggestScreenItem
import com.seldevex.dap.mobile.storage.domain.StorageManager
import com.seldevex.dap.mobile.uikit.screens.addressSuggest.data.AddressSuggestItem
import javax.inject.Inject

internal class AddressSuggestInteractor @Inject constructor(
    private val stringProvider: AddressSuggestStringProvider,
    private val storageManager: StorageManager,
    private val router: IAddressSuggestRouter,
    private val mapToView: MapToView,
    private val cacheInteractor: IAddressSuggestCacheInteractor
) : IAddressSuggestInteractor {

    override fun getScreenItem(
        query: String,
        type: AddressSuggestType
    ): AddressSuggestScreenItem {
        // The stored suggest timeout is passed to both string builders, and only the Outlet type
        // gets the outlet-specific item.
        val timeout = storageManager.getSuggestTimeout()
        return when (type) {
            AddressSuggestType.Outlet -> stringProvider.getOutletItem(timeout, query)
            else -> stringProvider.getItem(timeout, query)
        }
    }

    /**
     * The client id is read from the stored user data and keyed by the ClientId parameter tag.
     */
    override fun getEventParams(): Map<String, String> =
        mapOf(ParameterType.ClientId.tag to storageManager.getUserData().id.toString())

    override fun getQueryAddress(address: Address): AddressSuggestItem =
        mapToView.mapAddress(address)

    override fun goBack() = router.routBack()

    override fun goBack(hostController: NavHostController) = router.routBack(hostController)

    override fun goBackByError() = router.routBackByError()

    /**
     * If the item is not found in the cache, no navigation happens.
     */
    override fun goBack(address: AddressSuggestItem) {
        cacheInteractor.getAddress(address)?.let { router.routBack(it) }
    }

    override suspend fun findOutlets(
        hostController: NavHostController,
        address: AddressSuggestItem,
        brandId: Long
    ) {
        // A null result means the address was not cached, and null items that the outlet lookup
        // failed; in both cases the screen stays where it is.
        cacheInteractor.findOutlets(address, brandId)?.let { cachedAddress ->
            goOutletCreate(
                hostController,
                cachedAddress.address.address,
                cachedAddress.address.id,
                brandId,
                cachedAddress.items ?: return
            )
        }
    }

    /**
     * Picks the destination by list size. An empty list goes to the outlet-empty route, which
     * takes only the address id and the brand. A non-empty list goes to the outlet-exist route
     * with the address text and the outlets mapped for display.
     */
    private fun goOutletCreate(
        hostController: NavHostController,
        address: String,
        addressId: String,
        brandId: Long,
        list: List<ProjectOutlet>
    ) {
        if (list.isEmpty()) {
            router.routOutletEmpty(
                hostController,
                addressId,
                brandId
            )
        } else {
            router.routOutletExist(
                hostController,
                address,
                addressId,
                brandId,
                mapToView.mapItem(list)
            )
        }
    }
    /**
     * Keeping the search in the cache interactor lets later goBack(address) and findOutlets calls
     * resolve the chosen item from the same cache.
     */
    override suspend fun findAddress(
        query: String,
        type: AddressSuggestType
    ): AddressSearchState = cacheInteractor.findAddress(query, type)
}
