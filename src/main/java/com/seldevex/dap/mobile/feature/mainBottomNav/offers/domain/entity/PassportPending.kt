/*
 * Data-free singleton PassportState case, compared by identity and matched by type.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity

data object PassportPending : PassportState()
