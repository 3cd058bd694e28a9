/*
 * Stateless error result of a mall load that carries no detail.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersMall.domain.entity

data object GetMallsError : GetMallsEntity()
