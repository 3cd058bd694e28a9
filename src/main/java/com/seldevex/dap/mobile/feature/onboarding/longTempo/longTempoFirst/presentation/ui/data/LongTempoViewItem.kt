/*
 * Groups title, image id, description and button text; each field defaults to empty or zero.
 */
package com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoFirst.presentation.ui.data

data class LongTempoViewItem(
    val title: String = "",
    val imageId: Int = 0,
    val description: String = "",
    val button: String = ""
)
