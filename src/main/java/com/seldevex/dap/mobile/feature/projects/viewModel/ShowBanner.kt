/*
 * State whose only data is the BannerItem it carries.
 */
package com.seldevex.dap.mobile.feature.projects.viewModel

import com.seldevex.dap.mobile.uikit.screens.project.data.BannerItem

data class ShowBanner(
    val item: BannerItem,
) : ProjectsViewModelState()
