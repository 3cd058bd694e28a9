/*
 * Holds the screen's display state. The defaults, empty strings and a hidden select button, apply
 * until the first update.
 */
package com.seldevex.dap.mobile.feature.onboarding.adressSelector.presentation.ui.data

data class OnboardingAddressSelectorScreenViewModelItem(

    val title: String = "",
    val hint: String = "",
    val search: String = "",
    val buttonText: String = "",
    val showSelectButton: Boolean = false,

)
