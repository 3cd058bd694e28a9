/*
 * Two-value enum, Catalog or Permanent; OffersTabItem defaults its status to Catalog.
 */
package com.seldevex.dap.mobile.uikit.block.data

enum class OffersStatus {
    Catalog,
    Permanent
}
