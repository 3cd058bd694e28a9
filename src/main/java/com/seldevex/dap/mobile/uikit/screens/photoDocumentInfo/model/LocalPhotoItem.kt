/*
 * Photo item with nullable bitmap, key and mutable sendToServer flag, false by default.
 */
package com.seldevex.dap.mobile.uikit.screens.photoDocumentInfo.model

import android.graphics.Bitmap

data class LocalPhotoItem(val bitmap: Bitmap?, val key: String, var sendToServer: Boolean = false) : PhotoDocumentViewItem()
