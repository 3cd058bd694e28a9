/*
 * Root of the result type for fetching filters; being sealed, a when over it can skip else.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAll.domain.entity

sealed class GetFiltersEntity
