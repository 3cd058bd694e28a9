/*
 * Singleton connection-check success, compared by identity in `when` branches.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity

data object CheckConnectionEntitySuccess : CheckConnectionEntity()
