/*
 * One document row in the list, pairing its numeric id and template id with the state that decides
 * its text and colors.
 */
package com.seldevex.dap.mobile.uikit.screens.profileDocumentList.model

data class DocumentViewItem(
    val id: Int,
    val templateId: Int,
    val state: DocumentViewState
) : ProfileDocumentListViewItem()
