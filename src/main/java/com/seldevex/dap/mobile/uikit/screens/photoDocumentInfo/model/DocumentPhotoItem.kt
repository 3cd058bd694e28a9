/*
 * Photo list item identified by an integer id and a URL string.
 */
package com.seldevex.dap.mobile.uikit.screens.photoDocumentInfo.model

data class DocumentPhotoItem(val id: Int, val url: String) : PhotoDocumentViewItem()
