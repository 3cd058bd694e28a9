/*
 * Immutable record of four text fields for one fiscal profile entry.
 */
package com.seldevex.dap.mobile.feature.profile.fiscal.presentation.view.data

data class ProfileFiscalItem(
    val title: String,
    val mainText: String,
    val subtext: String,
    val titleLoader: String,
)
