/*
 * Singleton connection-check failure, compared by identity in `when` branches.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity

data object CheckConnectionEntityError : CheckConnectionEntity()
