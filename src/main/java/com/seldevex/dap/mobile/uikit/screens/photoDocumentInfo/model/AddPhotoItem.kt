/*
 * Singleton photo list item that carries no data, so all references are equal.
 */
package com.seldevex.dap.mobile.uikit.screens.photoDocumentInfo.model

data object AddPhotoItem : PhotoDocumentViewItem()
