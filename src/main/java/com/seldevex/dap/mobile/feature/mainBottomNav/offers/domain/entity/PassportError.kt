/*
 * Data-free singleton PassportState case, which checkPassportState can return.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity

data object PassportError : PassportState()
