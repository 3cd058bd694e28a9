/*
 * Implements the mall filter logic. The selection helpers take lists and return new ones, while
 * paging keeps its state in cacheMalls. setupInitItems replaces the cache with the starting malls,
 * and getMallsOffset reports its size. getMalls requests page itemsCount/20 with offset 20 using
 * the stored token, merges the result into the cache without duplicates and returns the whole
 * cache. Both exit paths clear the cache.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersMall.domain

import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.core.domain.entity.models.filters.MallData
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FiltersViewType
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersMall.IMarketplaceAllFiltersMallInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersMall.IMarketplaceAllFiltersMallRepository
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersMall.IMarketplaceAllFiltersMallRouter
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersMall.domain.entity.GetMallsEntity
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersMall.domain.entity.GetMallsError
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersMall.domain.entity.GetMallsSuccess
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersMall.domain.entity.GetMallsSuccessComplete
import com.seldevex.dap.mobile.storage.domain.StorageManager
import javax.inject.Inject

class MarketplaceAllFiltersMallInteractor @Inject constructor(
    private val storageManager: StorageManager,
    private val repository: IMarketplaceAllFiltersMallRepository,
    private val router: IMarketplaceAllFiltersMallRouter,
) : IMarketplaceAllFiltersMallInteractor {

    companion object

    /**
     * Malls loaded so far, shared by every getMalls call and emptied on each exit.
     */
    private val cacheMalls: MutableList<MallData> = mutableListOf()

    override fun selectMall(
        item: MallData,
        items: List<MallData>
    ): List<MallData> {
        // Matches by id, and the new flag is the opposite of item.isSelected; an id that isn't
        // found returns the input list unchanged.
        val index = items.indexOfFirst { it.id == item.id }
        index.takeIf { it != -1 } ?: return items
        return items.toMutableList().apply {
            this[index] =
                item.copy(isSelected = !item.isSelected)
        }
    }

    override fun reset(malls: List<MallData>): List<MallData> {
        return malls.map { it.copy(isSelected = false) }
    }

    override fun checkAnyMallSelected(malls: List<MallData>): Boolean {
        return malls.any { it.isSelected }
    }

    override fun checkShowApplyButton(
        malls: List<MallData>,
        previous: List<MallData>,
    ): Boolean {
        // Compares selected ids as sets, so order and repeats are ignored: {1,2} against {2,1}
        // gives false, and {1,2} against {1} gives true.
        return malls.filter { it.isSelected }.map { it.id }
            .toSet() != previous.filter { it.isSelected }.map { it.id }.toSet()
    }

    override fun setupInitItems(malls: List<MallData>) {
        clearCacheMalls()
        addItemsAndRemoveDuplicates(malls)
    }

    fun clearCacheMalls() {
        cacheMalls.clear()
    }

    override fun getMallsOffset(): Int = cacheMalls.size

    /**
     * Integer division by the page size 20: 0 to 19 loaded items give page 0, and 45 give page 2.
     */
    private fun recountPages(offset: Int): Int {
        return offset / 20
    }

    override suspend fun getMalls(
        itemsCount: Int,
        cityGroupId: Long,
    ): GetMallsEntity {
        val token = storageManager.getToken()
        // An error leaves the cache untouched; either success merges the page first and then
        // returns the cache itself, which holds every mall loaded so far.
        return when (
            val result = repository.getMalls(
                uuid = token,
                cityGroupId = cityGroupId,
                page = recountPages(itemsCount),
                offset = 20
            )
        ) {
            is GetMallsError -> result
            is GetMallsSuccess -> {
                addItemsAndRemoveDuplicates(result.malls)
                GetMallsSuccess(cacheMalls)
            }

            is GetMallsSuccessComplete -> {
                addItemsAndRemoveDuplicates(result.malls)
                GetMallsSuccessComplete(cacheMalls)
            }
        }
    }

    private fun addItemsAndRemoveDuplicates(items: List<MallData>) {
        cacheMalls.addAll(items)
        // Malls count as duplicates when id, name and priority all match. Groups keep first-seen
        // order, and each group keeps its first selected copy, or else its first one. A cached
        // unselected A plus a fetched selected A leaves one selected A.
        cacheMalls.groupBy {
            listOf<Any>(
                it.id,
                it.name,
                it.priority
            )
        }.values.mapNotNull { duplicates ->
            duplicates.firstOrNull { it.isSelected } ?: duplicates.firstOrNull()
        }.also { list ->
            cacheMalls.clear()
            cacheMalls.addAll(list)
        }
    }

    override fun goBack(navHostController: NavHostController, fromMain: Boolean) {
        cacheMalls.clear()
        if (fromMain) router.routBackToMain() else router.routBack(navHostController)
    }

    override fun goBackWithResult(
        navHostController: NavHostController,
        previousSize: Int,
        items: List<MallData>,
        fromMain: Boolean,
    ) {
        cacheMalls.clear()

        // previousSize must lie in 0..items.size, or subList throws. The first previousSize
        // entries are kept whatever their flag, and later ones only if selected.
        val initialSelectedItems =
            items.subList(0, previousSize) // Получаем первые k выбранных элементов
        val newSelectedItems = items.subList(previousSize, items.size) // Получаем остальные
            .filter { it.isSelected }

        val resultList = initialSelectedItems + newSelectedItems

        if (fromMain) {
            // Overwrites only mallFilters in the stored Filters view type with the selected malls,
            // then saves it and opens offers.
            val offerFilters =
                storageManager.getOfferFiltersByViewType(FiltersViewType.Filters).apply {
                    mallFilters = resultList.filter { it.isSelected }
                }
            storageManager.saveOfferFiltersByViewType(offerFilters, FiltersViewType.Filters)
            router.routOffers(navHostController)
        } else {
            router.routBackWithResult(navHostController, items)
        }
    }

}
