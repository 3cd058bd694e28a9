/*
 * Bundles the push permission screen's title, three benefit lines and two button labels, each
 * defaulting to empty.
 */
package com.seldevex.dap.mobile.feature.onboarding.pushPermissionRequest.presentation.ui.data

data class PushPermissionRequestScreenViewModelItem(
    val title: String = "",
    val benefit1text: String = "",
    val benefit2text: String = "",
    val benefit3text: String = "",
    val buttonText: String = "",
    val skipButtonText: String= "",
)
