/*
 * Screen-level texts for the document list, a title plus instruction text and a button label, all
 * defaulting to empty.
 */
package com.seldevex.dap.mobile.uikit.screens.profileDocumentList.model

data class ProfileDocumentListScreenItem(
    val title: String = "",
    val instructionText: String = "",
    val instructionButton: String = "",
)
