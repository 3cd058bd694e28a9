/*
 * Sealed root type for photo document view items, including ShimmerItem.
 */
package com.seldevex.dap.mobile.uikit.screens.photoDocumentInfo.model

sealed class PhotoDocumentViewItem
