package com.seldevex.dap.mobile.feature.components.registration.presentation.view.data

import java.io.Serializable

/**
 * Content of the registration screen: title, button label and the order number shown in cells.
 */
data class RegistrationScreenViewModelItem(
    val title: String = "",
    val buttonTitle: String = "",
    val order: Long = 0,
) : Serializable
