/*
 * Models whether a banner exists: either one BannerItem or none.
 */
package com.seldevex.dap.mobile.feature.projects.domain.entity

import com.seldevex.dap.mobile.uikit.screens.project.data.BannerItem

sealed class BannerState {
    data class Banner(val item: BannerItem) : BannerState()
    data object BannerEmpty : BannerState()
}
