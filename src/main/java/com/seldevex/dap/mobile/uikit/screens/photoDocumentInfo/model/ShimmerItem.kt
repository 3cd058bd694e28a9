/*
 * Stateless singleton item case; as a data object it gets readable toString and type-based
 * equality.
 */
package com.seldevex.dap.mobile.uikit.screens.photoDocumentInfo.model

data object ShimmerItem : PhotoDocumentViewItem()
