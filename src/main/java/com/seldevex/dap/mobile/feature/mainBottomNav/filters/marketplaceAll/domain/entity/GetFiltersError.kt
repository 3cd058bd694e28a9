/*
 * Failure result with no details; as a data object it is a single instance.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAll.domain.entity

data object GetFiltersError: GetFiltersEntity() {
}
