/*
 * Gives the navigation drawer its FAQ and help button texts. The FAQ text goes through
 * RemoteResource under NAVIGATION_DRAWER, while the help text comes straight from
 * ResourcesManager.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.main

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager

class NavDrawerResource {

    private val screenType = RemoteScreenType.NAVIGATION_DRAWER
    val faqButton get() = RemoteResource(screenType, "FaqButton", ResourcesManager.get(R.string.navDrawer_faqButton)).value
    val helpButton: String get() = ResourcesManager.get(R.string.main_menu_help)

}
