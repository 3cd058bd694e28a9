/*
 * Sealed root, so a when over OffersEntity can cover every same-package subclass exhaustively.
 */
package com.seldevex.dap.mobile.feature.marketplace.marketplaceListFiltered.domain.entity

sealed class OffersEntity
