/*
 * Sealed root type for the outcomes of a mall-list load; the files below define its error and
 * success variants.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersMall.domain.entity

sealed class GetMallsEntity
