/*
 * Provides the title of the profile action list screen, read from a RemoteResource keyed "Title"
 * under PROFILE_ACTION_LIST with a fallback string from ResourcesManager, built anew on each call.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.profile

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager

class ProfileActionsResource {
    private val screenType = RemoteScreenType.PROFILE_ACTION_LIST

    fun getTitle() = RemoteResource(
        screenType = screenType,
        key = "Title",
        defaultValue = ResourcesManager.get(R.string.actions_title)
    ).value
}
