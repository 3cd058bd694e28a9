/*
 * Declares what the mall filter screen can call. Some helpers toggle, clear and compare selections
 * on MallData lists. Paged loading uses getMallsOffset and getMalls, and other methods navigate
 * back with or without the chosen malls. In the implementation here, setupInitItems seeds the
 * cache that getMallsOffset measures and getMalls extends.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersMall

import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.core.domain.entity.models.filters.MallData
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersMall.domain.entity.GetMallsEntity

interface IMarketplaceAllFiltersMallInteractor {
    fun checkAnyMallSelected(malls: List<MallData>): Boolean
    fun checkShowApplyButton(
        malls: List<MallData>,
        previous: List<MallData>,
    ): Boolean

    fun selectMall(
        item: MallData,
        items: List<MallData>
    ): List<MallData>

    fun reset(malls: List<MallData>): List<MallData>

    fun setupInitItems(malls: List<MallData>)
    fun getMallsOffset(): Int
    suspend fun getMalls(itemsCount: Int, cityGroupId: Long): GetMallsEntity

    fun goBack(navHostController: NavHostController, fromMain: Boolean)
    fun goBackWithResult(
        navHostController: NavHostController,
        previousSize: Int,
        items: List<MallData>,
        fromMain: Boolean,
    )
}
