/*
 * Models the outcomes of an outlet search as a closed set of states: a list of matches, an error
 * message, no matches, or a completed search that also carries the create-outlet prompt.
 */
package com.seldevex.dap.mobile.feature.components.outletSuggest.domain.entity

import com.seldevex.dap.mobile.uikit.screens.project.data.OutletSuggestCreateItem
import com.seldevex.dap.mobile.uikit.screens.project.data.OutletSuggestItem

sealed class OutletSearchState {

    data class OutletSearchSuccess(val list: List<OutletSuggestItem>) : OutletSearchState()
    data class OutletSearchError(val message: String) : OutletSearchState()
    data object OutletSearchEmpty : OutletSearchState()
    data class OutletSearchCompleted(val list: List<OutletSuggestItem>, val item: OutletSuggestCreateItem): OutletSearchState()
}
