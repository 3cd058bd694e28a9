/*
 * Drives the outlet suggest screen: it builds screen text from stored settings, fetches outlets
 * page by page through the repository and routes navigation. Fetched pages pile up in an
 * insertion-ordered set that is cleared when the offset is 0, so each new query must start at
 * offset 0 before later pages are requested. Every result maps the whole accumulated set to view
 * items and marks the one whose id matches outletId. goBack with an item looks it up in that same
 * set, so it can only return outlets that have already been fetched.
 */
package com.seldevex.dap.mobile.feature.components.outletSuggest.domain

import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.analytics.domain.entity.ParameterType
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectOutlet
import com.seldevex.dap.mobile.core.ui.mapping.MapToView
import com.seldevex.dap.mobile.feature.components.outletSuggest.IOutletSuggestInteractor
import com.seldevex.dap.mobile.feature.components.outletSuggest.IOutletSuggestRepository
import com.seldevex.dap.mobile.feature.components.outletSuggest.IOutletSuggestRouter
import com.seldevex.dap.mobile.feature.components.outletSuggest.domain.entity.OutletSearchEntity
import com.seldevex.dap.mobile.feature.components.outletSuggest.domain.entity.OutletSearchState
import com.seldevex.dap.mobile.feature.components.outletSuggest.presentation.provider.OutletSuggestStringProvider
import com.seldevex.dap.mobile.feature.components.outletSuggest.presentation.view.data.OutletSuggestScreenItem
import com.seldevex.dap.mobile.storage.domain.StorageManager
import com.seldevex.dap.mobile.uikit.screens.project.data.OutletSuggestItem
import javax.inject.Inject

class OutletSuggestInteractor @Inject constructor(
    private val repository: IOutletSuggestRepository,
    private val stringProvider: OutletSuggestStringProvider,
    private val storageManager: StorageManager,
    private val router: IOutletSuggestRouter,
    private val mapToView: MapToView,
) : IOutletSuggestInteractor {

    companion object

    /**
     * Keeps outlets in fetch order and drops repeated outlets across pages; filled by getOutlets
     * and read by goBack.
     */
    private val cacheOutlets = linkedSetOf<ProjectOutlet>()

    override fun getScreenItem(): OutletSuggestScreenItem {
        // The stored suggest timeout is passed on for the screen text.
        val timeout = storageManager.getSuggestTimeout()
        return stringProvider.getItem(timeout)
    }

    override fun getEventParams(): Map<String, String> {
        // The stored user id becomes the ClientId analytics parameter.
        val clientId = storageManager.getUserData().id

        return mapOf(
            ParameterType.ClientId.tag to clientId.toString()
        )
    }

    override fun goBack() {
        router.routBack()
    }

    override fun goBack(outlet: OutletSuggestItem) {
        val selectedOutlet = cacheOutlets.firstOrNull {
            it.id == outlet.outletId
        }
        // If no cached outlet has that id, nothing is routed.
        selectedOutlet?.let {
            router.routBack(it)
        }
    }

    override fun goCreateOutlet(hostController: NavHostController, brandId: Long) {
        router.routCreateOutlet(hostController, brandId)
    }

    override suspend fun findOutlets(
        query: String,
        brandId: Long,
        offset: Int,
        outletId: Long?,
    ): OutletSearchState {
        // Offset 0 starts a new search, so results of a previous query are dropped.
        if (offset == 0) {
            cacheOutlets.clear()
        }
        // A positive stored limit is used as is; zero or a negative value falls back to 10.
        val limit = storageManager.getOutletLimit().let { count ->
            if (count > 0) count else 10
        }
        // The stored token is sent as the uuid and the offset as the page number.
        val outlets = repository
            .findOutlet(getUuid(), brandId, query, offset, limit)

        return when (outlets) {
            is OutletSearchEntity.OutletSearchError -> {
                OutletSearchState.OutletSearchError(outlets.message)
            }
            OutletSearchEntity.OutletSearchServerError -> {
                // The timeout case shows the provider's own error text instead of a server
                // message.
                OutletSearchState.OutletSearchError(stringProvider.getError())
            }
            is OutletSearchEntity.OutletSearchSuccess -> {
                // Success and Completed both go through getOutlets, which checks the entity type
                // itself.
                getOutlets(outlets.list, outlets, outletId)
            }
            is OutletSearchEntity.OutletSearchCompleted -> {
                getOutlets(outlets.list, outlets, outletId)
            }
        }
    }

    private fun mapOutlets(
        list: List<ProjectOutlet>,
        outletId: Long?
    ): List<OutletSuggestItem> {
        return list.map { outlet ->
            val isSelected = if (outletId == null || outletId == 0L) {
                false
            } else {
                outlet.id == outletId
            }
            mapToView.mapOutlet(outlet, isSelected)
        }
    }

    private fun getOutlets(
        list: List<ProjectOutlet>,
        outlets: OutletSearchEntity,
        outletId: Long?
    ): OutletSearchState {
        // The page is added before the empty check, so an empty last page after earlier pages
        // still returns the cached list instead of Empty.
        cacheOutlets.addAll(list)

        return when {
            cacheOutlets.isEmpty() -> {
                OutletSearchState.OutletSearchEmpty
            }
            // Only the last page adds the provider's item to the list.
            outlets is OutletSearchEntity.OutletSearchCompleted -> {
                val outletList = mapOutlets(
                    list = cacheOutlets.toList(),
                    outletId = outletId
                )
                val item = stringProvider.getItem()
                OutletSearchState.OutletSearchCompleted(
                    list = outletList,
                    item = item
                )
            }
            else -> {
                // A full page returns the whole cache so far, e.g. 20 items after two pages of 10.
                val outletList = mapOutlets(
                    list = cacheOutlets.toList(),
                    outletId = outletId
                )
                OutletSearchState.OutletSearchSuccess(outletList)
            }
        }
    }

    private fun getUuid(): String {
        return storageManager.getToken()
    }
}
