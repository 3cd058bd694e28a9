/*
 * Provides the copy-confirmation snackbar text for task cards, read under
 * UNAUTH_TASKS_LIST_BOTTOM_SHEET with the offer-id-copied string as defaultValue.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.task

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager

class AvailableTasksTaskCardResource {

    private val screenTypeUnauth: RemoteScreenType =
        RemoteScreenType.UNAUTH_TASKS_LIST_BOTTOM_SHEET

    /**
     * The key is spelled "SnackBarText" with a capital B, unlike the "SnackbarText" key used for
     * the category-select screen.
     */
    fun getSnackbarCopy(): String {
        return RemoteResource(   //Text
            screenType = screenTypeUnauth,
            key = "SnackBarText",
            defaultValue = ResourcesManager.get(R.string.fragment_offer_offer_id_copied)
        ).getValue()
    }
}
