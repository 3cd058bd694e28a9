/*
 * Holds an offer screen's texts; every field defaults to empty, so OffertaItem() is a blank
 * starting value.
 */
package com.seldevex.dap.mobile.uikit.screens.login.oferta.data

data class OffertaItem(
    val title: String = "",
    val subtitle: String = "",
    val stepTitle: String = "",
    val description: String = "",
    val toggleText: String = "",
    val links: List<String> = emptyList(),
    val buttonText: String = "",
)
