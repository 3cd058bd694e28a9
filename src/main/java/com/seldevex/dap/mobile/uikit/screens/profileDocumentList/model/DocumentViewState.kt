/*
 * Sealed base for document states, where subclasses override the open text fields with data-class
 * properties and fix both color resource ids.
 */
package com.seldevex.dap.mobile.uikit.screens.profileDocumentList.model

sealed class DocumentViewState(
    open val title: String,
    open val subtitle: String,
    open val iconUrl: String,
    val subtitleColor: Int,
    val iconTint: Int
)
