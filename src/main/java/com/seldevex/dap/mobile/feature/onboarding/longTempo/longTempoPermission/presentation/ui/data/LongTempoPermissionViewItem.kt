/*
 * Holds the screen's six texts; empty defaults allow a blank placeholder before real texts are
 * set.
 */
package com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoPermission.presentation.ui.data

data class LongTempoPermissionViewItem (
    val title: String = "",
    val descriptionFirst: String = "",
    val descriptionSecond: String = "",
    val descriptionThird: String = "",
    val buttonNext: String = "",
    val buttonSkip: String = ""
)
