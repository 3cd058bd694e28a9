/*
 * Sealed root for accept-task outcomes that a `when` must match exhaustively.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity

sealed class AcceptTaskEntity {
}
