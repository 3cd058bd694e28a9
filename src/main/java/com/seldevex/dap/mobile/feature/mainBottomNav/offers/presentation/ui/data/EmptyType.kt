/*
 * Enumerates two kinds of empty state, one for filters, one for region.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.ui.data

enum class EmptyType {
    Filters,
    Region;
}
