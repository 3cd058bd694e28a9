/*
 * Sealed root for connection-check outcomes, each variant a payload-free singleton.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity

sealed class CheckConnectionEntity {

}
