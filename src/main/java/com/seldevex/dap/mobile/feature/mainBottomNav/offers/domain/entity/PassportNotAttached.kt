/*
 * Data-free singleton PassportState case, which callers match by type alone.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity

data object PassportNotAttached : PassportState()
