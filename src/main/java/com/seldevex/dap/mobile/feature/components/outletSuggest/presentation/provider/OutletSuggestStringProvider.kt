/*
 * Builds the text content of the outlet suggestion screen from one resource object. It provides
 * the screen item with the caller's delay, the create-outlet prompt and the error text.
 */
package com.seldevex.dap.mobile.feature.components.outletSuggest.presentation.provider

import javax.inject.Inject

import com.seldevex.dap.mobile.config.screens.data.resources.location.OutletSuggestResource
import com.seldevex.dap.mobile.feature.components.outletSuggest.presentation.view.data.OutletSuggestScreenItem
import com.seldevex.dap.mobile.uikit.screens.project.data.OutletSuggestCreateItem

class OutletSuggestStringProvider @Inject constructor() {

    /**
     * Created once per provider and read by all three getters, so their texts always come from the
     * same resource instance.
     */
    private val resource = OutletSuggestResource()

    /**
     * Every field is passed by name.
     */
    fun getItem(delay: Int): OutletSuggestScreenItem {
        return OutletSuggestScreenItem(
            title = resource.title,
            hint = resource.textInput,
            shopText = resource.numberText,
            emptyText = resource.emptyText,
            emptyStartText = resource.emptyStartText,
            emptySupportText = resource.emptyTextSupport,
            delay = delay,
            createButton = resource.createButton
        )
    }

    /**
     * This overload takes no delay and shares its button text with the screen item's createButton
     * field.
     */
    fun getItem(): OutletSuggestCreateItem {
        return OutletSuggestCreateItem (
            text = resource.createText,
            button = resource.createButton
        )
    }

    fun getError(): String {
        return resource.errorText
    }
}
