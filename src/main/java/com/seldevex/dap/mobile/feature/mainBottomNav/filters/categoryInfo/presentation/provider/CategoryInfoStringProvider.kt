/*
 * Builds the screen's display item from a description resource, copying only its title into the
 * item.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.categoryInfo.presentation.provider

import com.seldevex.dap.mobile.config.screens.data.resources.info.CategoryDescriptionResource
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.categoryInfo.presentation.ui.data.CategoryInfoScreenViewModelItem
import javax.inject.Inject

class CategoryInfoStringProvider @Inject constructor() {
    fun screenItem(): CategoryInfoScreenViewModelItem {
        // A new resource is built on every call, and nothing is cached between calls.
        val screenResource = CategoryDescriptionResource ()
        return CategoryInfoScreenViewModelItem(
            title = screenResource.title
        )
    }
}
