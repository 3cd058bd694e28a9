/*
 * Contract for the outlet suggestion screen. It goes back with or without a chosen outlet, opens
 * outlet creation for a brand, runs a paged outlet search, and supplies screen content and
 * analytics params.
 */
package com.seldevex.dap.mobile.feature.components.outletSuggest

import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.feature.components.outletSuggest.domain.entity.OutletSearchState
import com.seldevex.dap.mobile.feature.components.outletSuggest.presentation.view.data.OutletSuggestScreenItem
import com.seldevex.dap.mobile.uikit.screens.project.data.OutletSuggestItem

interface IOutletSuggestInteractor {
    fun goBack()
    fun goBack(outlet: OutletSuggestItem)
    fun goCreateOutlet(hostController: NavHostController, brandId: Long)
    /**
     * outletId is nullable, so a search can run without a current outlet.
     */
    suspend fun findOutlets(query: String, brandId: Long, offset: Int, outletId: Long?): OutletSearchState
    fun getScreenItem(): OutletSuggestScreenItem
    fun getEventParams(): Map<String, String>
}
