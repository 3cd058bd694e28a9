/*
 * Builds the address-suggest screen items from one AddressSuggestResource. getItem gives the
 * address-search variant and getOutletItem the outlet-search variant; they differ only in title,
 * input hint and empty text, and both pass the caller's delay and query through unchanged.
 */
package com.seldevex.dap.mobile.feature.components.addressSuggest.presentation.provider

import javax.inject.Inject

import com.seldevex.dap.mobile.config.screens.data.resources.location.AddressSuggestResource
import com.seldevex.dap.mobile.feature.components.addressSuggest.presentation.view.data.AddressSuggestScreenItem

class AddressSuggestStringProvider @Inject constructor() {
    /**
     * Created once per provider and shared by both methods.
     */
    private val resource = AddressSuggestResource()

    fun getItem(delay: Int, query: String): AddressSuggestScreenItem {
        return AddressSuggestScreenItem(
            resource.title,
            resource.textInput,
            resource.emptyText,
            delay,
            query
        )
    }

    fun getOutletItem(delay: Int, query: String): AddressSuggestScreenItem {
        return AddressSuggestScreenItem(
            resource.titleOutlet,
            resource.hintOutlet,
            resource.emptyTextOutlet,
            delay,
            query
        )
    }

}
